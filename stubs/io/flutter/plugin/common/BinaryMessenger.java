// Stand-in for the Flutter embedding's io.flutter.plugin.common.BinaryMessenger (host not served here):
// sends binary messages to the Dart side on a named channel and registers the native handler of a channel.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Lacks the task-queue variants that Flutter's BinaryMessenger declares.
 */
public interface BinaryMessenger {
    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** A null handler removes the channel's handler. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}

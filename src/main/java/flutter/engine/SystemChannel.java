package flutter.engine;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMessageCodec;

import channels.KeyHandler;

/**
 * Both channels use the JSON codec. A messenger gets "flutter/system"; a
 * key handler gets "flutter/keyevent".
 */
public final class SystemChannel {
    public final BasicMessageChannel<Object> channel;

    public SystemChannel(BinaryMessenger binaryMessenger) {
        channel = new BasicMessageChannel<>(binaryMessenger, "flutter/system", JSONMessageCodec.INSTANCE);
    }

    public SystemChannel(KeyHandler keyHandler) {
        channel = new BasicMessageChannel<>(keyHandler, "flutter/keyevent", JSONMessageCodec.INSTANCE);
    }
}

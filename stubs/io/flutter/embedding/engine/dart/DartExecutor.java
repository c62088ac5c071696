// Stand-in for the Flutter embedding's io.flutter.embedding.engine.dart.DartExecutor (host not served here):
// the engine's messenger. No Dart runs here; the Dart side is played through the stand-in-only API below
// (dartSend / setDartHandler and the conveniences invokeMethod, sendMessage, listen). Delivery happens on the
// calling thread.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Built without arguments here, while Flutter's DartExecutor takes the engine's FlutterJNI and
 * AssetManager.
 */
public class DartExecutor implements BinaryMessenger {
    /** What listen() adds when the stream ends. */
    public static final Object END_OF_STREAM = new Object();

    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();

    // ---- native side (BinaryMessenger) ----

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    /** Delivers to the Dart handler of the channel; without one the callback gets null. */
    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler;
        synchronized (this) {
            handler = dartHandlers.get(channel);
        }
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        handler.onMessage(message, reply -> {
            if (callback != null) {
                callback.reply(reply);
            }
        });
    }

    @Override
    public synchronized void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    // ---- Dart side (stand-in only) ----

    /** Delivers a message from Dart to the native handler of the channel; without one onReply gets null. */
    public void dartSend(String channel, ByteBuffer message, BinaryReply onReply) {
        BinaryMessageHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            if (onReply != null) {
                onReply.reply(null);
            }
            return;
        }
        handler.onMessage(message, reply -> {
            if (onReply != null) {
                onReply.reply(reply);
            }
        });
    }

    /** Registers what answers the messages native code sends on the channel (null removes it). */
    public synchronized void setDartHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
        } else {
            dartHandlers.put(channel, handler);
        }
    }

    /** True while native code has a handler on the channel. */
    public synchronized boolean hasHandler(String channel) {
        return handlers.containsKey(channel);
    }

    /**
     * Calls a method on a MethodChannel with the standard method codec. The future completes with the decoded
     * result, exceptionally with a FlutterException for an error envelope or an UnsupportedOperationException for
     * notImplemented (a null reply). Replies that come later complete it later.
     */
    public CompletableFuture<Object> invokeMethod(String channel, String method, Object arguments) {
        MethodCodec codec = StandardMethodCodec.INSTANCE;
        CompletableFuture<Object> future = new CompletableFuture<>();
        dartSend(channel, codec.encodeMethodCall(new MethodCall(method, arguments)), reply -> {
            if (reply == null) {
                future.completeExceptionally(new UnsupportedOperationException("notImplemented: " + method));
                return;
            }
            try {
                future.complete(codec.decodeEnvelope(reply));
            } catch (FlutterException e) {
                future.completeExceptionally(e);
            }
        });
        return future;
    }

    /** Sends a message on a BasicMessageChannel; the future completes with the decoded reply (null stays null). */
    public <T> CompletableFuture<T> sendMessage(String channel, MessageCodec<T> codec, T message) {
        CompletableFuture<T> future = new CompletableFuture<>();
        dartSend(channel, codec.encodeMessage(message), reply -> future.complete(codec.decodeMessage(reply)));
        return future;
    }

    /**
     * Listens on an EventChannel: the returned list fills with the decoded events, a FlutterException for an error
     * event and END_OF_STREAM at the end.
     */
    public List<Object> listen(String channel, Object arguments) {
        MethodCodec codec = StandardMethodCodec.INSTANCE;
        List<Object> events = Collections.synchronizedList(new ArrayList<>());
        setDartHandler(channel, (message, reply) -> {
            if (message == null) {
                events.add(END_OF_STREAM);
            } else {
                try {
                    events.add(codec.decodeEnvelope(message));
                } catch (FlutterException e) {
                    events.add(e);
                }
            }
            reply.reply(null);
        });
        dartSend(channel, codec.encodeMethodCall(new MethodCall("listen", arguments)), null);
        return events;
    }

    /** Stops listening on an EventChannel. */
    public void cancel(String channel, Object arguments) {
        dartSend(channel, StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("cancel", arguments)), null);
        setDartHandler(channel, null);
    }
}

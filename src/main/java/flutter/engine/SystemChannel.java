package flutter.engine;

import app.dispatch.MultiChannelHandler;

import messaging.BinaryMessenger;

import channels.JsonMessageCodec;
import channels.KeyHandler;

/**
 * Both channels use the JSON codec with 10 passed through. A messenger gets "flutter/system"; a
 * key handler gets "flutter/keyevent".
 */
public final class SystemChannel {
    public final MultiChannelHandler channel;

    public SystemChannel(BinaryMessenger binaryMessenger) {
        channel = new MultiChannelHandler(binaryMessenger, "flutter/system", JsonMessageCodec.INSTANCE, 10);
    }

    public SystemChannel(KeyHandler keyHandler) {
        channel = new MultiChannelHandler(keyHandler, "flutter/keyevent", JsonMessageCodec.INSTANCE, 10);
    }
}

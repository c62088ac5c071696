/*
 * Holds one MessageCodec created lazily by InstanceProvider(0); getCodec creates it on first call
 * and returns that instance afterwards.
 */
package app.discovery;

import io.flutter.plugin.common.MessageCodec;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CodecHolder {
    public static final Lazy codec;
    public static final CodecHolder INSTANCE;

    static {
        INSTANCE = new CodecHolder();
        codec = LazyKt.lazy(new InstanceProvider(0));
    }

    public static MessageCodec getCodec() {
        return (MessageCodec) codec.getValue();
    }
}

package app.discovery;

import io.flutter.plugin.common.MessageCodec;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CodecHolder {
    public static final Lazy codec;
    public static final CodecHolder INSTANCE;

    static {
        CodecHolder codecHolder = new CodecHolder();
        INSTANCE = codecHolder;
        // The static initializer only wraps an InstanceProvider. The codec itself is the value the
        // LazyValue returns from getCodec().
        Lazy myLazy = LazyKt.lazy(new InstanceProvider(0));
        codec = myLazy;
    }

    public static MessageCodec getCodec() {
        MessageCodec object = (MessageCodec) codec.getValue();
        return object;
    }
}

package app.discovery;

import codec.ValueCodec;

import runtime.LazyValue;

public final class CodecHolder {
    public static final LazyValue codec;
    public static final CodecHolder INSTANCE;

    static {
        CodecHolder codecHolder = new CodecHolder();
        INSTANCE = codecHolder;
        // The static initializer only wraps an InstanceProvider. The codec itself is the value the
        // LazyValue returns from getCodec().
        LazyValue myLazy = new LazyValue(new InstanceProvider(0));
        codec = myLazy;
    }

    public static ValueCodec getCodec() {
        ValueCodec object = (ValueCodec) codec.getValue();
        return object;
    }
}

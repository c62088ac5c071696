package app.store;

import a7.FunctionWrapper;
import z6.SevenArgFunction;

public final class ProgressRowConstructor extends FunctionWrapper implements SevenArgFunction {
    /**
     * Refers to the VisMovie constructor taking a long, a String, a long, three Strings and a
     * long.
     */
    public static final ProgressRowConstructor FACTORY = new ProgressRowConstructor(7, VisMovie.class, "<init>", "<init>(JLjava/lang/String;JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;J)V", 0);

    public ProgressRowConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}

package app.store;

import a7.FunctionWrapper;
import z6.SevenArgFunction;

public final class SeriesProgressRowConstructor extends FunctionWrapper implements SevenArgFunction {
    /**
     * Refers to the seven-argument SeriesProgressRow constructor. TableQueries case 6 only
     * null-checks this factory and calls new directly.
     */
    public static final SeriesProgressRowConstructor FACTORY = new SeriesProgressRowConstructor(7, SeriesProgressRow.class, "<init>", "<init>(JLjava/lang/String;JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;J)V", 0);

    public SeriesProgressRowConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}

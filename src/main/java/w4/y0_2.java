package w4;

/** Stand-in for HttpTimeout's private logger. */
public final class y0_2 {
    public static final nb.b_2 a = d6.b_2.a("io.ktor.client.plugins.HttpTimeout");
}

/*
 * The logger is made once, at class load, by d6.b_2.a with this fixed name.
 */
package w5;

/** The routing logger (private in ktor-server-core). */
public final class t0 {
    public static final nb.b_2 b = d6.b_2.a("io.ktor.server.routing.Routing");
}

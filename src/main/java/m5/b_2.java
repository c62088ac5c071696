/*
 * Holds one static value built by d6.b_2.a from the name "io.ktor.server.cio.HttpServer".
 */
package m5;

public abstract class b_2 {
    public static final nb.b_2 a = d6.b_2.a("io.ktor.server.cio.HttpServer");
}

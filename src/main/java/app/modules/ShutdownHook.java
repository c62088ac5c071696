/*
 * A thread with only a name set at construction; all behaviour comes from Thread.
 */
package app.modules;

/** The ShutdownHook thread of Ktor's server engine (package-private there). */
public class ShutdownHook extends Thread {
    public ShutdownHook(String name) {
        super(name);
    }
}

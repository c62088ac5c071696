package app.modules;

/** Stand-in for the package-private ShutdownHook thread of Ktor's server engine. */
public class ShutdownHook extends Thread {
    public ShutdownHook(String name) {
        super(name);
    }
}

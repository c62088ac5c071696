/*
 * Passes "KtorShutdownHook" to the parent constructor and forwards run to the stop function,
 * invoking it on every call of run.
 */
package app.server;

import kotlin.jvm.functions.Function0;

/** The ShutdownHook of Ktor's server engine (package-private there): runs stop once. */
public final class ShutdownHook extends app.modules.ShutdownHook {
    public final Function0 stop;

    public ShutdownHook(Function0 stop) {
        super("KtorShutdownHook");
        this.stop = stop;
    }

    @Override
    public final void run() {
        this.stop.invoke();
    }
}

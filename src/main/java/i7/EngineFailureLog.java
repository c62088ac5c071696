/*
 * Writes one error entry to the application's log, naming the request URI and attaching the cause
 * with its stack.
 */
package i7;

import io.ktor.server.application.ApplicationCall;
import io.ktor.server.application.ApplicationEnvironment;

/** Logs a call that failed in the engine pipeline, as Ktor's private DefaultEnginePipeline logFailure does. */
public final class EngineFailureLog {
    public static void logFailure(ApplicationEnvironment environment, ApplicationCall call, Throwable cause) {
        // The local URI is the path and query the server received, for example "Unhandled:
        // /items?page=2".
        environment.getLog().error("Unhandled: " + call.getRequest().getLocal().getUri(), cause);
    }
}

package i7;

import io.ktor.server.application.ApplicationCall;
import io.ktor.server.application.ApplicationEnvironment;

/** Stand-in for the private logFailure of Ktor's DefaultEnginePipeline: logs the failed call. */
public final class p3_2 {
    public static void d(ApplicationEnvironment environment, ApplicationCall call, Throwable cause) {
        environment.getLog().error("Unhandled: " + call.getRequest().getLocal().getUri(), cause);
    }
}

/*
 * Holds one injector lambda that returns null for every application, parameter and continuation.
 */
package k5;

import io.ktor.server.application.ModuleParametersInjector;

/** Stand-in for ModuleParametersInjector.Disabled (internal to ktor-server-core): resolves nothing. */
public final class q_2 {
    public static final ModuleParametersInjector b = (application, parameter, completion) -> null;
}

/*
 * Gives the two client plugins an interceptor that ignores its three arguments and returns Unit.
 * Both constructors drop the continuation, and kind is stored but never read by invoke.
 */
package b3;

import io.ktor.client.plugins.api.ClientPluginBuilder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** The interceptors of the SaveBody (kind 5) and HttpRedirect (kind 6) client plugins; they do nothing. */
public final class PluginInterceptor implements Function3 {
    public final Object owner;
    public final int kind;

    public PluginInterceptor(int arity, Continuation completion, int kind) {
        // The arity form has no builder, so owner stays null.
        this.owner = null;
        this.kind = kind;
    }

    public PluginInterceptor(ClientPluginBuilder owner, Continuation completion, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }
}

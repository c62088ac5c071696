package b3;

import io.ktor.client.plugins.api.ClientPluginBuilder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** Stand-in for client plugins' compiled interceptor lambdas (kind 5: SaveBody, 6: HttpRedirect); it does nothing. */
public final class f3_2 implements Function3 {
    public final Object owner;
    public final int kind;

    public f3_2(int arity, Continuation completion, int kind) {
        this.owner = null;
        this.kind = kind;
    }

    public f3_2(ClientPluginBuilder owner, Continuation completion, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }
}

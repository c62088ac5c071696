/*
 * Implements a three-argument function whose invoke ignores its arguments and returns
 * Unit.INSTANCE at once. Each constructor keeps only its first argument in owner, plus kind; the
 * HttpClient and continuation arguments are dropped. invoke reads neither owner nor kind.
 */
package o5;

import io.ktor.client.HttpClient;
import io.ktor.client.plugins.api.ClientPluginBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** Ktor's hook-install lambdas (Send, HttpCallValidator, request lifecycle); it does nothing. */
public final class d0_2 implements Function3 {
    public final Object owner;
    public final int kind;

    public d0_2(Function3 interceptor, HttpClient client, Continuation completion, int kind) {
        this.owner = interceptor;
        this.kind = kind;
    }

    public d0_2(List handlers, Continuation completion, int kind) {
        this.owner = handlers;
        this.kind = kind;
    }

    public d0_2(ClientPluginBuilder builder, Continuation completion, int kind) {
        this.owner = builder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }
}

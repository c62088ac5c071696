/*
 * Holds the suspended state of the coroutine in t5.d_2.p, with fields that keep its values between
 * suspensions; q stores the value it is resumed with and calls p again with this same object.
 */
package app.norvalin;

import kotlin.reflect.KFunction;

import io.ktor.server.application.ModuleParametersInjector;

import q6.c_2;

public final class CollectContinuation extends c_2 {
    public CollectContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    public int labelBits;
    public Object resumedValue;
    public io.ktor.server.application.Application marker;
    public ModuleParametersInjector state;
    public int index;
    public int count;
    public KFunction function;

    @Override
    public final Object q(Object obj) {
        this.resumedValue = obj;
        // Sets the top bit of labelBits before reentering p, so p can tell a resume from a first
        // call.
        this.labelBits |= Integer.MIN_VALUE;
        return t5.d_2.p(null, null, null, null, this);
    }
}

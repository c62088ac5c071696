/*
 * Keeps the locals of t5.d_2.g across suspensions, including an iterator over candidate functions
 * and the current and previous parameters; q stores the resumed value, sets the top bit of
 * labelBits and calls g again with this object so it continues where it paused.
 */
package app.norvalin;

import kotlin.reflect.KFunction;

import kotlin.reflect.KParameter;

import java.util.Collection;
import java.util.Iterator;

import io.ktor.server.application.ModuleParametersInjector;

import q6.c_2;

public final class FilterContinuation extends c_2 {
    public FilterContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    public int labelBits;
    public Object resumedValue;
    public Object receiver;
    public int index;
    public ModuleParametersInjector state;

    public Collection candidates;

    public int position;
    public KFunction function;
    public io.ktor.server.application.Application results;

    public KParameter previousType;

    public Iterator candidateIterator;
    public int count;
    public KParameter currentType;

    @Override
    public final Object q(Object obj) {
        this.resumedValue = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return t5.d_2.g(null, null, null, null, this);
    }
}

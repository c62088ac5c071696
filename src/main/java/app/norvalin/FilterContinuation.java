package app.norvalin;

import f7.g_2;

import i7.r3_2;

import java.util.Collection;
import java.util.Iterator;

import k5.r_2;

import q6.c_2;

public final class FilterContinuation extends c_2 {
    public FilterContinuation(o6.c_2 continuation) {
        super(continuation);
    }

    /**
     * The fields keep the suspended call's locals across resumption.
     */
    public int labelBits;
    public Object resumedValue;
    public Object receiver;
    public int index;
    public r_2 state;

    public Collection candidates;

    public int position;
    public g_2 function;
    public k5.b_2 results;

    public r3_2 previousType;

    public Iterator candidateIterator;
    public int count;
    public r3_2 currentType;

    @Override
    public final Object q(Object obj) {
        this.resumedValue = obj;
        // The sign bit marks this state as resumed before t5.d_2.g is re-entered with it.
        this.labelBits |= Integer.MIN_VALUE;
        return t5.d_2.g(null, null, null, null, this);
    }
}

package app.norvalin;

import f7.g_2;

import k5.r_2;

import q6.c_2;

public final class CollectContinuation extends c_2 {
    public CollectContinuation(o6.c_2 continuation) {
        super(continuation);
    }

    public int labelBits;
    public Object resumedValue;
    public k5.b_2 marker;
    public r_2 state;
    public int index;
    public int count;
    public g_2 function;

    @Override
    public final Object q(Object obj) {
        this.resumedValue = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // Sets the sign bit to mark resumption, then re-enters t5.d_2.p with the saved fields.
        return t5.d_2.p(null, null, null, null, this);
    }
}

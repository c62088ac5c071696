package m5;

import ba.k_2;

import io.ktor.utils.io.t_2;

public final class c_2 extends q6.c_2 {
    public k_2 m;
    public o5.b_2 n;
    public t_2 o;
    public long p;
    public Object q;
    public int r;

    @Override
    public final Object q(Object result) {
        this.q = result;
        // The sign bit marks a resume, so g_2.b reads its saved fields instead of the placeholder
        // arguments.
        r |= 0x80000000;
        return g_2.b(null, 0L, null, this);
    }

    public c_2(o6.c_2 completion) {
        super(completion);
    }
}

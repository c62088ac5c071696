/*
 * Converts EasyLog to and from three required serial elements: title, from and to. a() writes all
 * three in descriptor order. b() reads them in any order, collects a presence bit for each, and
 * passes the bits to EasyLog's bitmask constructor. c() and d() return the per-element serializers
 * and the descriptor in that same order.
 */
package app.easy;

import qa.c1_2;
import kotlinx.serialization.internal.LongSerializer;
import qa.s0_2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class EasyLogSerializer implements qa.z_2 {

    public static final EasyLogSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EasyLogSerializer easyLogSerializer = new EasyLogSerializer();
        INSTANCE = easyLogSerializer;
        s0_2 pluginDescriptor = new s0_2("com.junqee.media.zap.core.easy.EasyLog", easyLogSerializer, 3);
        pluginDescriptor.k("title", false);
        pluginDescriptor.k("from", false);
        pluginDescriptor.k("to", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void a(sa.o_2 encoder, Object o) {
        EasyLog easyLog = (EasyLog) o;
        SerialDescriptor serialDescriptor = descriptor;
        sa.o_2 output = encoder.a(serialDescriptor);
        output.u(serialDescriptor, 0, easyLog.title);
        output.n(serialDescriptor, 1, easyLog.from);
        output.n(serialDescriptor, 2, easyLog.to);
        output.v(serialDescriptor);
    }

    @Override
    public final Object b(pa.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        pa.a_2 input = decoder.j(serialDescriptor);
        int seen = 0;
        String title = null;
        boolean reading = true;
        long from = 0L;
        long to = 0L;
        while (reading) {
            // -1 ends reading, 0-2 fill title, from and to and set bits 1, 2 and 4, and any other
            // index goes to a6.b_2.a, after which null is returned.
            int elementIndex = input.a(serialDescriptor);
            if (elementIndex == -1) {
                reading = false;
            } else if (elementIndex == 0) {
                title = input.q(serialDescriptor, 0);
                seen |= 1;
            } else if (elementIndex == 1) {
                from = input.h(serialDescriptor, 1);
                seen |= 2;
            } else {
                if (elementIndex != 2) {
                    a6.b_2.a(elementIndex);
                    return null;
                }
                to = input.h(serialDescriptor, 2);
                seen |= 4;
            }
        }
        input.n(serialDescriptor);
        // Arguments follow the constructor's (from, to, title) order, not the element order; input
        // without to gives seen = 3, and the constructor rejects it.
        return new EasyLog(seen, from, to, title);
    }

    @Override
    public final KSerializer[] c() {
        KSerializer stringSerializer = c1_2.a;
        KSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, longSerializer, longSerializer};
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}

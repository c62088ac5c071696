/*
 * Serializes WireItem with kotlinx.serialization under the short names s, k, v, t and o, which map
 * in that order to path, kind, value, timestamp and origin. Encoding writes the fields by index
 * from 0 to 4. Decoding reads them in whatever order the input gives, records each one in a bit
 * mask, and leaves the required-field check to the WireItem mask constructor.
 */
package app.sync;

import pa.a_2;
import pa.b_2;

import qa.c1_2;
import kotlinx.serialization.internal.LongSerializer;
import qa.s0_2;
import qa.z_2;

import sa.o_2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class WireItemSerializer implements z_2 {
    public static final WireItemSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        WireItemSerializer wireItemSerializer = new WireItemSerializer();
        INSTANCE = wireItemSerializer;
        // The descriptor declares five elements, and their order fixes the indices used in a() and
        // b().
        s0_2 serialDescriptor = new s0_2("com.junqee.media.zap.core.sync.WireItem", wireItemSerializer, 5);
        serialDescriptor.k("s", false);
        serialDescriptor.k("k", false);
        // Only v is added with true, and it is also the one field the mask check does not demand.
        serialDescriptor.k("v", true);
        serialDescriptor.k("t", false);
        serialDescriptor.k("o", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] c() {
        KSerializer stringSerializer = c1_2.a;
        // The order matches the element indices. Slot 2 alone passes the string serializer through
        // u9.a_2.N, in line with value being the one field that can be null.
        return new KSerializer[]{stringSerializer, stringSerializer, u9.a_2.N(stringSerializer), LongSerializer.INSTANCE, stringSerializer};
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }

    @Override
    public final void a(o_2 encoder, Object obj) {
        WireItem wireItem = (WireItem) obj;
        SerialDescriptor desc = descriptor;
        o_2 output = encoder.a(desc);
        String value = wireItem.value;
        output.u(desc, 0, wireItem.path);
        output.u(desc, 1, wireItem.kind);
        // The optional value is written when present or when the format asks for defaults
        if (output.w(desc) || value != null) {
            output.p(desc, 2, c1_2.a, value);
        }
        output.n(desc, 3, wireItem.timestamp);
        output.u(desc, 4, wireItem.origin);
        output.v(desc);
    }

    @Override
    public final Object b(b_2 decoder) {
        SerialDescriptor desc = descriptor;
        a_2 input = decoder.j(desc);
        int mask = 0;
        String path = null;
        String kind = null;
        String value = null;
        String origin = null;
        long timestamp = 0;
        boolean reading = true;
        while (reading) {
            // The loop runs until input.a(desc) yields -1. Each index sets one bit: 1, 2, 4, 8 and
            // 16 for indices 0 to 4.
            int index = input.a(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    path = input.q(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    kind = input.q(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    value = (String) input.o(desc, 2, c1_2.a, value);
                    mask |= 4;
                    break;
                case 3:
                    timestamp = input.h(desc, 3);
                    mask |= 8;
                    break;
                case 4:
                    origin = input.q(desc, 4);
                    mask |= 16;
                    break;
                default:
                    // An index outside 0 to 4 goes to a6.b_2.a, and if that returns, decoding
                    // yields null.
                    a6.b_2.a(index);
                    return null;
            }
        }
        input.n(desc);
        // Example: input without v gives mask 27 and a null value. Input without t gives 1|2|16 =
        // 19, and since 19 & 27 is not 27, construction throws a missing-field error.
        return new WireItem(mask, path, kind, value, timestamp, origin);
    }
}

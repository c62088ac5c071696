/*
 * Converts Grant to and from a structured encoding using a ten-element descriptor whose indices 0
 * to 9 fix the field order. Encoding writes each field at its index. Decoding reads indices until
 * -1, records each one seen as bit 1 << index, and passes that mask to the Grant constructor,
 * which throws when a required field is absent. The array from c() has to list serializers in the
 * same index order.
 */
package app.license;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;

public final class GrantSerializer implements qa.z_2 {
    public static final GrantSerializer INSTANCE = new GrantSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 10 must match the number of names added below; each name's position is
        // the index used by a, b and c.
        qa.s0_2 pluginDescriptor = new qa.s0_2("com.junqee.media.zap.core.LicenseCheck.Grant", INSTANCE, 10);
        pluginDescriptor.k("box", false);
        pluginDescriptor.k("app", false);
        pluginDescriptor.k("state", false);
        // The second argument is true exactly for kind, expires, contact and code, the fields
        // whose bits Grant treats as optional.
        pluginDescriptor.k("kind", true);
        pluginDescriptor.k("expires", true);
        pluginDescriptor.k("trialEnds", false);
        pluginDescriptor.k("until", false);
        pluginDescriptor.k("issued", false);
        pluginDescriptor.k("contact", true);
        pluginDescriptor.k("code", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void a(sa.o_2 encoder, Object value) {
        Grant grant = (Grant) value;
        grant.getClass();
        SerialDescriptor descriptor = GrantSerializer.descriptor;
        sa.o_2 compositeEncoder = encoder.a(descriptor);
        String box = grant.box;
        String code = grant.code;
        String contact = grant.contact;
        Long expires = grant.expires;
        String kind = grant.kind;
        compositeEncoder.u(descriptor, 0, box);
        compositeEncoder.u(descriptor, 1, grant.app);
        compositeEncoder.u(descriptor, 2, grant.state);
        // An optional field is written only if the w check passes or its value is non-null. A
        // skipped null leaves its bit clear on decode, so the constructor stores null again.
        if (compositeEncoder.w(descriptor) || kind != null) {
            compositeEncoder.p(descriptor, 3, qa.c1_2.a, kind);
        }
        if (compositeEncoder.w(descriptor) || expires != null) {
            compositeEncoder.p(descriptor, 4, LongSerializer.INSTANCE, expires);
        }
        // The three long fields are written unconditionally, since they are primitives.
        compositeEncoder.n(descriptor, 5, grant.trialEnds);
        compositeEncoder.n(descriptor, 6, grant.until);
        compositeEncoder.n(descriptor, 7, grant.issued);
        if (compositeEncoder.w(descriptor) || contact != null) {
            compositeEncoder.p(descriptor, 8, qa.c1_2.a, contact);
        }
        if (compositeEncoder.w(descriptor) || code != null) {
            compositeEncoder.p(descriptor, 9, qa.c1_2.a, code);
        }
        // Ends the composite opened at the start of this method.
        compositeEncoder.v(descriptor);
    }

    @Override
    public final SerialDescriptor d() {
        return GrantSerializer.descriptor;
    }

    @Override
    public final KSerializer[] c() {
        // Entries line up with descriptor indices. Positions 3, 4, 8 and 9, the optional fields,
        // go through u9.a_2.N, while the rest use the plain string or long serializer.
        KSerializer string = qa.c1_2.a;
        KSerializer stringSerializer = u9.a_2.N(string);
        KSerializer numberSerializer = LongSerializer.INSTANCE;
        return new KSerializer[] { string, string, string, stringSerializer, u9.a_2.N(numberSerializer), numberSerializer, numberSerializer, numberSerializer, u9.a_2.N(string), u9.a_2.N(string) };
    }

    @Override
    public final Object b(pa.b_2 decoder) {
        SerialDescriptor descriptor = GrantSerializer.descriptor;
        pa.a_2 compositeDecoder = decoder.j(descriptor);
        String contact = null;
        String box = null;
        String app = null;
        String state = null;
        String kind = null;
        Long expires = null;
        // The longs start at 0 and the strings at null. If a field is never read its bit stays
        // clear, so the constructor throws or nulls the field rather than keep this default.
        long trialEnds = 0L;
        long until = 0L;
        long issued = 0L;
        int seen = 0;
        int readMore = 1;
        String code = null;
        while (readMore != 0) {
            // Indices may arrive in any order, and -1 ends the loop. For example, reading 0, 1, 2,
            // 5, 6 and 7 gives seen = 231, the smallest mask the constructor accepts.
            int index = compositeDecoder.a(descriptor);
            switch (index) {
                case -1:
                    readMore = 0;
                    continue;
                case 0:
                    box = compositeDecoder.q(descriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    app = compositeDecoder.q(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    state = compositeDecoder.q(descriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    kind = (String) compositeDecoder.o(descriptor, 3, qa.c1_2.a, kind);
                    seen |= 8;
                    continue;
                case 4:
                    expires = (Long) compositeDecoder.o(descriptor, 4, LongSerializer.INSTANCE, expires);
                    seen |= 16;
                    continue;
                case 5:
                    trialEnds = compositeDecoder.h(descriptor, 5);
                    seen |= 32;
                    continue;
                case 6:
                    until = compositeDecoder.h(descriptor, 6);
                    seen |= 64;
                    continue;
                case 7:
                    issued = compositeDecoder.h(descriptor, 7);
                    seen |= 128;
                    continue;
                case 8:
                    contact = (String) compositeDecoder.o(descriptor, 8, qa.c1_2.a, contact);
                    seen |= 256;
                    continue;
                case 9:
                    code = (String) compositeDecoder.o(descriptor, 9, qa.c1_2.a, code);
                    seen |= 512;
                    continue;
                // An index outside 0 to 9 is passed to a6.b_2.a; if that returns, b gives null
                // instead of a Grant.
                default:
                    a6.b_2.a(index);
                    return null;
            }
        }
        // The composite is ended before the Grant is built, so a missing-field exception only
        // comes after the whole input has been read.
        compositeDecoder.n(descriptor);
        return new Grant(seen, box, app, state, kind, expires, trialEnds, until, issued, contact, code);
    }
}

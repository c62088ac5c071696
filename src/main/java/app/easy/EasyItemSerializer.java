/*
 * Converts EasyItem to and from the thirteen serial elements named in its static descriptor. a()
 * always writes the four required strings and writes each optional element only when its condition
 * holds. b() reads elements in whatever order the input yields them, sets one bit per element, and
 * hands the bits to EasyItem's constructor for validation and defaults. c() lists the per-element
 * serializers and d() returns the descriptor; all four methods use the same element indices as the
 * descriptor's names.
 */
package app.easy;

import kotlin.collections.CollectionsKt;

import java.util.List;

import qa.c1_2;
import kotlinx.serialization.internal.LongSerializer;
import qa.s0_2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class EasyItemSerializer implements qa.z_2 {

    public static final EasyItemSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EasyItemSerializer easyItemSerializer = new EasyItemSerializer();
        INSTANCE = easyItemSerializer;
        // The order of the k calls below fixes element indices 0-12; the false flag on the first
        // four and true on the rest match the constructor's required mask 15 and its defaults for
        // bits 4-12.
        s0_2 pluginDescriptor = new s0_2("com.junqee.media.zap.core.easy.EasyItem", easyItemSerializer, 13);
        pluginDescriptor.k("key", false);
        pluginDescriptor.k("kind", false);
        pluginDescriptor.k("title", false);
        pluginDescriptor.k("ref", false);
        pluginDescriptor.k("parts", true);
        pluginDescriptor.k("image", true);
        pluginDescriptor.k("description", true);
        pluginDescriptor.k("year", true);
        pluginDescriptor.k("entries", true);
        pluginDescriptor.k("streams", true);
        pluginDescriptor.k("programmes", true);
        pluginDescriptor.k("addedAt", true);
        pluginDescriptor.k("resolvedAt", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void a(sa.o_2 encoder, Object o) {
        EasyItem easyItem = (EasyItem) o;
        SerialDescriptor serialDescriptor = descriptor;
        // Every write goes to output, the object encoder.a returns for this descriptor, and
        // output.v is called after the last element.
        sa.o_2 output = encoder.a(serialDescriptor);
        kotlin.Lazy[] childSerializers = EasyItem.$childSerializers;
        output.u(serialDescriptor, 0, easyItem.key);
        output.u(serialDescriptor, 1, easyItem.kind);
        output.u(serialDescriptor, 2, easyItem.title);
        output.u(serialDescriptor, 3, easyItem.ref);
        // optional elements are written only when they differ from their defaults
        if (output.w(serialDescriptor) || !a7.k_2.b(easyItem.parts, CollectionsKt.listOf("all"))) {
            output.q(serialDescriptor, 4, (KSerializer) childSerializers[4].getValue(), easyItem.parts);
        }
        // The three nullable strings pass c1_2.a as their serializer and are skipped only when
        // null.
        if (output.w(serialDescriptor) || easyItem.image != null) {
            output.p(serialDescriptor, 5, c1_2.a, easyItem.image);
        }
        if (output.w(serialDescriptor) || easyItem.description != null) {
            output.p(serialDescriptor, 6, c1_2.a, easyItem.description);
        }
        if (output.w(serialDescriptor) || easyItem.year != null) {
            output.p(serialDescriptor, 7, c1_2.a, easyItem.year);
        }
        if (output.w(serialDescriptor) || !a7.k_2.b(easyItem.entries, l6.v_2.j)) {
            output.q(serialDescriptor, 8, (KSerializer) childSerializers[8].getValue(), easyItem.entries);
        }
        if (output.w(serialDescriptor) || !a7.k_2.b(easyItem.streams, l6.v_2.j)) {
            output.q(serialDescriptor, 9, (KSerializer) childSerializers[9].getValue(), easyItem.streams);
        }
        if (output.w(serialDescriptor) || !a7.k_2.b(easyItem.programmes, l6.v_2.j)) {
            output.q(serialDescriptor, 10, (KSerializer) childSerializers[10].getValue(), easyItem.programmes);
        }
        if (output.w(serialDescriptor) || easyItem.addedAt != 0L) {
            output.n(serialDescriptor, 11, easyItem.addedAt);
        }
        if (output.w(serialDescriptor) || easyItem.resolvedAt != 0L) {
            output.n(serialDescriptor, 12, easyItem.resolvedAt);
        }
        output.v(serialDescriptor);
    }

    @Override
    public final Object b(pa.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        pa.a_2 input = decoder.j(serialDescriptor);
        kotlin.Lazy[] childSerializers = EasyItem.$childSerializers;
        boolean reading = true;
        // seen gets bit i when element i is read; a repeated element overwrites its local with the
        // new return value and leaves the bit set.
        int seen = 0;
        String key = null;
        String kind = null;
        String title = null;
        String ref = null;
        String image = null;
        List parts = null;
        String description = null;
        String year = null;
        List entries = null;
        List streams = null;
        List programmes = null;
        // The timestamps start at 0, but whether they are kept is decided by the constructor from
        // the bits, not from these starting values.
        long addedAt = 0L;
        long resolvedAt = 0L;
        while (reading) {
            // Indices come from input.a: -1 ends the loop, 0-12 match the descriptor, and any
            // other index goes to a6.b_2.a, after which null is returned instead of an item.
            int elementIndex = input.a(serialDescriptor);
            switch (elementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    key = input.q(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    kind = input.q(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    title = input.q(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    ref = input.q(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    // The earlier value of parts is passed into input.t together with the
                    // serializer held by the kotlin.Lazy at childSerializers[4].
                    parts = (List) input.t(serialDescriptor, 4, (KSerializer) childSerializers[4].getValue(), parts);
                    seen |= 16;
                    break;
                case 5:
                    image = (String) input.o(serialDescriptor, 5, c1_2.a, image);
                    seen |= 32;
                    break;
                case 6:
                    description = (String) input.o(serialDescriptor, 6, c1_2.a, description);
                    seen |= 64;
                    break;
                case 7:
                    year = (String) input.o(serialDescriptor, 7, c1_2.a, year);
                    seen |= 128;
                    break;
                case 8:
                    entries = (List) input.t(serialDescriptor, 8, (KSerializer) childSerializers[8].getValue(), entries);
                    seen |= 256;
                    break;
                case 9:
                    streams = (List) input.t(serialDescriptor, 9, (KSerializer) childSerializers[9].getValue(), streams);
                    seen |= 512;
                    break;
                case 10:
                    programmes = (List) input.t(serialDescriptor, 10, (KSerializer) childSerializers[10].getValue(), programmes);
                    seen |= 1024;
                    break;
                case 11:
                    addedAt = input.h(serialDescriptor, 11);
                    seen |= 2048;
                    break;
                case 12:
                    resolvedAt = input.h(serialDescriptor, 12);
                    seen |= 4096;
                    break;
                default:
                    a6.b_2.a(elementIndex);
                    return null;
            }
        }
        // Construction happens only after the loop has ended and input.n has run, so the
        // constructor's required-field check sees every element the input held. For example, input
        // with only key, kind, title and ref gives seen = 15, and the item gets parts ["all"],
        // null strings, l6.v_2.j lists and 0 timestamps.
        input.n(serialDescriptor);
        return new EasyItem(seen, key, kind, title, ref, parts, image, description, year, entries, streams, programmes, addedAt, resolvedAt);
    }

    @Override
    public final KSerializer[] c() {
        kotlin.Lazy[] childSerializers = EasyItem.$childSerializers;
        KSerializer stringSerializer = c1_2.a;
        // Entries follow element order: plain string serializers for 0-3, the list serializer from
        // childSerializers at 4, nullable wrappers for image, description and year at 5-7, list
        // serializers at 8-10, and LongSerializer for the two timestamps.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, (KSerializer) childSerializers[4].getValue(), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), (KSerializer) childSerializers[8].getValue(), (KSerializer) childSerializers[9].getValue(), (KSerializer) childSerializers[10].getValue(), LongSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}

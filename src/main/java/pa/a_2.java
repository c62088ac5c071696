/*
 * Forwards each decoding call unchanged to the CompositeDecoder that pa.b_2.j obtained. A caller
 * loops on a until it returns -1, reads each reported index with the matching typed method, and
 * then calls n once to close the structure. The constructor is package-private, so only pa.b_2
 * creates these.
 */
package pa;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/** The structure decoder of the app's serializers, over the library's CompositeDecoder. */
public final class a_2 {
    private final CompositeDecoder input;

    a_2(CompositeDecoder input) {
        this.input = input;
    }

    /** The index of the next element, or -1 when the structure is done. */
    public final int a(SerialDescriptor descriptor) {
        // decodeElementIndex may also return CompositeDecoder.UNKNOWN_NAME, which is -3, for an
        // unrecognized key. Callers must handle it alongside -1.
        return this.input.decodeElementIndex(descriptor);
    }

    public final String q(SerialDescriptor descriptor, int index) {
        return this.input.decodeStringElement(descriptor, index);
    }

    public final long h(SerialDescriptor descriptor, int index) {
        return this.input.decodeLongElement(descriptor, index);
    }

    public final int x(SerialDescriptor descriptor, int index) {
        return this.input.decodeIntElement(descriptor, index);
    }

    public final Object o(SerialDescriptor descriptor, int index, DeserializationStrategy serializer, Object previous) {
        // previous is the value already decoded for this index, or null. This nullable variant
        // also accepts a null element.
        return this.input.decodeNullableSerializableElement(descriptor, index, serializer, previous);
    }

    public final Object t(SerialDescriptor descriptor, int index, DeserializationStrategy serializer, Object previous) {
        // Unlike o, this expects a non-null element.
        return this.input.decodeSerializableElement(descriptor, index, serializer, previous);
    }

    public final void n(SerialDescriptor descriptor) {
        // Must follow the last element read; without it the underlying decoder stays inside the
        // structure.
        this.input.endStructure(descriptor);
    }
}

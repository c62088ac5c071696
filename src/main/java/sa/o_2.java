/*
 * Works in two stages. The public constructor holds the top-level Encoder, and a calls
 * beginStructure and returns a second instance that holds only the CompositeEncoder. The element
 * writers and v use that CompositeEncoder, so they work only on the instance a returned; on the
 * top-level instance output is null. A caller writes each element with its descriptor index and
 * ends with v.
 */
package sa;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The encoder handed to the app's serializers (qa.z_2): over the library's Encoder, and, after a(),
 * over the CompositeEncoder of the structure being written.
 */
public final class o_2 {
    private final Encoder encoder;
    private final CompositeEncoder output;

    public o_2(Encoder encoder) {
        this.encoder = encoder;
        this.output = null;
    }

    private o_2(CompositeEncoder output) {
        this.encoder = null;
        this.output = output;
    }

    public final o_2 a(SerialDescriptor descriptor) {
        return new o_2(this.encoder.beginStructure(descriptor));
    }

    public final void u(SerialDescriptor descriptor, int index, String value) {
        this.output.encodeStringElement(descriptor, index, value);
    }

    public final void n(SerialDescriptor descriptor, int index, long value) {
        this.output.encodeLongElement(descriptor, index, value);
    }

    /**
     * Unlike its siblings, l takes the index and value before the descriptor.
     */
    public final void l(int index, int value, SerialDescriptor descriptor) {
        this.output.encodeIntElement(descriptor, index, value);
    }

    public final void p(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        // p accepts a null value and writes it as null; q expects a non-null value.
        this.output.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public final void q(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        this.output.encodeSerializableElement(descriptor, index, serializer, value);
    }

    /** Whether elements equal to their default are written; the JSON format reads only encodeDefaults, not the index. */
    public final boolean w(SerialDescriptor descriptor) {
        return this.output.shouldEncodeElementDefault(descriptor, 0);
    }

    public final void v(SerialDescriptor descriptor) {
        // Call once after the last element to close the structure begun in a.
        this.output.endStructure(descriptor);
    }
}

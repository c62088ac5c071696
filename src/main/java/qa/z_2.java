/*
 * Bridges the library's serializer interface to short-named members. Implementers supply c, d, the
 * writer a and the reader b, and the default methods route each library call to them. serialize
 * wraps the Encoder in sa.o_2 and deserialize wraps the Decoder in pa.b_2, so implementers work
 * only through those wrappers.
 */
package qa;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * The app's hand-written serializers as the library's GeneratedSerializer: the library calls these
 * defaults, which hand on to the serializer's own short-named members.
 */
public interface z_2 extends GeneratedSerializer {
    KSerializer[] c();

    SerialDescriptor d();

    void a(sa.o_2 encoder, Object value);

    Object b(pa.b_2 decoder);

    @Override
    default KSerializer[] childSerializers() {
        return c();
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return d();
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        a(new sa.o_2(encoder), value);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return b(new pa.b_2(decoder));
    }
}

/*
 * j calls beginStructure on the wrapped Decoder and returns an a_2 reader over the result. The
 * caller then drives that reader and ends it with a_2.n.
 */
package pa;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/** The decoder handed to the app's serializers (qa.z_2), over the library's Decoder. */
public final class b_2 {
    private final Decoder decoder;

    public b_2(Decoder decoder) {
        this.decoder = decoder;
    }

    public final a_2 j(SerialDescriptor descriptor) {
        return new a_2(this.decoder.beginStructure(descriptor));
    }
}

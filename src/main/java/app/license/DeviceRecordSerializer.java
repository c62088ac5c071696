/*
 * Converts DeviceRecord by element index: 0 host, 1 path, 2 query, 3 fragment. The descriptor is
 * built once in the static block and shared by every call. a writes the elements in index order. b
 * reads them in whatever order the decoder yields, sets a bit per element seen and passes that
 * mask to DeviceRecord's constructor. c lists the element serializers in the same index order.
 */
package app.license;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Serializer for DeviceRecord. The element indices here must match the seen bits that
 * DeviceRecord's constructor checks.
 */
public final class DeviceRecordSerializer implements qa.z_2 {
    /**
     * Must be declared before the static block, because the block passes INSTANCE to the
     * descriptor; placed after it, the descriptor would get null.
     */
    public static final DeviceRecordSerializer INSTANCE = new DeviceRecordSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The 4 is the element count and must equal the number of elements added below.
        qa.s0_2 pluginDescriptor = new qa.s0_2("com.junqee.media.zap.core.DeviceRecord", INSTANCE, 4);
        // host and path are required; query and fragment may be missing.
        pluginDescriptor.k("host", false);
        pluginDescriptor.k("path", false);
        pluginDescriptor.k("query", true);
        pluginDescriptor.k("fragment", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void a(sa.o_2 encoder, Object value) {
        DeviceRecord record = (DeviceRecord) value;
        // Throws NullPointerException for a null value before anything is written.
        record.getClass();
        SerialDescriptor descriptor = DeviceRecordSerializer.descriptor;
        sa.o_2 compositeEncoder = encoder.a(descriptor);
        // host and path are required, so they are always written.
        compositeEncoder.u(descriptor, 0, record.host);
        compositeEncoder.u(descriptor, 1, record.path);
        // Nullable optional fields are written only when they are non-null or when w(descriptor)
        // is true.
        if (compositeEncoder.w(descriptor) || record.query != null) {
            compositeEncoder.p(descriptor, 2, qa.c1_2.a, record.query);
        }
        if (compositeEncoder.w(descriptor) || record.fragment != null) {
            compositeEncoder.p(descriptor, 3, qa.c1_2.a, record.fragment);
        }
        compositeEncoder.v(descriptor);
    }

    @Override
    public final SerialDescriptor d() {
        return DeviceRecordSerializer.descriptor;
    }

    @Override
    public final KSerializer[] c() {
        KSerializer string = qa.c1_2.a;
        // Array positions match element indices. Entries 2 and 3 are wrapped the same way because
        // query and fragment may be null.
        return new KSerializer[] { string, string, u9.a_2.N(string), u9.a_2.N(string) };
    }

    @Override
    public final Object b(pa.b_2 decoder) {
        SerialDescriptor descriptor = DeviceRecordSerializer.descriptor;
        pa.a_2 compositeDecoder = decoder.j(descriptor);
        // Each field stays null while its element is absent from the input; its seen bit stays
        // clear too.
        String host = null;
        String path = null;
        String query = null;
        String fragment = null;
        // Each field read sets bit 1 << index.
        int seen = 0;
        int readMore = 1;
        // Loops until the index -1 arrives. Any index outside 0 to 3 calls a6.b_2.a with it and
        // makes b return null.
        while (readMore != 0) {
            int index = compositeDecoder.a(descriptor);
            switch (index) {
                case -1:
                    readMore = 0;
                    continue;
                case 0:
                    host = compositeDecoder.q(descriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    path = compositeDecoder.q(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    query = (String) compositeDecoder.o(descriptor, 2, qa.c1_2.a, query);
                    seen |= 4;
                    continue;
                case 3:
                    fragment = (String) compositeDecoder.o(descriptor, 3, qa.c1_2.a, fragment);
                    seen |= 8;
                    continue;
                default:
                    a6.b_2.a(index);
                    return null;
            }
        }
        compositeDecoder.n(descriptor);
        // Example: input holding host, path and fragment gives seen = 1 | 2 | 8 = 11. Query stays
        // null with bit 4 clear. A missing host leaves bit 1 clear for the constructor's check.
        return new DeviceRecord(seen, host, path, query, fragment);
    }
}

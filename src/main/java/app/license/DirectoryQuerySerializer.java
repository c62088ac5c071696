/*
 * Converts DirectoryQuery by element index: 0 category, 1 language, 2 author, 3 query, 4 sort, 5
 * offset, 6 cacheSeconds. On write, an element is left out when it holds its default, unless
 * w(descriptor) is true. The defaults are null for the first three, "" for query, "popular" for
 * sort, 0 for offset and 60 for cacheSeconds. On read, each element found sets bit 1 << index.
 * DirectoryQuery's constructor receives that mask and fills in the rest.
 */
package app.license;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;

/**
 * Serializer for DirectoryQuery. The element indices here must match the seen bits that
 * DirectoryQuery's constructor reads.
 */
public final class DirectoryQuerySerializer implements qa.z_2 {
    /**
     * Declared before the static block, which passes INSTANCE to the descriptor; the other order
     * would hand it null.
     */
    public static final DirectoryQuerySerializer INSTANCE = new DirectoryQuerySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The 7 is the element count and must equal the number of elements added below.
        qa.s0_2 pluginDescriptor = new qa.s0_2("com.junqee.media.zap.core.PodcastDirectoryClient.Query", INSTANCE, 7);
        // Every element may be missing; DirectoryQuery fills in its defaults.
        pluginDescriptor.k("category", true);
        pluginDescriptor.k("language", true);
        pluginDescriptor.k("author", true);
        pluginDescriptor.k("query", true);
        pluginDescriptor.k("sort", true);
        pluginDescriptor.k("offset", true);
        pluginDescriptor.k("cacheSeconds", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void a(sa.o_2 encoder, Object value) {
        DirectoryQuery query = (DirectoryQuery) value;
        // Throws NullPointerException for a null value before anything is written.
        query.getClass();
        SerialDescriptor descriptor = DirectoryQuerySerializer.descriptor;
        sa.o_2 compositeEncoder = encoder.a(descriptor);
        // Elements holding their default are skipped unless w(descriptor) is true.
        if (compositeEncoder.w(descriptor) || query.category != null) {
            compositeEncoder.p(descriptor, 0, qa.c1_2.a, query.category);
        }
        if (compositeEncoder.w(descriptor) || query.language != null) {
            compositeEncoder.p(descriptor, 1, qa.c1_2.a, query.language);
        }
        if (compositeEncoder.w(descriptor) || query.author != null) {
            compositeEncoder.p(descriptor, 2, qa.c1_2.a, query.author);
        }
        // Example: a query of "jazz" with every other field at its default writes element 3 alone.
        if (compositeEncoder.w(descriptor) || !a7.k_2.b(query.query, "")) {
            compositeEncoder.u(descriptor, 3, query.query);
        }
        if (compositeEncoder.w(descriptor) || !a7.k_2.b(query.sort, "popular")) {
            compositeEncoder.u(descriptor, 4, query.sort);
        }
        // An offset of 0 is left out; reading it back leaves bit 32 clear.
        if (compositeEncoder.w(descriptor) || query.offset != 0) {
            compositeEncoder.l(5, query.offset, descriptor);
        }
        // 60 here must agree with the default DirectoryQuery's constructor fills in when bit 64 is
        // clear. Otherwise a value left out on write would read back as a different number.
        if (compositeEncoder.w(descriptor) || query.cacheSeconds != 60) {
            compositeEncoder.l(6, query.cacheSeconds, descriptor);
        }
        compositeEncoder.v(descriptor);
    }

    @Override
    public final SerialDescriptor d() {
        return DirectoryQuerySerializer.descriptor;
    }

    @Override
    public final KSerializer[] c() {
        KSerializer string = qa.c1_2.a;
        // Array positions match element indices: the first three wrapped for null, then two plain
        // strings and two ints.
        return new KSerializer[] { u9.a_2.N(string), u9.a_2.N(string), u9.a_2.N(string), string, string, IntSerializer.INSTANCE, IntSerializer.INSTANCE };
    }

    @Override
    public final Object b(pa.b_2 decoder) {
        SerialDescriptor descriptor = DirectoryQuerySerializer.descriptor;
        pa.a_2 compositeDecoder = decoder.j(descriptor);
        String category = null;
        String language = null;
        String author = null;
        String query = null;
        String sort = null;
        // These zeros are only starting values; the seen bits tell the constructor whether offset
        // or cacheSeconds was actually read.
        int offset = 0;
        int cacheSeconds = 0;
        // Each field read sets bit 1 << index.
        int seen = 0;
        int readMore = 1;
        while (readMore != 0) {
            int index = compositeDecoder.a(descriptor);
            switch (index) {
                case -1:
                    readMore = 0;
                    continue;
                case 0:
                    category = (String) compositeDecoder.o(descriptor, 0, qa.c1_2.a, category);
                    seen |= 1;
                    continue;
                case 1:
                    language = (String) compositeDecoder.o(descriptor, 1, qa.c1_2.a, language);
                    seen |= 2;
                    continue;
                case 2:
                    author = (String) compositeDecoder.o(descriptor, 2, qa.c1_2.a, author);
                    seen |= 4;
                    continue;
                case 3:
                    query = compositeDecoder.q(descriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    sort = compositeDecoder.q(descriptor, 4);
                    seen |= 16;
                    continue;
                case 5:
                    offset = compositeDecoder.x(descriptor, 5);
                    seen |= 32;
                    continue;
                case 6:
                    cacheSeconds = compositeDecoder.x(descriptor, 6);
                    seen |= 64;
                    continue;
                default:
                    // An index outside 0 to 6 calls a6.b_2.a with it, and b returns null.
                    a6.b_2.a(index);
                    return null;
            }
        }
        compositeDecoder.n(descriptor);
        return new DirectoryQuery(seen, category, language, author, query, sort, offset, cacheSeconds);
    }
}

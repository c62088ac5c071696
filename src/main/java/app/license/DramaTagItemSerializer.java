/*
 * Encodes and decodes DramaTagItem as eight elements at indices 0 to 7, fixed by the descriptor
 * built in the static block. Encoding always writes feed and title, and writes each optional field
 * only when it differs from its default or the format asks for defaults. Decoding reads elements
 * in whatever order the input gives, sets one mask bit per index and passes the mask to the
 * DramaTagItem constructor, which enforces the required fields. The child serializer array, the
 * descriptor and both methods share one index order.
 */
package app.license;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;

public final class DramaTagItemSerializer implements qa.z_2 {
    /**
     * Created in the static block before the descriptor, because the descriptor's constructor
     * takes it.
     */
    public static final DramaTagItemSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] c() {
        KSerializer stringSerializer = qa.c1_2.a;
        // One child serializer per element, in descriptor order. The five optional strings go
        // through u9.a_2.N, and episodes uses IntSerializer.INSTANCE. Reordering this array breaks the index
        // pairing.
        return new KSerializer[]{stringSerializer, stringSerializer, u9.a_2.N(stringSerializer), u9.a_2.N(stringSerializer), u9.a_2.N(stringSerializer), u9.a_2.N(stringSerializer), u9.a_2.N(stringSerializer), IntSerializer.INSTANCE};
    }

    static {
        DramaTagItemSerializer dramaTagItemSerializer = new DramaTagItemSerializer();
        INSTANCE = dramaTagItemSerializer;
        // The count 8 matches the eight k calls below, and the order of those calls sets each
        // element's index.
        qa.s0_2 serialDescriptor = new qa.s0_2("com.junqee.media.zap.core.DramaTags.Item", dramaTagItemSerializer, 8);
        // The second argument marks optional elements: false for feed and title, true for the
        // rest.
        serialDescriptor.k("feed", false);
        serialDescriptor.k("title", false);
        serialDescriptor.k("author", true);
        serialDescriptor.k("image", true);
        serialDescriptor.k("description", true);
        serialDescriptor.k("category", true);
        serialDescriptor.k("lang", true);
        serialDescriptor.k("episodes", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }

    @Override
    public final void a(sa.o_2 encoder, Object obj) {
        DramaTagItem dramaTagItem = (DramaTagItem) obj;
        SerialDescriptor desc = descriptor;
        sa.o_2 output = encoder.a(desc);
        // feed and title use the plain string call u and are written on every encode.
        output.u(desc, 0, dramaTagItem.feed);
        output.u(desc, 1, dramaTagItem.title);
        // optional fields are written only when set or when the format asks for defaults
        if (output.w(desc) || dramaTagItem.author != null) {
            output.p(desc, 2, qa.c1_2.a, dramaTagItem.author);
        }
        if (output.w(desc) || dramaTagItem.image != null) {
            output.p(desc, 3, qa.c1_2.a, dramaTagItem.image);
        }
        if (output.w(desc) || dramaTagItem.description != null) {
            output.p(desc, 4, qa.c1_2.a, dramaTagItem.description);
        }
        if (output.w(desc) || dramaTagItem.category != null) {
            output.p(desc, 5, qa.c1_2.a, dramaTagItem.category);
        }
        if (output.w(desc) || dramaTagItem.lang != null) {
            output.p(desc, 6, qa.c1_2.a, dramaTagItem.lang);
        }
        // episodes is treated as default at 0, the same value the constructor gives when bit 128
        // is clear.
        if (output.w(desc) || dramaTagItem.episodes != 0) {
            output.l(7, dramaTagItem.episodes, desc);
        }
        // Closes the structure opened by encoder.a, so it must come after every element write.
        output.v(desc);
    }

    @Override
    public final Object b(pa.b_2 decoder) {
        SerialDescriptor desc = descriptor;
        pa.a_2 input = decoder.j(desc);
        // Bit value 1 << n is set when element n is read; for example, input with only feed, title
        // and lang gives 1 | 2 | 64 = 67.
        int mask = 0;
        String lang = null;
        String category = null;
        String description = null;
        String image = null;
        String author = null;
        String title = null;
        String feed = null;
        int episodes = 0;
        boolean running = true;
        while (running) {
            int index = input.a(desc);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    feed = input.q(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    title = input.q(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    // Optional strings are read with o and qa.c1_2.a, while the required feed and
                    // title use q.
                    author = (String) input.o(desc, 2, qa.c1_2.a, author);
                    mask |= 4;
                    break;
                case 3:
                    image = (String) input.o(desc, 3, qa.c1_2.a, image);
                    mask |= 8;
                    break;
                case 4:
                    description = (String) input.o(desc, 4, qa.c1_2.a, description);
                    mask |= 16;
                    break;
                case 5:
                    category = (String) input.o(desc, 5, qa.c1_2.a, category);
                    mask |= 32;
                    break;
                case 6:
                    lang = (String) input.o(desc, 6, qa.c1_2.a, lang);
                    mask |= 64;
                    break;
                case 7:
                    episodes = input.x(desc, 7);
                    mask |= 128;
                    break;
                // Any index outside 0 to 7 goes to a6.b_2.a; if that call returns, decoding yields
                // null instead of an item.
                default:
                    a6.b_2.a(index);
                    return null;
            }
        }
        // Ends the structure before the item is built, once every element present has been
        // recorded in the mask.
        input.n(desc);
        return new DramaTagItem(mask, feed, title, author, image, description, category, lang, episodes);
    }
}

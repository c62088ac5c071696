/*
 * kotlinx.serialization serializer for Series items of a podcast directory. A static descriptor
 * fixes twelve named elements at indices 0 to 11, and the element serializers, the decoder loop
 * and the encoder all use those same indices. Decoding collects whatever elements arrive, records
 * each seen index as a bit in a mask and passes that mask with the values to the Series
 * constructor. Encoding always writes id, title and feed, and writes each other element only when
 * it differs from its default or the output's w check returns true.
 */
package app.license;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;

public final class PodcastItemSerializer implements qa.z_2 {
    public static final PodcastItemSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor is built once in this static block; the order of the k calls below fixes
        // each element's index used by c, b and a.
        final PodcastItemSerializer podcastitemserializer = new PodcastItemSerializer();
        instance = podcastitemserializer;
        // The count 12 matches the number of k calls that follow.
        qa.s0_2 serialDescriptor = new qa.s0_2("com.junqee.media.zap.core.PodcastDirectoryClient.Item", podcastitemserializer, 12);
        // The three elements flagged false here, id, title and feed, are exactly the ones the
        // encoder writes unconditionally; all others are flagged true and written only
        // conditionally.
        serialDescriptor.k("id", false);
        serialDescriptor.k("title", false);
        serialDescriptor.k("author", true);
        serialDescriptor.k("image", true);
        serialDescriptor.k("lang", true);
        serialDescriptor.k("episodes", true);
        serialDescriptor.k("newest", true);
        serialDescriptor.k("description", true);
        serialDescriptor.k("feed", false);
        serialDescriptor.k("guid", true);
        serialDescriptor.k("themes", true);
        serialDescriptor.k("subs", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] c() {
        // Entries are listed in element index order; indices 10 and 11 come from the same slots of
        // Series.lazySerializers that b and a use.
        kotlin.Lazy[] lazyArr = Series.lazySerializers;
        return new KSerializer[]{LongSerializer.INSTANCE, qa.c1_2.a, u9.a_2.N(qa.c1_2.a), u9.a_2.N(qa.c1_2.a), qa.c1_2.a, IntSerializer.INSTANCE, LongSerializer.INSTANCE, u9.a_2.N(qa.c1_2.a), qa.c1_2.a, u9.a_2.N(qa.c1_2.a), (KSerializer) lazyArr[10].getValue(), (KSerializer) lazyArr[11].getValue()};
    }

    @Override
    public final Object b(pa.b_2 decoder) {
        final SerialDescriptor serialDescriptor = descriptor;
        final pa.a_2 compositeDecoder = decoder.j(serialDescriptor);
        final kotlin.Lazy[] lazyArr = Series.lazySerializers;
        // These locals stand in for any element that never arrives; the mask i passed to Series
        // tells which ones were actually read.
        long j = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        long j2 = 0L;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        List list = null;
        List list2 = null;
        int i = 0;
        int i2 = 0;
        boolean z = true;
        while (z) {
            // The loop ends on -1. Each case sets bit 1 shifted left by its index, so input
            // holding only id, title and feed gives i = 1 | 2 | 256 = 259.
            final int a = compositeDecoder.a(serialDescriptor);
            switch (a) {
                case -1:
                    z = false;
                    break;
                case 0:
                    j = compositeDecoder.h(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    str = compositeDecoder.q(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    str2 = (String) compositeDecoder.o(serialDescriptor, 2, qa.c1_2.a, str2);
                    i |= 4;
                    break;
                case 3:
                    str3 = (String) compositeDecoder.o(serialDescriptor, 3, qa.c1_2.a, str3);
                    i |= 8;
                    break;
                case 4:
                    str4 = compositeDecoder.q(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    i2 = compositeDecoder.x(serialDescriptor, 5);
                    i |= 32;
                    break;
                case 6:
                    j2 = compositeDecoder.h(serialDescriptor, 6);
                    i |= 64;
                    break;
                case 7:
                    str5 = (String) compositeDecoder.o(serialDescriptor, 7, qa.c1_2.a, str5);
                    i |= 128;
                    break;
                case 8:
                    str6 = compositeDecoder.q(serialDescriptor, 8);
                    i |= 256;
                    break;
                case 9:
                    str7 = (String) compositeDecoder.o(serialDescriptor, 9, qa.c1_2.a, str7);
                    i |= 512;
                    break;
                case 10:
                    list = (List) compositeDecoder.t(serialDescriptor, 10, (KSerializer) lazyArr[10].getValue(), list);
                    i |= 1024;
                    break;
                case 11:
                    list2 = (List) compositeDecoder.t(serialDescriptor, 11, (KSerializer) lazyArr[11].getValue(), list2);
                    i |= 2048;
                    break;
                default:
                    a6.b_2.a(a);
                    return null;
            }
        }
        compositeDecoder.n(serialDescriptor);
        // The mask is passed first, followed by every local in index order, including ones left at
        // their initial values.
        return new Series(i, j, str, str2, str3, str4, i2, j2, str5, str6, str7, list, list2);
    }

    @Override
    public final void a(final sa.o_2 encoder, final Object value) {
        // The value must be a Series; anything else fails this cast before any element is written.
        final Series series = (Series) value;
        final SerialDescriptor serialDescriptor = descriptor;
        final sa.o_2 output = encoder.a(serialDescriptor);
        final kotlin.Lazy[] lazyArr = Series.lazySerializers;
        output.n(serialDescriptor, 0, series.id);
        output.u(serialDescriptor, 1, series.title);
        // Every optional element below follows one pattern: it is written when output.w returns
        // true or when the value differs from its default, which is null for author, image,
        // description and guid, "" for lang, 0 for episodes and newest, and l6.v_2.j for themes
        // and subs. For example, a series with lang "" and episodes 0 omits both unless w returns
        // true.
        if (output.w(serialDescriptor) || series.author != null) {
            output.p(serialDescriptor, 2, qa.c1_2.a, series.author);
        }
        if (output.w(serialDescriptor) || series.image != null) {
            output.p(serialDescriptor, 3, qa.c1_2.a, series.image);
        }
        if (output.w(serialDescriptor) || !a7.k_2.b(series.lang, "")) {
            output.u(serialDescriptor, 4, series.lang);
        }
        if (output.w(serialDescriptor) || series.episodes != 0) {
            // Unlike the other writers, l takes the index and value before the descriptor.
            output.l(5, series.episodes, serialDescriptor);
        }
        if (output.w(serialDescriptor) || series.newest != 0) {
            output.n(serialDescriptor, 6, series.newest);
        }
        if (output.w(serialDescriptor) || series.description != null) {
            output.p(serialDescriptor, 7, qa.c1_2.a, series.description);
        }
        // The feed element is required, so it is written without a default check, like id and
        // title.
        output.u(serialDescriptor, 8, series.feed);
        if (output.w(serialDescriptor) || series.guid != null) {
            output.p(serialDescriptor, 9, qa.c1_2.a, series.guid);
        }
        if (output.w(serialDescriptor) || !a7.k_2.b(series.themes, l6.v_2.j)) {
            output.q(serialDescriptor, 10, (KSerializer) lazyArr[10].getValue(), series.themes);
        }
        if (output.w(serialDescriptor) || !a7.k_2.b(series.subs, l6.v_2.j)) {
            output.q(serialDescriptor, 11, (KSerializer) lazyArr[11].getValue(), series.subs);
        }
        output.v(serialDescriptor);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}

/*
 * Encodes and decodes DirectoryPage as total at index 0 and items at index 1. The items serializer
 * is read from DirectoryPage.serializers slot 1 at each use, so all three methods use the same
 * one. Decoding collects a mask of the elements seen and passes it with the values to the
 * DirectoryPage constructor.
 */
package app.license;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;

/**
 * Serializer for DirectoryPage. Both elements are optional, so empty input decodes with mask 0.
 */
public final class PageSerializer implements qa.z_2 {
    public static final PageSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] c() {
        // Slot 1 of DirectoryPage.serializers must be the list serializer, because encode and
        // decode both read items through it.
        return new KSerializer[]{LongSerializer.INSTANCE, (KSerializer) DirectoryPage.serializers[1].getValue()};
    }

    static {
        PageSerializer pageSerializer = new PageSerializer();
        INSTANCE = pageSerializer;
        qa.s0_2 serialDescriptor = new qa.s0_2("com.junqee.media.zap.core.PodcastDirectoryClient.Page", pageSerializer, 2);
        // Both elements are marked optional, matching the defaults the encoder skips: total 0 and
        // items compared against l6.v_2.j.
        serialDescriptor.k("total", true);
        serialDescriptor.k("items", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }

    @Override
    public final void a(sa.o_2 encoder, Object obj) {
        DirectoryPage page = (DirectoryPage) obj;
        List items = page.items;
        long total = page.total;
        SerialDescriptor desc = descriptor;
        sa.o_2 output = encoder.a(desc);
        kotlin.Lazy[] serializers = DirectoryPage.serializers;
        // default values are written only when the format asks for them
        if (output.w(desc) || total != 0L) {
            output.n(desc, 0, total);
        }
        // Unless the format asks for defaults, items is written only when a7.k_2.b(items,
        // l6.v_2.j) is false.
        if (output.w(desc) || !a7.k_2.b(items, l6.v_2.j)) {
            output.q(desc, 1, (KSerializer) serializers[1].getValue(), items);
        }
        output.v(desc);
    }

    @Override
    public final Object b(pa.b_2 decoder) {
        SerialDescriptor desc = descriptor;
        pa.a_2 input = decoder.j(desc);
        kotlin.Lazy[] serializers = DirectoryPage.serializers;
        // Value 1 marks total and value 2 marks items; input holding only items gives mask 2 and
        // leaves total at 0.
        int mask = 0;
        long total = 0;
        boolean running = true;
        List list = null;
        while (running) {
            int index = input.a(desc);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                total = input.h(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                list = (List) input.t(desc, 1, (KSerializer) serializers[1].getValue(), list);
                mask |= 2;
            } else {
                // An unknown index goes to a6.b_2.a; if that call returns, the decode gives null.
                a6.b_2.a(index);
                return null;
            }
        }
        // Closes the structure after the loop, before the page is built.
        input.n(desc);
        return new DirectoryPage(mask, total, list);
    }
}

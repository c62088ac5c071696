/*
 * Reads and writes DramaTagsItems through a descriptor that has one element at index 0. Writing
 * opens a structure and emits items when the encoder's w check returns true or the list differs
 * from l6.v_2.j, then closes the structure. Reading loops over element indexes until -1, keeping
 * the last items value and a presence mask, and passes both to the DramaTagsItems constructor. The
 * child serializer for items comes from the lazy at index 0 of DramaTagsItems.$childSerializers on
 * both paths.
 */
package app.license;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Serializer for DramaTagsItems with the single optional field "items".
 */
public final class DramaTagsItemsSerializer implements qa.z_2 {
    public static final DramaTagsItemsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor takes the serializer instance as an argument, so the instance must exist
        // before the descriptor is built.
        DramaTagsItemsSerializer dramaTagsItemsSerializer = new DramaTagsItemsSerializer();
        INSTANCE = dramaTagsItemsSerializer;
        qa.s0_2 serialDescriptor = new qa.s0_2("com.junqee.media.zap.core.DramaTags.Items", dramaTagsItemsSerializer, 1);
        serialDescriptor.k("items", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void a(sa.o_2 encoder, Object obj) {
        DramaTagsItems self = (DramaTagsItems) obj;
        List items = self.items;
        SerialDescriptor serialDesc = descriptor;
        sa.o_2 output = encoder.a(serialDesc);
        kotlin.Lazy[] childSerializers = DramaTagsItems.$childSerializers;
        if (output.w(serialDesc) || !a7.k_2.b(items, l6.v_2.j)) {
            output.q(serialDesc, 0, (KSerializer) childSerializers[0].getValue(), items);
        }
        output.v(serialDesc);
    }

    @Override
    public final Object b(pa.b_2 decoder) {
        SerialDescriptor serialDesc = descriptor;
        pa.a_2 input = decoder.j(serialDesc);
        kotlin.Lazy[] childSerializers = DramaTagsItems.$childSerializers;
        List list = null;
        int i = 0;
        boolean reading = true;
        while (reading) {
            int index = input.a(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // Bit 0 of i records that items was read. The mask goes to DramaTagsItems together with
                // the value.
                i |= 1;
                // The earlier value is passed back to t, so a repeated items element is decoded
                // with the previous list at hand.
                list = (List) input.t(serialDesc, 0, (KSerializer) childSerializers[0].getValue(), list);
            } else {
                // Any index other than -1 or 0 goes to a6.b_2.a, and the method returns null
                // without calling n on the input.
                a6.b_2.a(index);
                return null;
            }
        }
        input.n(serialDesc);
        // When items never appears, the mask is 0 and list is null.
        return new DramaTagsItems(i, list);
    }

    @Override
    public final KSerializer[] c() {
        return new KSerializer[]{(KSerializer) DramaTagsItems.$childSerializers[0].getValue()};
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}

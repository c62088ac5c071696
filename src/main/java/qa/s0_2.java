/*
 * Lets a hand-written serializer declare its elements. The constructor fixes the element count,
 * and each k call appends the next name in index order, marking whether it may be absent when
 * decoding.
 */
package qa;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** The descriptor of a hand-written serializer, built element by element. */
public final class s0_2 extends PluginGeneratedSerialDescriptor {
    public s0_2(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    public final void k(String name, boolean optional) {
        addElement(name, optional);
    }
}

/*
 * N returns getNullable's wrapper of the serializer, which also accepts null, and S returns
 * listOf's read-only single-element list.
 */
package u9;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Small helpers the code calls under one name. */
public final class a_2 {
    private a_2() {
    }

    /** The nullable form of a serializer. */
    public static KSerializer N(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    /** A list of one element. */
    public static List S(Object element) {
        return CollectionsKt.listOf(element);
    }
}

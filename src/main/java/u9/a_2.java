package u9;

import com.google.common.base.Preconditions;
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

    /** A failed state check throws IllegalStateException. */
    public static void u(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static int o(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    /** A failed argument check throws IllegalArgumentException with the formatted message. */
    public static void k(boolean expression, String template, long value) {
        Preconditions.checkArgument(expression, template, value);
    }
}

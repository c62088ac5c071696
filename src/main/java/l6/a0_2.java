/*
 * Static Java access to Kotlin's mapOf and its map-to-list conversion.
 */
package l6;

import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Map functions, handing on to MapsKt. */
public final class a0_2 {
    private a0_2() {
    }

    /**
     * With duplicate keys the later pair wins; V returns pairs in the map's iteration order.
     */
    public static Map T(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static List V(Map map) {
        return MapsKt.toList(map);
    }
}

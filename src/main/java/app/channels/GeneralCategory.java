/*
 * Holds a lazily built set of ids. The HashSet is created on the first refIds.getValue call and
 * reused after that, and membership is an exact, case-sensitive match.
 */
package app.channels;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Reference ids of full-programme channels, which default to the category "general". */
public final class GeneralCategory {

    public static final Lazy refIds = LazyKt.lazy(() -> (Set) new HashSet<>(Arrays.asList(
            "daserste.de", "zdf.de", "rtl.de", "sat1.de", "prosieben.de", "vox.de", "kabeleins.de", "rtlzwei.de",
            "br.de", "hr.de", "mdr.de", "ndr.de", "rbb.de", "swr.de", "wdr.de", "orf1.at", "orf2.at", "srf1.ch",
            "3sat.de", "servustv.at", "atv.at", "puls4.at")));

    private GeneralCategory() {
    }
}

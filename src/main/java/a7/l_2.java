/*
 * A Function0 whose invoke casts target to PlaylistSource and collects the string form of each key
 * the session's index set yields.
 */
package a7;

import app.iptv.PlaylistSource;
import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function0;

/** The app's no-argument lambdas, told apart by kind. */
public final class l_2 implements Function0 {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 5: the header names of a PlaylistSource, in index order. */
    @Override
    public final Object invoke() {
        PlaylistSource source = (PlaylistSource) this.target;
        // A LinkedHashSet keeps each name at its first position and drops repeats, so two indexes
        // with the same key give one entry.
        LinkedHashSet names = new LinkedHashSet();
        for (Integer index : source.session.indexes.all()) {
            names.add(source.session.keyAt(index).toString());
        }
        return names;
    }
}

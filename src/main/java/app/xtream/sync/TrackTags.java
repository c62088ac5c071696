package app.xtream.sync;

import app.store.IndexedLambda;

import java.util.List;

import qa.a0_2;

import ra.c0_2;
import ra.e_2;
import ra.g0_2;
import ra.n_2;
import ra.o_2;
import ra.v_2;
import ra.z_2;

/**
 * Stateless helpers; INSTANCE holds no data.
 */
public final class TrackTags {

    public static final TrackTags INSTANCE = new TrackTags();

    public static final List MP3_FORMATS = l6.o_2.m0(new String[]{"64Kbps MP3", "128Kbps MP3", "VBR MP3", "MP3"});

    public static final v_2 JSON = p.g_2.b(new IndexedLambda(10));

    /** Returns the trimmed text of a tag; for an array the first element counts. */
    public static String tag(c0_2 object, String key) {
        n_2 element = (n_2) object.get(key);
        if (element == null) {
            return null;
        }
        // An array tag is read through its first element. A nested array or object there yields
        // null.
        e_2 array = element instanceof e_2 ? (e_2) element : null;
        if (array != null) {
            n_2 first = (n_2) l6.n_2.G0(array);
            if (first != null) {
                element = first;
            }
        }
        g0_2 primitive = element instanceof g0_2 ? (g0_2) element : null;
        if (primitive == null) {
            return null;
        }
        a0_2 descriptor = o_2.a;
        String content;
        // A z_2 primitive yields null, the same as a missing key.
        if (primitive instanceof z_2) {
            content = null;
        } else {
            content = primitive.g();
        }
        if (content == null) {
            return null;
        }
        String string = v9.p_2.N0(content).toString();
        // Text that is blank after trimming counts as missing, so callers get null or non-empty
        // text.
        if (string == null || string.length() == 0) {
            return null;
        }
        return string;
    }
}

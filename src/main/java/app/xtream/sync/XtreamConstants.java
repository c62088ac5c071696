package app.xtream.sync;

import kotlin.text.Regex;

/** Constants of the Xtream import: the group of entries without a known category. */
public final class XtreamConstants {

    public static final String NO_GROUP = "Ohne Gruppe";
    public static final Regex pattern = new Regex("^\\s*$");

    private XtreamConstants() {
    }
}

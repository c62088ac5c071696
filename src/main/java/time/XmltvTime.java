/*
 * Splits the text at its first space into stamp and zone, pads a 12-character stamp with "00"
 * seconds, rejects shorter ones, and turns any parse error into null.
 */
package time;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/** Times of XMLTV files: "YYYYMMDDhhmmss ±zzzz" (seconds and zone optional; no zone is UTC). */
public final class XmltvTime {

    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private XmltvTime() {
    }

    /** Epoch ms, or null when the text is missing or unreadable. */
    public static Long parseTime(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim();
        int space = value.indexOf(' ');
        String stamp = space < 0 ? value : value.substring(0, space);
        String zone = space < 0 ? "" : value.substring(space + 1).trim();
        if (stamp.length() == 12) {
            stamp = stamp + "00";
        }
        if (stamp.length() < 14) {
            return null;
        }
        try {
            // Only the first 14 characters are parsed, so anything after the seconds is ignored.
            LocalDateTime time = LocalDateTime.parse(stamp.substring(0, 14), FORMAT);
            // A five-character zone such as "+0130" becomes "+01:30"; other forms go to
            // ZoneOffset.of unchanged, and an invalid one throws DateTimeException, caught below.
            ZoneOffset offset = zone.isEmpty() ? ZoneOffset.UTC : ZoneOffset.of(zone.length() == 5 ? zone.substring(0, 3) + ":" + zone.substring(3) : zone);
            return time.toInstant(offset).toEpochMilli();
        } catch (RuntimeException unreadable) {
            return null;
        }
    }
}

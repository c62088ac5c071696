/*
 * Caches os.name at class load, lowercased in the root locale, or an empty string when the
 * property is unset.
 */
package app.norvalin;

import java.util.Locale;

public abstract class HostOs {
    public static final String osName;

    static {
        String property = System.getProperty("os.name", "");
        String lowerCase = property.toLowerCase(Locale.ROOT);
        osName = lowerCase;
    }
}

/*
 * Passes the name through TextNormalizer.normalize and trims the result, so surrounding spaces
 * never reach the key.
 */
package app.channels;

import app.text.TextNormalizer;

/** The category key of a name: normalized, single spaced, without the padding. */
public final class CategoryResolver {

    private CategoryResolver() {
    }

    public static String resolve(String name) {
        return TextNormalizer.normalize(name).trim();
    }
}

/*
 * Two content kinds, each keeping its lowercase string form in value.
 */
package app.license;

public enum ContentType {
    MOVIE("movie"),
    SERIES("series");
    
    public final String value;

    ContentType(String str) {
        this.value = str;
    }
}

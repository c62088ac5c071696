/*
 * A holder of the classification tables, set once in the constructor. CategoryMatcher reads
 * liveCategories and radioGenres from it through ChannelClassifier.rules.
 */
package app.channels;

import java.util.List;
import java.util.Map;

/**
 * The keyword tables of ChannelClassifier.rules: TV categories, tag aliases (a category tag to a
 * TV category id), keywords of non-stop channels, their URL pattern, non-stop genres and radio
 * genres.
 */
public final class ClassifierRules {
    public final List liveCategories;
    public final Map aliases;
    public final List nonstopKeywords;
    /**
     * urlPattern is kept as Object, so a reader must cast it to the type it was built with.
     */
    public final Object urlPattern;
    public final List nonstopGenres;
    public final List radioGenres;

    public ClassifierRules(List liveCategories, Map aliases, List nonstopKeywords, Object urlPattern, List nonstopGenres, List radioGenres) {
        this.liveCategories = liveCategories;
        this.aliases = aliases;
        this.nonstopKeywords = nonstopKeywords;
        this.urlPattern = urlPattern;
        this.nonstopGenres = nonstopGenres;
        this.radioGenres = radioGenres;
    }
}

/*
 * Ignores the kind: every call casts its argument to Episode and returns its title, so a
 * non-episode argument throws ClassCastException.
 */
package app.util;

import app.model.Episode;

import kotlin.jvm.functions.Function1;

/** Merged text mappers; kind 11 maps an episode to its title (the text series categories are read from). */
public final class TextMappers implements Function1 {
    public final int kind;

    public TextMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return ((Episode) value).title;
    }
}

/*
 * A Function1 that returns String.valueOf of its argument whatever the kind, so null becomes the
 * text "null".
 */
package app.common;

import kotlin.jvm.functions.Function1;

/** Merged text transforms; kind 12 hands a name on unchanged (the joinToString transform of names). */
public final class TextLambda implements Function1 {
    public final int kind;

    public TextLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return String.valueOf(value);
    }
}

/*
 * Serves as a one-argument function giving an easy item's addedAt. An argument that is not an
 * EasyItem throws ClassCastException.
 */
package app.license;

import app.easy.EasyItem;

import kotlin.jvm.functions.Function1;

/** The sort key of an easy item: the time it was added. The kind is not read. */
public final class EasyItemAddedAt implements Function1 {
    public final int kind;

    public EasyItemAddedAt(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return ((EasyItem) value).addedAt;
    }
}

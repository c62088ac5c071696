package app.license;

import app.easy.EasyItem;

import kotlin.jvm.functions.Function1;

/** Merged easy-mode lambdas; kind 4 gives the sort key of an easy item, the time it was added. */
public final class SetFlagTask implements Function1 {
    public final int kind;

    public SetFlagTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return ((EasyItem) value).addedAt;
    }
}

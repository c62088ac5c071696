/*
 * Immutable value holder pairing id, op and from strings with an optional ItemData and entry
 * string, compared and hashed field by field. The three strings are required, while item and entry
 * may be null.
 */
package app.discovery;

import app.common.ValueUtils;

public final class ActionData {

    public final String id;
    public final String op;
    public final String from;
    public final ItemData item;
    public final String entry;

    public ActionData(String id, String op, String from, ItemData item, String entry) {
        // getClass() throws NullPointerException on a null argument, so id, op and from are never
        // null once the object is constructed.
        id.getClass();
        op.getClass();
        from.getClass();
        this.id = id;
        this.op = op;
        this.from = from;
        this.item = item;
        this.entry = entry;
    }

    @Override
    public boolean equals(Object o) {
        if(o == null ||
                !o.getClass().equals(ActionData.class))
            return false;
        if(this == o)
            return true;

        ActionData data = (ActionData) o;
        return ValueUtils.areEqual(id, data.id) &&
                ValueUtils.areEqual(op, data.op) &&
                ValueUtils.areEqual(from, data.from) &&
                ValueUtils.areEqual(item, data.item) &&
                ValueUtils.areEqual(entry, data.entry);
    }

    @Override
    public int hashCode() {
        // Seeds with the class hash times 31, then folds in every field that equals compares, in
        // the same order. The strings go through DataUtils.mixHash, and item and entry are added
        // via ValueUtils.hashOf.
        int res = DataUtils.mixHash(DataUtils.mixHash(DataUtils.mixHash(ActionData.class.hashCode() * 31, 31, id), 31, op), 31, from);
        res = (ValueUtils.hashOf(item) + res) * 31;
        return ValueUtils.hashOf(entry) + res;
    }

    @Override
    public String toString() {
        return "ActionData(id=" + id +
                ", op=" + op +
                ", from=" + from +
                ", item=" + item +
                ", entry=" + entry + ")";
    }
}

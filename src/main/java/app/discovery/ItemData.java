/*
 * Immutable record for one item: required key, kind and title, optional text fields, entries and
 * streams lists, and a long addedAt. equals, hashCode and toString cover every field.
 */
package app.discovery;

import app.common.ValueUtils;

import java.util.List;

public final class ItemData {

    public final String key;
    public final String kind;
    public final String title;
    public final String image;
    public final String description;
    public final String year;
    public final String now;
    /**
     * Untyped list held by reference and possibly null; streams is treated the same way.
     */
    public final List entries;
    public final List streams;
    public final long addedAt;

    public ItemData(String key, String kind, String title, String image, String description, String year, String now, List entries, List streams, long addedAt) {
        // key, kind and title must be non-null, or getClass() throws NullPointerException. The
        // lists are stored as given, so later changes to them by the caller show through this
        // object, and the next hashCode call sees them.
        key.getClass();
        kind.getClass();
        title.getClass();
        this.key = key;
        this.kind = kind;
        this.title = title;
        this.image = image;
        this.description = description;
        this.year = year;
        this.now = now;
        this.entries = entries;
        this.streams = streams;
        this.addedAt = addedAt;
    }

    @Override
    public boolean equals(Object o) {
        if(o == null ||
                !o.getClass().equals(ItemData.class))
            return false;
        if(this == o)
            return true;

        ItemData data = (ItemData) o;
        return ValueUtils.areEqual(key, data.key) &&
                ValueUtils.areEqual(kind, data.kind) &&
                ValueUtils.areEqual(title, data.title) &&
                ValueUtils.areEqual(image, data.image) &&
                ValueUtils.areEqual(description, data.description) &&
                ValueUtils.areEqual(year, data.year) &&
                ValueUtils.areEqual(now, data.now) &&
                ValueUtils.areEqual(entries, data.entries) &&
                ValueUtils.areEqual(streams, data.streams) &&
                ValueUtils.areEqual(addedAt, data.addedAt);
    }

    @Override
    public int hashCode() {
        // The seven string fields are chained through DataUtils.mixHash, starting from the class
        // hash times 31. Then entries, streams and addedAt are each added via ValueUtils.hashOf,
        // with a multiply by 31 between steps.
        int res = DataUtils.mixHash(DataUtils.mixHash(DataUtils.mixHash(DataUtils.mixHash(DataUtils.mixHash(DataUtils.mixHash(DataUtils.mixHash(ItemData.class.hashCode() * 31, 31, key), 31, kind), 31, title), 31, image),
                31, description), 31, year), 31, now);
        res = (ValueUtils.hashOf(entries) + res) * 31;
        res = (ValueUtils.hashOf(streams) + res) * 31;
        return ValueUtils.hashOf(addedAt) + res;
    }

    @Override
    public String toString() {
        return "ItemData(key=" + key +
                ", kind=" + kind +
                ", title=" + title +
                ", image=" + image +
                ", description=" + description +
                ", year=" + year +
                ", now=" + now +
                ", entries=" + entries +
                ", streams=" + streams +
                ", addedAt=" + addedAt + ")";
    }

}

/*
 * Value type for one programme entry with start and stop times, a title and an optional subtitle,
 * description and category; equals and hashCode cover all six fields.
 */
package app.license;

public final class Programme {
    public final String category;
    public final String description;
    public final long start;
    public final long stop;
    public final String subtitle;
    public final String title;

    public Programme(long start, long stop, String title, String subtitle, String description, String category) {
        this.start = start;
        this.stop = stop;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.category = category;
    }

    @Override
    public final String toString() {
        String title = this.title;
        String subtitle = this.subtitle;
        String description = this.description;
        final long start = this.start;
        // Appends every field in declaration order, and a null string prints as "null".
        StringBuilder builder = new StringBuilder("Programme(start=");
        builder.append(start);
        builder.append(", stop=");
        builder.append(this.stop);
        builder.append(", title=");
        builder.append(title);
        builder.append(", subtitle=");
        builder.append(subtitle);
        builder.append(", description=");
        builder.append(description);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals checks them, multiplying by 31 between
        // steps. Stop and title go through the helper calls, then each nullable string adds 0 when
        // null. With subtitle, description and category all null, the last steps reduce to
        // withTitle multiplied by 31 twice.
        int hash = Long.hashCode(this.start) * 31;
        int withTitle = app.hashing.HashSupport.combine(app.discovery.DataClassSupport.hashLong(this.stop, hash, 31), 31, this.title);
        String subtitle = this.subtitle;
        int withSubtitle = (withTitle + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        String description = this.description;
        int withDescription = (withSubtitle + (description == null ? 0 : description.hashCode())) * 31;
        String category = this.category;
        return withDescription + (category != null ? category.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Programme)) {
            return false;
        }
        Programme programme = (Programme) other;
        // The two times are compared first. Title is compared with equals directly, so it must not
        // be null, while the three optional strings go through a7.k_2.b.
        if (this.start != programme.start) {
            return false;
        }
        if (this.stop != programme.stop) {
            return false;
        }
        if (!this.title.equals(programme.title)) {
            return false;
        }
        if (!a7.k_2.b(this.subtitle, programme.subtitle)) {
            return false;
        }
        if (!a7.k_2.b(this.description, programme.description)) {
            return false;
        }
        if (!a7.k_2.b(this.category, programme.category)) {
            return false;
        }
        return true;
    }
}

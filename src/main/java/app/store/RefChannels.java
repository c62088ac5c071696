/*
 * Immutable value holding a reference channel's id, country, categories, nsfw number and logo,
 * with equals, hashCode and toString based on those values.
 */
package app.store;

import app.discovery.SqlHelper;
import flutter.engine.TextUtil;
import kotlin.jvm.internal.Intrinsics;

public final class RefChannels {
    public final String categories;
    public final String country;
    public final String logo;
    public final long nsfw;
    public final String refId;

    /**
     * Takes nsfw first and refId second, unlike the field order. Only categories is null-checked,
     * so country and logo may be null. equals and hashCode call methods on refId directly, so they
     * need refId to be non-null.
     */
    public RefChannels(long nsfw, String refId, String country, String categories, String logo) {
        categories.getClass();
        this.refId = refId;
        this.country = country;
        this.categories = categories;
        this.nsfw = nsfw;
        this.logo = logo;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefChannels)) {
            return false;
        }
        RefChannels refChannels = (RefChannels) obj;
        return this.refId.equals(refChannels.refId) && Intrinsics.areEqual(this.country, refChannels.country) && Intrinsics.areEqual(this.categories, refChannels.categories) && this.nsfw == refChannels.nsfw && Intrinsics.areEqual(this.logo, refChannels.logo);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds in refId, country, categories, nsfw and logo in that order, and a null country or
        // logo adds 0.
        int iHashCode = this.refId.hashCode() * 31;
        String country = this.country;
        int hash = SqlHelper.hashLong(this.nsfw, TextUtil.hashString((iHashCode + (country == null ? 0 : country.hashCode())) * 31, 31, this.categories), 31);
        String logo = this.logo;
        return hash + (logo != null ? logo.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints refId under the label id.
        StringBuilder sb = TextUtil.builderOf("RefChannels(id=", this.refId, ", country=", this.country, ", categories=");
        sb.append(this.categories);
        sb.append(", nsfw=");
        sb.append(this.nsfw);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(")");
        return sb.toString();
    }
}

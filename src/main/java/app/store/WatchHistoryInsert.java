/*
 * Captures the values for one 28-parameter insert and binds them to a StatementBinder when
 * invoked. Each field maps to a fixed zero-based index, from rowId at 0 to score at 27, so the
 * field order in invoke must match the column order of the SQL statement. invoke returns Unit and
 * can be passed wherever a Kotlin Function1 callback is expected.
 */
package app.store;

import app.discovery.RowHelpers;
import kotlin.Unit;
import s2.StatementBinder;
import kotlin.jvm.functions.Function1;

public final class WatchHistoryInsert implements Function1 {
    public final long rowId;
    public final String name;
    public final long createdAt;
    public final String kind;
    public final String slug;
    public final String title;
    public final String subtitle;
    public final String overview;
    public final String imageUrl;
    public final String backdrop;
    public final String genres;
    public final String network;
    public final String status;
    public final Long ratingCount;
    public final String language;
    public final long runtime;
    public final String country;
    public final long releasedAt;
    public final String trailerUrl;
    public final String homepage;
    public final String tagline;
    public final String certificate;
    public final Long votes;
    public final String provider;
    public final String director;
    public final String writer;
    public final String notes;
    public final Long score;

    /**
     * Arguments are stored as given, with no null checks, so any String field may reach the binder
     * as null.
     */
    public WatchHistoryInsert(long j, String str, long j2, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, Long l, String str12, long j3, String str13, long j4, String str14, String str15, String str16, String str17, Long l2, String str18, String str19, String str20, String str21, Long l3) {
        this.rowId = j;
        this.name = str;
        this.createdAt = j2;
        this.kind = str2;
        this.slug = str3;
        this.title = str4;
        this.subtitle = str5;
        this.overview = str6;
        this.imageUrl = str7;
        this.backdrop = str8;
        this.genres = str9;
        this.network = str10;
        this.status = str11;
        this.ratingCount = l;
        this.language = str12;
        this.runtime = j3;
        this.country = str13;
        this.releasedAt = j4;
        this.trailerUrl = str14;
        this.homepage = str15;
        this.tagline = str16;
        this.certificate = str17;
        this.votes = l2;
        this.provider = str18;
        this.director = str19;
        this.writer = str20;
        this.notes = str21;
        this.score = l3;
    }

    @Override
    public final Object invoke(Object obj) {
        StatementBinder statementBinder = (StatementBinder) obj;
        // rowId alone is bound through RowHelpers.bindLong, which takes the binder, the value and
        // then the index, rather than through the binder's own method.
        RowHelpers.bindLong(statementBinder, this.rowId, 0);
        // The argument order differs by method: bindString takes the value and then the index,
        // while bindLong takes the index and then the value.
        statementBinder.bindString(this.name, 1);
        statementBinder.bindLong(2, this.createdAt);
        statementBinder.bindString(this.kind, 3);
        statementBinder.bindString(this.slug, 4);
        statementBinder.bindString(this.title, 5);
        statementBinder.bindString(this.subtitle, 6);
        statementBinder.bindString(this.overview, 7);
        statementBinder.bindString(this.imageUrl, 8);
        statementBinder.bindString(this.backdrop, 9);
        statementBinder.bindString(this.genres, 10);
        statementBinder.bindString(this.network, 11);
        statementBinder.bindString(this.status, 12);
        // ratingCount, votes and score are boxed Long fields, unlike the primitive createdAt,
        // runtime and releasedAt, so they may hold null when passed to bindLong.
        statementBinder.bindLong(13, this.ratingCount);
        statementBinder.bindString(this.language, 14);
        statementBinder.bindLong(15, this.runtime);
        statementBinder.bindString(this.country, 16);
        statementBinder.bindLong(17, this.releasedAt);
        statementBinder.bindString(this.trailerUrl, 18);
        statementBinder.bindString(this.homepage, 19);
        statementBinder.bindString(this.tagline, 20);
        statementBinder.bindString(this.certificate, 21);
        statementBinder.bindLong(22, this.votes);
        statementBinder.bindString(this.provider, 23);
        statementBinder.bindString(this.director, 24);
        statementBinder.bindString(this.writer, 25);
        statementBinder.bindString(this.notes, 26);
        statementBinder.bindLong(27, this.score);
        return Unit.INSTANCE;
    }
}

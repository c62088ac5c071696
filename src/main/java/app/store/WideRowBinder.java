/*
 * Binds thirteen values into a prepared statement at indexes 0 to 12, in field declaration order,
 * mixing long, String and boxed Long values. Any statement that uses it must list its thirteen ?
 * in exactly this order.
 */
package app.store;

import app.discovery.DataClassHelpers;

public final class WideRowBinder implements z6.e_2 {
    public final long id;
    public final String key;
    public final long sourceId;
    public final long seenSeq;
    public final String host;
    public final String model;
    public final String box;
    public final Long port;
    public final String name;
    public final Long syncedAt;
    public final String logo;
    public final String country;
    public final Long seenAt;

    public WideRowBinder(long id, String key, long sourceId, long seenSeq, String host, String model, String box, Long port, String name, Long syncedAt, String logo, String country, Long seenAt) {
        this.id = id;
        this.key = key;
        this.sourceId = sourceId;
        this.seenSeq = seenSeq;
        this.host = host;
        this.model = model;
        this.box = box;
        this.port = port;
        this.name = name;
        this.syncedAt = syncedAt;
        this.logo = logo;
        this.country = country;
        this.seenAt = seenAt;
    }

    @Override
    public final Object a(Object obj) {
        s2.h_2 statementBinder = (s2.h_2) obj;
        // id goes through DataClassHelpers.bindLong with index 0 instead of a direct b call; every
        // later index is bound in place.
        DataClassHelpers.bindLong(statementBinder, this.id, 0);
        statementBinder.d(this.key, 1);
        statementBinder.b(2, this.sourceId);
        statementBinder.b(3, this.seenSeq);
        statementBinder.d(this.host, 4);
        statementBinder.d(this.model, 5);
        statementBinder.d(this.box, 6);
        // port, syncedAt and seenAt are boxed Longs passed straight to b at indexes 7, 9 and 12.
        // The strings use d(value, index), so keep each index in step with its ?.
        statementBinder.b(7, this.port);
        statementBinder.d(this.name, 8);
        statementBinder.b(9, this.syncedAt);
        statementBinder.d(this.logo, 10);
        statementBinder.d(this.country, 11);
        statementBinder.b(12, this.seenAt);
        return k6.x_2.a;
    }
}

/*
 * Holds two strings and, depending on kind, either binds them as parameters of a prepared
 * statement or appends them as search clauses to a JSON array. Kinds 0 to 3 take a StatementBinder
 * and any other kind takes a JsonArrayBuilder, so the caller must pass the object type that
 * matches the kind or the cast fails.
 */
package app.store;

import core.UnitValue;
import function.Consumer;
import sql.StatementBinder;

import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class ChannelSearchBinder implements Consumer {
    /**
     * Chooses the branch in apply; among the statement kinds only 1 binds differently, and every
     * value from 4 up, or below 0, selects the JSON branch.
     */
    public final int kind;
    public final String first;
    public final String second;

    public ChannelSearchBinder(int kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // function.Consumer
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                StatementBinder statement = (StatementBinder) obj;
                statement.getClass();
                statement.bindString(this.first, 0);
                statement.bindString(this.second, 1);
                return UnitValue.INSTANCE;
            }
            case 1: {
                StatementBinder statement = (StatementBinder) obj;
                statement.getClass();
                String first = this.first;
                // Kind 1 reuses first as a third parameter for a statement with three
                // placeholders: with first "a" and second "b" it binds a, b, a at indexes 0, 1, 2.
                statement.bindString(first, 0);
                statement.bindString(this.second, 1);
                statement.bindString(first, 2);
                return UnitValue.INSTANCE;
            }
            case 2: {
                StatementBinder statement = (StatementBinder) obj;
                statement.getClass();
                statement.bindString(this.first, 0);
                statement.bindString(this.second, 1);
                return UnitValue.INSTANCE;
            }
            case 3: {
                StatementBinder statement = (StatementBinder) obj;
                statement.getClass();
                statement.bindString(this.first, 0);
                statement.bindString(this.second, 1);
                return UnitValue.INSTANCE;
            }
            default: {
                JsonArrayBuilder multipart = (JsonArrayBuilder) obj;
                multipart.getClass();
                JsonArrayBuilder parts = multipart;
                String first = this.first;
                // A null string adds no element, so the array gets zero, one or two objects; each
                // object pairs a fields entry built by FieldSetter with the query text.
                if (first != null) {
                    JsonObjectBuilder matchIndex = new JsonObjectBuilder();
                    JsonElementBuildersKt.putJsonObject(matchIndex, "fields", new FieldSetter(18));
                    JsonElementBuildersKt.put(matchIndex, "query", first);
                    parts.add(matchIndex.build());
                }
                String second = this.second;
                if (second != null) {
                    JsonObjectBuilder matchIndex2 = new JsonObjectBuilder();
                    JsonElementBuildersKt.putJsonObject(matchIndex2, "fields", new FieldSetter(19));
                    JsonElementBuildersKt.put(matchIndex2, "query", second);
                    parts.add(matchIndex2.build());
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}

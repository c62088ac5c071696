/*
 * Encodes the five host-API records for Flutter's message channel. writeValue writes a type byte,
 * then the record's fields as one List, and encodes that List through writeValue itself. Nested
 * records, such as ActionData.item or the EntryData in ItemData.entries, therefore follow the same
 * rules. readValueOfType reverses this: it reads the List with readValue and rebuilds the record
 * by position. Nulls are checked with getClass() and types with casts, so a malformed payload
 * fails with NullPointerException or ClassCastException instead of yielding a partly filled
 * record.
 */
package app.discovery;

import io.flutter.plugin.common.StandardMessageCodec;

import kotlin.collections.CollectionsKt;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Extends the base codec with five types. Each is written as a type byte followed by one List
 * whose positions the reader decodes by index, so reader and writer orders must stay in step.
 */
public final class HostApiCodec extends StandardMessageCodec {
    @Override
    public final Object readValueOfType(byte opCode, ByteBuffer buffer) {
        // Throws on a null buffer before anything is read.
        buffer.getClass();
        // opCode is a signed byte, so the 129 to 133 written below arrive as -127 to -123 (129 -
        // 256 = -127).
        if (opCode == -127) {
            // StreamData
            Object message = readValue(buffer);
            List list = message instanceof List ? (List) message : null;
            // A payload that is not a List makes the method return null instead of throwing.
            if (list != null) {
                // A List shorter than the fields read here throws IndexOutOfBoundsException from
                // list.get.
                Object url = list.get(0);
                // Required fields fail with a NullPointerException when null. Fields read without
                // getClass() may be null.
                url.getClass();
                String str = (String) url;
                // userAgent and referrer may be null. A non-null value that is not a String fails
                // the cast.
                String str2 = (String) list.get(1);
                return new StreamData(str, str2, (String) list.get(2));
            }
        } else if (opCode == -126) {
            // EntryData
            Object message = readValue(buffer);
            List list = message instanceof List ? (List) message : null;
            if (list != null) {
                // key, title and url at indexes 0 to 2 are required. Indexes 3 to 10 may be null.
                // Indexes 11 and 12 are required again.
                Object key = list.get(0);
                key.getClass();
                String str = (String) key;
                Object title = list.get(1);
                title.getClass();
                String str2 = (String) title;
                Object url = list.get(2);
                url.getClass();
                String str3 = (String) url;
                Long l = (Long) list.get(3);
                Long l2 = (Long) list.get(4);
                String str4 = (String) list.get(5);
                String str5 = (String) list.get(6);
                String str6 = (String) list.get(7);
                String str7 = (String) list.get(8);
                Long l3 = (Long) list.get(9);
                String str8 = (String) list.get(10);
                Object posMs = list.get(11);
                posMs.getClass();
                // Numeric fields must arrive as Long. Any other boxed type fails the cast.
                long longValue = ((Long) posMs).longValue();
                Object watched = list.get(12);
                // watched is cast to Boolean, so the sender must send a boolean; a number such as
                // 1 fails the cast.
                watched.getClass();
                return new EntryData(str, str2, str3, l, l2, str4, str5,
                        str6, str7, l3, str8, longValue, (Boolean) watched);
            }
        } else if (opCode == -125) {
            // ItemData
            Object message = readValue(buffer);
            List list = message instanceof List ? (List) message : null;
            if (list != null) {
                // key, kind and title at indexes 0 to 2 are required. image, description, year and
                // now at 3 to 6 may be null.
                Object key = list.get(0);
                key.getClass();
                String str = (String) key;
                Object kind = list.get(1);
                kind.getClass();
                String str2 = (String) kind;
                Object title = list.get(2);
                title.getClass();
                String str3 = (String) title;
                String str4 = (String) list.get(3);
                String str5 = (String) list.get(4);
                String str6 = (String) list.get(5);
                String str7 = (String) list.get(6);
                Object entries = list.get(7);
                entries.getClass();
                // The lists are taken as they are. readValue has already decoded their elements,
                // so nested 130 and 129 records arrive as EntryData and StreamData.
                List list2 = (List) entries;
                Object streams = list.get(8);
                streams.getClass();
                List list3 = (List) streams;
                Object addedAtMs = list.get(9);
                addedAtMs.getClass();
                // addedAt at index 9 is required and must be a Long.
                long longValue = ((Long) addedAtMs).longValue();
                return new ItemData(str, str2, str3, str4,
                        str5, str6, str7, list2, list3, longValue);
            }
        } else if (opCode == -124) {
            // ActionData
            Object message = readValue(buffer);
            List list = message instanceof List ? (List) message : null;
            if (list != null) {
                // id, op and from are required. item at 3 and entry at 4 may be null. item must
                // already be an ItemData, which readValue yields for a nested 131 record.
                Object id = list.get(0);
                id.getClass();
                String str = (String) id;
                Object op = list.get(1);
                op.getClass();
                String str2 = (String) op;
                Object from = list.get(2);
                from.getClass();
                return new ActionData(str, str2, (String) from, (ItemData) list.get(3),
                        (String) list.get(4));
            }
        } else if (opCode == -123) {
            // PlanData
            Object message = readValue(buffer);
            List list = message instanceof List ? (List) message : null;
            if (list != null) {
                // planId, title and kind at 0 to 2 are required, image at 3 may be null, and
                // startTime at 4 is required.
                Object planId = list.get(0);
                planId.getClass();
                String str = (String) planId;
                Object title = list.get(1);
                title.getClass();
                String str2 = (String) title;
                Object kind = list.get(2);
                kind.getClass();
                String str3 = (String) kind;
                String str4 = (String) list.get(3);
                Object startTimeMs = list.get(4);
                startTimeMs.getClass();
                // The constructor takes the start time first, while the list carries it at index
                // 4.
                return new PlanData(((Long) startTimeMs).longValue(), str, str2, str3, str4);
            }
        } else {
            // Type bytes other than these five are decoded by the base codec.
            return super.readValueOfType(opCode, buffer);
        }
        // Reached only when one of the five codes carried a payload that is not a List.
        return null;
    }

    @Override
    public final void writeValue(ByteArrayOutputStream stream, Object obj) {
        if (obj instanceof StreamData) {
            // 129 to 133 must match the reader's -127 to -123 cases one for one.
            stream.write(129);
            StreamData streamData = (StreamData) obj;
            // The list order is the index order the reader expects: url 0, user agent 1, referrer
            // 2.
            writeValue(stream, CollectionsKt.listOf(streamData.url, streamData.userAgent, streamData.referrer));
        } else if (obj instanceof EntryData) {
            stream.write(130);
            EntryData entryData = (EntryData) obj;
            // The reader takes position and watched flag at indexes 11 and 12 and treats both as
            // required.
            writeValue(stream, CollectionsKt.listOf(entryData.key, entryData.title, entryData.url,
                    entryData.season, entryData.number, entryData.image,
                    entryData.userAgent, entryData.referrer, entryData.subtitleUrl,
                    entryData.durationMs, entryData.description,
                    entryData.positionMs, entryData.watched));
        } else if (obj instanceof ItemData) {
            stream.write(131);
            ItemData itemData = (ItemData) obj;
            // now at index 6 is read back as a nullable String. entries and streams are encoded
            // element by element through this same writeValue.
            writeValue(stream, CollectionsKt.listOf(itemData.key, itemData.kind, itemData.title,
                    itemData.image, itemData.description, itemData.year,
                    itemData.now, itemData.entries, itemData.streams,
                    itemData.addedAt));
        } else if (obj instanceof ActionData) {
            stream.write(132);
            ActionData actionData = (ActionData) obj;
            // item at index 3 is nested as its own 131 record, which the reader casts back to
            // ItemData.
            writeValue(stream, CollectionsKt.listOf(actionData.id, actionData.op,
                    actionData.from, actionData.item, actionData.entry));
        } else if (obj instanceof PlanData) {
            stream.write(133);
            PlanData planData = (PlanData) obj;
            // The order here is planId, title, kind, image, startTime. It must match the reader's
            // indexes 0 to 4, not the constructor's argument order.
            writeValue(stream, CollectionsKt.listOf(planData.planId, planData.title,
                    planData.kind, planData.image, planData.startTime));
        } else {
            // Values that are not one of the five types use the base encoding.
            super.writeValue(stream, obj);
        }
    }
}

/*
 * Runs several two-argument callbacks behind E, chosen by kind, with captured cast to the type
 * that kind needs. Kind 0 posts or refreshes a recording's notification, kind 2 hands its
 * arguments to the captured object's i.Y, and kind 3 copies header values through E on the
 * captured object. Kinds 4 and 5 find the next delimiter in a string and return a pair of position
 * and matched length, or null. Kind 1 and any kind above 5 clamp a Function2 result at zero.
 */
package app.license;

import app.notify.NotificationItem;
import app.notify.RowCache;
import app.store.AppQueries;
import app.store.TableQueries;
import app.store.TvSourceQuery;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class LambdaAdapter implements z6.g_2 {
    public final int kind;
    public final Object captured;

    public LambdaAdapter(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object E(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                ApiClient client = (ApiClient) this.captured;
                Recording recording = (Recording) first;
                boolean suppressed = ((Boolean) second).booleanValue();
                AppQueries database = client.database.appQueries;
                long recordingId = recording.recordingId;
                // Reuses the id stored for this recording, so repeated calls for one recording
                // post under one id; only when the lookup gives null is a new id taken from
                // client.ids.
                Long stored = (Long) new TvSourceQuery(database, recordingId, new TableQueries(23), 7).z0();
                long notificationId = stored != null ? stored.longValue() : client.ids.next();
                // When suppressed is true, only the id lookup runs and nothing is posted.
                if (!suppressed) {
                    RowCache notifier = client.notifier;
                    long bytes = recording.bytes;
                    String error = recording.error;
                    // A recording counts as done only in state DONE with no error; DONE with an
                    // error gives false.
                    boolean done = recording.state == RecordingState.DONE && error == null;
                    long startedAt = recording.startedAt;
                    // Locale.ROOT keeps the formatted digits independent of the device locale.
                    String startTime = new SimpleDateFormat("yyyy-MM-dd HH-mm", Locale.ROOT).format(new Date(startedAt));
                    String startTime2 = v9.p_2.F0(' ', startTime, startTime);
                    // Every dash in F0's result becomes a colon, so a time part of 21-05 reads
                    // 21:05.
                    String startTime3 = startTime2.replace('-', ':');
                    Long endedAt = recording.endedAt;
                    // A recording with no end time uses the current value of client.clock, so its
                    // span runs up to that reading.
                    long endMillis = endedAt != null ? endedAt.longValue() : ((Number) client.clock.d()).longValue();
                    String endTime = new SimpleDateFormat("yyyy-MM-dd HH-mm", Locale.ROOT).format(new Date(endMillis));
                    String endTime2 = v9.p_2.F0(' ', endTime, endTime);
                    String endTime3 = endTime2.replace('-', ':');
                    String size = ApiClient.formatBytes(bytes);
                    // The title joins title and subtitle with an en dash, leaving the subtitle out
                    // when it is null or when v9.p_2.o0 holds for it. The body joins channel, time
                    // span, size and error with a middle dot, leaving the size out when bytes is 0
                    // or less. Null entries go through l6.i_2.h0 before joining.
                    notifier.y("recording", u9.a_2.S(new NotificationItem(l6.n_2.K0(l6.i_2.h0(new String[]{recording.title, recording.subtitle != null && !v9.p_2.o0(recording.subtitle) ? recording.subtitle : null}), " – ", null, null, null, 62), l6.n_2.K0(l6.i_2.h0(new String[]{recording.channelName, startTime3 + "–" + endTime3, bytes <= 0 ? null : size, error}), " · ", null, null, null, 62), done)), notificationId);
                }
                return k6.x_2.a;
            }
            case 2: {
                e5.i0_2 connection = (e5.i0_2) this.captured;
                String name = (String) first;
                List list = (List) second;
                connection.i.Y(name, list);
                return k6.x_2.a;
            }
            case 3: {
                u4.f_2 headers = (u4.f_2) this.captured;
                String name = (String) first;
                List values = (List) second;
                // Content-Length and Content-Type are skipped entirely, so they never reach the
                // captured headers.
                if (!"Content-Length".equals(name) && !"Content-Type".equals(name)) {
                    // Names in t4.j_2.a get one E call per value. Other names get a single call
                    // with all values joined by "; " for Cookie and by a comma otherwise, so
                    // Accept with values a and b becomes "a,b" unless Accept is in that set.
                    if (t4.j_2.a.contains(name)) {
                        for (String value : (Iterable<String>) values) {
                            headers.E(name, value);
                        }
                    } else {
                        headers.E(name, l6.n_2.K0(values, "Cookie".equals(name) ? "; " : ",", null, null, null, 62));
                    }
                }
                return k6.x_2.a;
            }
            case 4: {
                char[] delimiterChars = (char[]) this.captured;
                CharSequence string = (CharSequence) first;
                int startIndex = ((Integer) second).intValue();
                // The match is a single character, so the length returned is always 1, and a
                // negative index gives null.
                int index = v9.p_2.n0(string, delimiterChars, startIndex, false);
                return index < 0 ? null : new kotlin.Pair(Integer.valueOf(index), Integer.valueOf(1));
            }
            case 5: {
                List delimiters = (List) this.captured;
                CharSequence string = (CharSequence) first;
                int startIndex = (Integer) second;
                int size = delimiters.size();
                kotlin.Pair result = null;
                kotlin.Pair match;
                found: {
                    // With exactly one delimiter, the search goes to v9.p_2.m0 and the delimiter
                    // is kept for its length. An empty list takes the other path, where no
                    // position matches, so the result is null.
                    if (size == 1) {
                        String delimiter = (String) l6.n_2.V0(delimiters);
                        int index = v9.p_2.m0(string, delimiter, startIndex, false, 4);
                        if (index >= 0) {
                            match = new kotlin.Pair(Integer.valueOf(index), delimiter);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0. The range runs to string.length()
                        // inclusive, so the position just past the end is also tried.
                        startIndex = startIndex < 0 ? 0 : startIndex;
                        kotlin.ranges.IntRange indices = new kotlin.ranges.IntRange(startIndex, string.length());
                        boolean plainString = string instanceof String;
                        int step = indices.getStep();
                        int last = indices.getLast();
                        if (plainString) {
                            // The IntRange step is 1, so this is a forward walk; a start beyond
                            // the length gives an empty range and null.
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    // At each position, delimiters are tried in list order and the
                                    // first match wins, not the longest: in "a, b" with [",", ",
                                    // "] the result is position 1 with length 1.
                                    Iterator iterator = delimiters.iterator();
                                    Object candidate;
                                    String text;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        text = (String) candidate;
                                    } while (!text.regionMatches(0, (String) string, startIndex, text.length()));
                                    String matched = (String) candidate;
                                    if (matched != null) {
                                        match = new kotlin.Pair(Integer.valueOf(startIndex), matched);
                                        break found;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                // A sequence that is not a String is compared through v9.p_2.v0
                                // instead of regionMatches; the search order is the same.
                                Iterator iterator = delimiters.iterator();
                                Object candidate;
                                String text;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    text = (String) candidate;
                                } while (!v9.p_2.v0(text, 0, string, startIndex, text.length(), false));
                                String matched = (String) candidate;
                                if (matched != null) {
                                    match = new kotlin.Pair(Integer.valueOf(startIndex), matched);
                                    break found;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                if (match != null) {
                    Object position = match.getFirst();
                    // The second value of the pair changes from the matched delimiter to its
                    // length, so (1, ", ") becomes (1, 2).
                    Integer length = ((String) match.getSecond()).length();
                    result = new kotlin.Pair(position, length);
                }
                return result;
            }
            default: {
                kotlin.jvm.functions.Function2 aggregator = (kotlin.jvm.functions.Function2) this.captured;
                w4.n0_2 element = (w4.n0_2) first;
                Integer index = (Integer) second;
                // Reached by kind 1 and by every kind above 5. A negative aggregator result is
                // clamped, so -5 gives 0 while 7 stays 7; the result must be a Number or the cast
                // fails.
                return Long.valueOf(Math.max(((Number) aggregator.invoke(element, index)).longValue(), 0));
            }
        }
    }
}

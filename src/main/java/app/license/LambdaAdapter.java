package app.license;

import app.notify.NotificationItem;
import app.store.AppQueries;
import app.store.TableQueries;
import app.store.TvSourceQuery;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The kind value selects the behaviour, and captured must have the type that kind casts to.
 */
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
                TvClient client = (TvClient) this.captured;
                Recording recording = (Recording) first;
                boolean suppressed = ((Boolean) second).booleanValue();
                AppQueries database = client.database.appQueries;
                long recordingId = recording.recordingId;
                // A stored value for this recording is reused; when none exists, a fresh one comes
                // from client.ids. It is passed last to notifier.y.
                Long stored = (Long) new TvSourceQuery(database, recordingId, new TableQueries(23), 7).z0();
                long timeout = stored != null ? stored.longValue() : client.ids.next();
                // Suppressed calls still resolve the value above but post no notification.
                if (!suppressed) {
                    o5.b_2 notifier = client.notifier;
                    long bytes = recording.bytes;
                    String error = recording.error;
                    // A recording counts as done only when its state is DONE and it carries no
                    // error.
                    boolean done = recording.state == RecordingState.DONE && error == null;
                    long startedAt = recording.startedAt;
                    // Locale.ROOT keeps the digits and format independent of the device locale.
                    String startTime = new SimpleDateFormat("yyyy-MM-dd HH-mm", Locale.ROOT).format(new Date(startedAt));
                    String startTime2 = v9.p_2.F0(' ', startTime, startTime);
                    // Every '-' that remains after v9.p_2.F0 becomes ':'.
                    String startTime3 = startTime2.replace('-', ':');
                    Long endedAt = recording.endedAt;
                    // A recording without endedAt uses the current clock value, so the range runs
                    // up to now.
                    long endMillis = endedAt != null ? endedAt.longValue() : ((Number) client.clock.d()).longValue();
                    String endTime = new SimpleDateFormat("yyyy-MM-dd HH-mm", Locale.ROOT).format(new Date(endMillis));
                    String endTime2 = v9.p_2.F0(' ', endTime, endTime);
                    String endTime3 = endTime2.replace('-', ':');
                    String size = TvClient.formatBytes(bytes);
                    // The title line joins title and subtitle with " – ". The subtitle is passed
                    // as null when it is null or v9.p_2.o0 holds. The detail line joins with " · "
                    // and passes null for size when bytes <= 0.
                    notifier.y("recording", u9.a_2.S(new NotificationItem(l6.n_2.K0(l6.i_2.h0(new String[]{recording.title, recording.subtitle != null && !v9.p_2.o0(recording.subtitle) ? recording.subtitle : null}), " – ", null, null, null, 62), l6.n_2.K0(l6.i_2.h0(new String[]{recording.channelName, startTime3 + "–" + endTime3, bytes <= 0 ? null : size, error}), " · ", null, null, null, 62), done)), timeout);
                }
                return k6.x_2.a;
            }
            case 1: {
                da.g_2 collector = (da.g_2) this.captured;
                int count = (Integer) first;
                o6.f_2 element = (o6.f_2) second;
                o6.g_2 key = element.getKey();
                o6.f_2 collected = collector.n.V(key);
                // For the job key, this walks up from the emitting job through ea.s_2 parents
                // until it reaches the collector's job. Any other outcome means the emission came
                // from a different coroutine.
                if (key == z9.x_2.k) {
                    z9.d1_2 expectedJob = (z9.d1_2) collected;
                    z9.d1_2 actualJob = (z9.d1_2) element;
                    // climb through scope coroutines to the job that actually emits
                    while (true) {
                        if (actualJob == null) {
                            actualJob = null;
                            break;
                        }
                        if (actualJob == expectedJob || !(actualJob instanceof ea.s_2)) {
                            break;
                        }
                        z9.o_2 jobState = (z9.o_2) z9.k1_2.k.get((ea.s_2) actualJob);
                        if (jobState != null) {
                            actualJob = jobState.getParent();
                            continue;
                        }
                        actualJob = null;
                    }
                    if (actualJob != expectedJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + actualJob + ", expected child of " + expectedJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    } else if (expectedJob != null) {
                        count++;
                    }
                } else if (element != collected) {
                    // A mismatched element drops count to Integer.MIN_VALUE, so later increments
                    // keep the total negative.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return Integer.valueOf(count);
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
                // Content-Length and Content-Type are never copied here.
                if (!"Content-Length".equals(name) && !"Content-Type".equals(name)) {
                    // Names in t4.j_2.a get one header per value. Other headers are joined, so
                    // values [a, b] become "a,b", or "a; b" for Cookie.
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
                int index = v9.p_2.n0(string, delimiterChars, startIndex, false);
                // Returns the position of the first character from delimiterChars at or after
                // startIndex, paired with length 1, or null when none is found.
                return index < 0 ? null : new k6.i_2(Integer.valueOf(index), Integer.valueOf(1));
            }
            case 5: {
                List delimiters = (List) this.captured;
                CharSequence string = (CharSequence) first;
                int startIndex = (Integer) second;
                int size = delimiters.size();
                k6.i_2 result = null;
                k6.i_2 match;
                found: {
                    // A single delimiter is searched for directly with v9.p_2.m0.
                    if (size == 1) {
                        String delimiter = (String) l6.n_2.V0(delimiters);
                        int index = v9.p_2.m0(string, delimiter, startIndex, false, 4);
                        if (index >= 0) {
                            match = new k6.i_2(Integer.valueOf(index), delimiter);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0. Positions run up to string.length()
                        // inclusive, and an empty delimiter matches at the first position tried.
                        startIndex = startIndex < 0 ? 0 : startIndex;
                        e7.c_2 indices = new e7.e_2(startIndex, string.length(), 1);
                        boolean plainString = string instanceof String;
                        int step = indices.l;
                        int last = indices.k;
                        if (plainString) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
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
                                        match = new k6.i_2(Integer.valueOf(startIndex), matched);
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
                                    match = new k6.i_2(Integer.valueOf(startIndex), matched);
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
                    Object position = match.j;
                    Integer length = ((String) match.k).length();
                    // The result pairs the match position with the matched delimiter's length.
                    result = new k6.i_2(position, length);
                }
                return result;
            }
            default: {
                da.f_2 aggregator = (da.f_2) this.captured;
                w4.n0_2 element = (w4.n0_2) first;
                Integer index = (Integer) second;
                // Negative aggregator results are clamped, so -5 becomes 0.
                return Long.valueOf(Math.max(((Number) aggregator.E(element, index)).longValue(), 0));
            }
        }
    }
}

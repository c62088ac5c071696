/*
 * A comparator with four orderings chosen by mode. It orders JSON objects by track number, map
 * entries by Integer key, SortableItem by sortKey, and podcast episodes by timestamp with the
 * arguments swapped.
 */
package app.xtream.sync;

import e3.PodcastEpisode;
import e3.SortableItem;

import java.util.Comparator;
import java.util.Map;

import o5.a_2;

import kotlinx.serialization.json.JsonObject;

import v9.p_2;
import kotlin.text.StringsKt;

public final class SortKeyComparator implements Comparator {

    public final int mode;

    public SortKeyComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                // A missing tag, or text that is not a base-10 integer, falls back to
                // Integer.MAX_VALUE on either side, giving such items the largest key. For
                // example, "3/12" against "bonus" compares 3 with Integer.MAX_VALUE.
                Integer fallback = Integer.MAX_VALUE;
                JsonObject items = (JsonObject) obj;
                String tag = TrackTags.tag(items, "track");
                Integer secondNumber = null;
                String number;
                Integer firstNumber;
                // A value like "3/12" sorts by the part before the slash
                if (tag != null && (number = p_2.N0(p_2.J0('/', tag, tag)).toString()) != null) {
                    firstNumber = StringsKt.toIntOrNull(number, 10);
                } else {
                    firstNumber = null;
                }
                if (firstNumber == null) {
                    firstNumber = fallback;
                }
                String tag2 = TrackTags.tag((JsonObject) obj2, "track");
                if (tag2 != null) {
                    String number2 = p_2.N0(p_2.J0('/', tag2, tag2)).toString();
                    if (number2 != null) {
                        secondNumber = StringsKt.toIntOrNull(number2, 10);
                    }
                }
                return a_2.h(firstNumber, secondNumber != null ? secondNumber : fallback);
            }
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) obj2;
                // The keys are cast to Integer, so entries with other key types fail with
                // ClassCastException.
                return a_2.h((Integer) entry.getKey(), (Integer) entry2.getKey());
            case 2:
                return a_2.h(((SortableItem) obj).sortKey, ((SortableItem) obj2).sortKey);
            default:
                // Newest episode first
                PodcastEpisode podcastEpisode = (PodcastEpisode) obj2;
                Long time = podcastEpisode.timestamp;
                // The time of obj2 is passed first, and a null timestamp counts as 0, so undated
                // episodes get the smallest key.
                long otherTime = time != null ? time.longValue() : 0L;
                Long ownTime = ((PodcastEpisode) obj).timestamp;
                return a_2.h(Long.valueOf(otherTime), Long.valueOf(ownTime != null ? ownTime.longValue() : 0L));
        }
    }
}

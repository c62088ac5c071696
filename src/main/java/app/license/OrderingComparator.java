/*
 * One Comparator class in which kind, fixed at construction, selects the expected object type and
 * the value of each object passed to o5.a_2.h. Kinds cover channel slots by number, ChannelInfo by
 * the ChannelSortKey of the name, network interfaces by name pattern, EasyItem by addedAt,
 * EasySection by order, strings by '/' count, EpisodeCandidate and MvwEntry by timestamp, and
 * SearchHit by score.
 */
package app.license;

import app.easy.EasyItem;
import app.easy.EasySection;
import app.sellelio.EpisodeCandidate;
import app.sellelio.MvwEntry;
import app.search.SearchHit;
import app.store.ChannelSlot;
import java.net.NetworkInterface;
import java.util.Comparator;

public final class OrderingComparator implements Comparator {
    public final int kind;

    public OrderingComparator(int i2) {
        this.kind = i2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i2 = 0;
        switch (this.kind) {
            case 0:
                return o5.a_2.h(Long.valueOf(((ChannelSlot) obj).number), Long.valueOf(((ChannelSlot) obj2).number));
            case 1:
                return o5.a_2.h(ChannelSortKey.of(((ChannelInfo) obj).name), ChannelSortKey.of(((ChannelInfo) obj2).name));
            case 2:
                // Wireless and wired interfaces sort before all others.
                String name = ((NetworkInterface) obj).getName();
                String name2 = ((NetworkInterface) obj2).getName();
                // Each side maps to 0 when the "wlan" test or the "eth" test holds, and to 1
                // otherwise. The two expressions are written differently but give the same
                // mapping.
                return o5.a_2.h(Integer.valueOf((v9.x_2.b0(name, "wlan", false) || v9.x_2.b0(name, "eth", false)) ^ true ? 1 : 0), Integer.valueOf((!v9.x_2.b0(name2, "wlan", false) && !v9.x_2.b0(name2, "eth", false)) ^ true ? 0 : 1));
            case 3:
                obj.getClass();
                throw new ClassCastException();
            case 4:
                // obj2 is passed first here, the reverse of kinds 0, 1 and 5, so the addedAt order
                // comes out flipped.
                return o5.a_2.h(Long.valueOf(((EasyItem) obj2).addedAt), Long.valueOf(((EasyItem) obj).addedAt));
            case 5:
                return o5.a_2.h(((EasySection) obj).order, ((EasySection) obj2).order);
            // Example: "a/b" counts 1 and "a/b/c" counts 2. i2, still 0 from the top of the
            // method, serves as the index for the second string.
            case 6:
                // Orders paths by their number of '/' separators.
                String str = (String) obj;
                String str2 = (String) obj2;
                int length = str.length();
                int i3 = 0;
                int i4 = 0;
                for (int i5 = 0; i5 < length; i5++) {
                    if (str.charAt(i5) == '/') {
                        i4++;
                    }
                }
                int length2 = str2.length();
                while (i2 < length2) {
                    if (str2.charAt(i2) == '/') {
                        i3++;
                    }
                    i2++;
                }
                return o5.a_2.h(Integer.valueOf(i4), Integer.valueOf(i3));
            case 7:
                return o5.a_2.h(((EpisodeCandidate) obj).entry.timestamp, ((EpisodeCandidate) obj2).entry.timestamp);
            case 8:
                // Kinds 8 and 9 are identical and both pass obj2 first.
                return o5.a_2.h(Long.valueOf(((MvwEntry) obj2).timestamp), Long.valueOf(((MvwEntry) obj).timestamp));
            case 9:
                return o5.a_2.h(Long.valueOf(((MvwEntry) obj2).timestamp), Long.valueOf(((MvwEntry) obj).timestamp));
            // Every kind other than 0 to 9, negative values included, lands here and expects
            // SearchHit objects.
            default:
                return o5.a_2.h(((SearchHit) obj).score, ((SearchHit) obj2).score);
        }
    }
}

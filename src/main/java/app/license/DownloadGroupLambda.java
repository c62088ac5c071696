/*
 * Callback whose action, fixed at construction, selects what is done with the single argument.
 * Action 0 takes a list of media items, groups them under a long key read per item from the
 * database, turns each group into notification rows and stores every group in the row cache under
 * "download". Any other action treats the argument as a long and passes a ResponseWriter built
 * with it, in mode 0 or 1, to z9.c0_2.s together with the owner's scope. Every branch returns
 * kotlin.Unit.
 */
package app.license;

import app.i18n.Localizer;
import app.notify.RowCache;
import app.store.AppQueries;
import app.store.TvSourceQuery;
import app.store.TableQueries;
import app.notify.NotificationItem;
import license.ItemStatus;
import license.MediaItem;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DownloadGroupLambda implements z6.e_2 {
    public final int action;
    public final ApiClient owner;

    public DownloadGroupLambda(final ApiClient appContext, final int action) {
        this.action = action;
        this.owner = appContext;
    }

    @Override
    public final Object a(final Object o) {
        switch (this.action) {
            case 0 -> {
                final Iterable<MediaItem> list = (List<MediaItem>) o;
                // LinkedHashMap keeps groups in the order their keys first appear, so the cache
                // puts below follow the input order.
                final LinkedHashMap<Long, List<MediaItem>> linkedHashMap = new LinkedHashMap<>();
                for (final MediaItem next : list) {
                    final AppQueries queries = this.owner.database.queries;
                    final long id = next.id;
                    final Long n = (Long) new TvSourceQuery(queries, id, new TableQueries(23), 1).z0();
                    // When the lookup returns null, the key is the clock value read for that item,
                    // so items with no stored value share a group only if the clock returns the
                    // same value for each of them.
                    final long longValue = (n != null) ? n : this.owner.clock.now();
                    List<MediaItem> list2;
                    if ((list2 = linkedHashMap.get(longValue)) == null) {
                        list2 = new ArrayList<>();
                        linkedHashMap.put(longValue, list2);
                    }
                    list2.add(next);
                }
                for (final Map.Entry<Long, List<MediaItem>> entry : linkedHashMap.entrySet()) {
                    final long longValue2 = entry.getKey();
                    final Iterable<MediaItem> list3 = entry.getValue();
                    final RowCache cache = this.owner.cache;
                    final ArrayList<NotificationItem> list4 = new ArrayList<>(l6.p_2.s0(list3, 10));
                    final Iterator<MediaItem> iterator4 = list3.iterator();
                    while (iterator4.hasNext()) {
                        final MediaItem next2 = iterator4.next();
                        final Integer season = next2.season;
                        final Integer episode = next2.episode;
                        // The season/episode tag is built only when both numbers are present; if
                        // either is missing the tag is null.
                        final String s = season != null && episode != null
                                ? "S" + v9.p_2.t0(String.valueOf(season.intValue()), 2) + "E"
                                + v9.p_2.t0(String.valueOf(episode.intValue()), 2) : null;
                        final String showTitle = next2.showTitle;
                        final String episodeTitle = next2.episodeTitle;
                        String s2 = null;
                        // The episode title is kept only when it differs from the show title, so a
                        // title identical to the show name is not repeated in the row.
                        if (!episodeTitle.equals(showTitle)) {
                            s2 = episodeTitle;
                        }
                        // Finished items show their formatted size; any other status shows the
                        // item's error text, or a translated fallback when no error was recorded.
                        final boolean done = next2.status == ItemStatus.DONE;
                        String s3;
                        if (done) {
                            s3 = ApiClient.formatSize(next2.size);
                        }
                        else {
                            s3 = next2.error;
                            if (s3 == null) {
                                s3 = Localizer.translate("fehlgeschlagen");
                            }
                        }
                        // The row text combines show title, tag and episode title with " – " as
                        // separator, and the row's done flag mirrors the item status.
                        list4.add(new NotificationItem(l6.n_2.K0(l6.i_2.h0(new String[] { showTitle, s, s2 }), " – ", null, null, null, 62), s3, done));
                    }
                    // One cache entry is written per group key, each holding the rows for that
                    // group only.
                    cache.put("download", list4, longValue2);
                }
                return k6.x_2.a;
            }
            case 1 -> {
                // The unboxing cast requires a Long argument; a null or any other type fails here
                // before anything is handed off.
                final long longValue3 = (long)o;
                final ApiClient owner = this.owner;
                z9.c0_2.s(owner.scope, null, null, new ResponseWriter(0, null, null, owner, longValue3), 3);
                return k6.x_2.a;
            }
            default -> {
                final long longValue4 = (long)o;
                final ApiClient owner2 = this.owner;
                // Same as case 1 except that the ResponseWriter gets 1 instead of 0 as its first
                // argument; every action value other than 0 and 1 ends up here.
                z9.c0_2.s(owner2.scope, null, null, new ResponseWriter(1, null, null, owner2, longValue4), 3);
                return k6.x_2.a;
            }
        }
    }
}

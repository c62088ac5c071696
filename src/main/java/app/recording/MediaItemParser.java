/*
 * Converts the flat column values of one download row into a MediaItem. build maps the type string
 * to a MediaType and the syncId string to an ItemStatus by scanning each enum's entries, with a
 * fallback when nothing matches. It also narrows two Long values to Integer and builds a Progress
 * only when both of its required fields are present. ItemFactory passes its receiver in as the
 * parser argument.
 */
package app.recording;

import ea.BackgroundScope;

import app.bridge.DispatchHolder;

import kotlinx.coroutines.flow.StateFlowKt;

import app.data.AppDatabase;

import app.discovery.SearchCoroutine;

import java.util.ArrayList;

import l6.i_2;
import l6.v_2;

import app.license.DownloadGroupLambda;
import app.license.HomeLoader;
import license.ItemStatus;
import license.MediaItem;
import license.MediaType;
import app.license.Progress;
import app.license.SettingsLoader;

public final class MediaItemParser {
    /**
     * The database passed in at construction; it is the only constructor argument this class
     * keeps.
     */
    public final AppDatabase repository;

    static {
        i_2.v0(new String[]{"mp4", "m4v", "mkv", "avi", "mov", "ts", "webm", "mpg", "mpeg", "flv", "wmv", "mp3", "m4a", "aac", "ogg", "opus", "flac"});
    }

    public MediaItemParser(AppDatabase localMediaRepo, DispatchHolder sentryInitializer, kotlin.jvm.functions.Function0 crashReportingSmokeTester, BackgroundScope workers, kotlin.jvm.functions.Function2 provider, SettingsLoader metrics, HomeLoader apiBrowser, DownloadGroupLambda analyticsTester, SearchCoroutine offlineSyncer, SettingsLoader smokeTest) {
        this.repository = localMediaRepo;
        kotlinx.coroutines.sync.MutexKt.Mutex(false);
        new ArrayList<>();
        StateFlowKt.MutableStateFlow(v_2.j);
    }

    /**
     * Accepts nullable Long and String columns and fills in defaults: an unknown type becomes
     * MOVIE and an unknown status becomes FAILED. It never returns null.
     */
    public static final MediaItem build(MediaItemParser parser, long id, final String title, final String type, final String overview, final String origin, final Long sizeBytes, final Long durationMs, final String mimeType, final String author, final String album, final Long trackNumber, final String mediaUri, final String thumbnail, final String posterUri, final String language, final String resolution, final long createdAt, final Long editedAt, final String syncId, final String deviceId, final long lastModifiedEpochMs, final Long watchProgress, final Long progressDurationMs, final Long isCompleted, final Long categoryId) {
        MediaType.Companion.getClass();
        kotlin.enums.EnumEntries types = MediaType.ENTRIES;
        java.util.Iterator typeIterator = types.iterator();
        Object typeEntry;
        // Linear scan with case-sensitive String.equals against each entry's value. If the
        // iterator runs out, typeEntry is set to null, which triggers the MOVIE fallback below.
        do {
            if (!typeIterator.hasNext()) {
                typeEntry = null;
                break;
            }
            typeEntry = typeIterator.next();
        } while (!((MediaType) typeEntry).value.equals(type));
        final MediaType mediaType = (MediaType) typeEntry;
        // The (int) cast keeps only the low 32 bits, so large values wrap; for example,
        // 4294967297L becomes 1. A null input yields a null Integer rather than 0.
        final Integer seasons0 = sizeBytes != null ? Integer.valueOf((int) sizeBytes.longValue()) : null;
        final Integer watchProgressInt = durationMs != null ? Integer.valueOf((int) durationMs.longValue()) : null;
        ItemStatus.Companion.getClass();
        kotlin.enums.EnumEntries statuses = ItemStatus.ENTRIES;
        java.util.Iterator statusIterator = statuses.iterator();
        Object statusEntry;
        // Same scan as for the type, matched against syncId. No match leaves null, which becomes
        // ItemStatus.FAILED.
        do {
            if (!statusIterator.hasNext()) {
                statusEntry = null;
                break;
            }
            statusEntry = statusIterator.next();
        } while (!((ItemStatus) statusEntry).value.equals(syncId));
        final ItemStatus seasonStatus = (ItemStatus) statusEntry;
        final Progress progress;
        // Progress needs both progressDurationMs and isCompleted; if either is null, the item has
        // no progress. The flag is true only when categoryId is exactly 1, so null, 0 or 2 all
        // give false.
        if (progressDurationMs != null && isCompleted != null) {
            progress = new Progress(progressDurationMs, isCompleted, categoryId != null && categoryId.longValue() == 1L);
        } else {
            progress = null;
        }
        return new MediaItem(id, title, mediaType == null ? MediaType.MOVIE : mediaType, overview, origin, seasons0, watchProgressInt, mimeType, author, album, trackNumber, language, resolution, mediaUri, thumbnail,
                posterUri, createdAt, editedAt, seasonStatus == null ? ItemStatus.FAILED : seasonStatus, deviceId, lastModifiedEpochMs, watchProgress, progress);
    }
}

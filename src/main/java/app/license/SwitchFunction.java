/*
 * One function class in which mode, fixed at construction, selects what the two-argument E method
 * does with the inherited k. Mode 0 looks up a recording or a download by id and derives a value
 * from its stored path. Mode 1 evaluates b of a checker in both directions, and mode 2 forwards to
 * a on k. Any other mode returns null.
 */
package app.license;

import app.discovery.ValueHandler;
import app.recording.EntityFactory;
import app.recording.ItemFactory;
import app.recording.MediaItemParser;
import app.recording.RecordingRepository;
import app.store.AppQueries;
import app.store.TvSourceQuery;
import license.MediaItem;

public final class SwitchFunction extends a7.i_2 implements z6.g_2 {
    public final int mode;

    public SwitchFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int mode) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.mode = mode;
    }

    @Override
    public final Object E(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                // obj names the kind, either recording or download, and obj2 is a Number whose
                // long value is the row id. Any other kind, or a row that is not found, yields
                // null.
                String str = (String) obj;
                long longValue = ((Number) obj2).longValue();
                ApiClient apiClient = (ApiClient) this.k;
                apiClient.getClass();
                if (str.equals("recording")) {
                    RecordingRepository recordingRepository = apiClient.recordingRepository;
                    String str2 = "toRecording(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/lang/Long;Ljava/lang/Long;Ljava/lang/String;JJLjava/lang/String;Ljava/lang/String;JLjava/lang/Long;Ljava/lang/Long;Ljava/lang/Long;)Lcom/junqee/media/zap/core/Recording;";
                    AppQueries appQueries = recordingRepository.database.appQueries;
                    // The factory wraps RecordingRepository's toRecording along with the
                    // descriptor string above. TvSourceQuery runs with the id, and the result of
                    // z0 is cast to Recording, which may be null.
                    EntityFactory entityFactory = new EntityFactory(19, recordingRepository, RecordingRepository.class, "toRecording", str2, 0, 0, 0);
                    appQueries.getClass();
                    Recording recording = (Recording) new TvSourceQuery(appQueries, longValue, new ValueHandler(6, entityFactory), 6).z0();
                    if (recording != null) {
                        // Only the path that l6.n_2.G0 returns from recording.paths is used; if
                        // that is null, the branch yields null.
                        String firstPath = (String) l6.n_2.G0(recording.paths);
                        if (firstPath != null) {
                            return v9.p_2.L0(firstPath, '/');
                        }
                    }
                } else if (str.equals("download")) {
                    MediaItemParser mediaItemParser = apiClient.mediaParser;
                    String str3 = "toDownload(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Long;Ljava/lang/Long;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Long;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/lang/Long;Ljava/lang/String;Ljava/lang/String;JLjava/lang/Long;JLjava/lang/Long;Ljava/lang/Long;Ljava/lang/Long;)Lcom/junqee/media/zap/core/Download;";
                    AppQueries appQueries2 = mediaItemParser.repository.appQueries;
                    ItemFactory itemFactory = new ItemFactory(28, mediaItemParser, MediaItemParser.class, "toDownload", str3, 0, 0, 0);
                    appQueries2.getClass();
                    MediaItem download = (MediaItem) new TvSourceQuery(appQueries2, longValue, new ValueHandler(5, itemFactory), 0).z0();
                    if (download != null) {
                        String str4 = download.filePath;
                        if (str4 != null) {
                            return v9.p_2.L0(str4, '/');
                        }
                    }
                }
                return null;
            }
            case 1: {
                h9.z_2 first = (h9.z_2) obj;
                h9.z_2 second = (h9.z_2) obj2;
                ((i9.t_2) this.k).getClass();
                i9.k_2.b.getClass();
                i9.l_2 checker = i9.j_2.b;
                // True only when checker.b holds for (first, second) but not for (second, first).
                // If it holds both ways, or neither way, the result is false.
                return Boolean.valueOf(checker.b(first, second) && !checker.b(second, first));
            }
            case 2: {
                h9.z_2 first = (h9.z_2) obj;
                h9.z_2 second = (h9.z_2) obj2;
                // The result of a on k is returned unchanged.
                return ((i9.l_2) this.k).a(first, second);
            }
            default: {
                return null;
            }
        }
    }
}

/*
 * Turns one movie JSON item into a Movie and appends it to a list shared with the caller,
 * reporting progress as that list grows. Group names come from a caller-supplied map keyed by
 * category_id. Playback URLs are built from the login's server URL, username and password.
 */
package app.xtream.sync;

import app.license.RefreshStage;
import app.license.ResolutionParser;
import app.license.NameNormalizer;
import app.model.RequestHeaders;
import app.model.Movie;
import app.xtream.login.XtreamLogin;
import kotlinx.serialization.json.JsonObject;

import java.util.ArrayList;
import java.util.Map;

public final class MovieStreamMapper implements z6.e_2 {
    /**
     * Maps category_id strings to group names; an id with no entry, or a missing category_id,
     * falls back to the literal group "Ohne Gruppe".
     */
    public final Map categoryNames;
    public final ArrayList output;
    public final XtreamLogin config;
    public final RequestHeaders headers;
    public final kotlin.jvm.functions.Function2 progress;

    public MovieStreamMapper(Map map, ArrayList arrayList, XtreamLogin login, RequestHeaders headers, kotlin.jvm.functions.Function2 progress) {
        this.categoryNames = map;
        this.output = arrayList;
        this.config = login;
        this.headers = headers;
        this.progress = progress;
    }

    @Override
    public final Object a(Object obj) {
        JsonObject item = (JsonObject) obj;
        String streamId = MediaFormats.stringValue(item, "stream_id");
        // An item without stream_id is skipped entirely: nothing is added and no progress is
        // reported.
        if (streamId != null) {
            String categoryId = MediaFormats.stringValue(item, "category_id");
            Map map = this.categoryNames;
            String group = (String) map.get(categoryId);
            if (group == null) {
                group = "Ohne Gruppe";
            }
            // The id is the stream id with a "movie|" prefix, e.g. "42" gives "movie|42"; the bare
            // stream id is also passed to Movie separately.
            String id = "movie|" + streamId;
            String name = MediaFormats.stringValue(item, "name");
            if (name == null) {
                name = streamId;
            }
            String title = NameNormalizer.normalizedKey(name);
            String extension = MediaFormats.stringValue(item, "container_extension");
            if (extension == null) {
                extension = "mp4";
            }
            XtreamLogin login = this.config;
            String url = ((String) login.serverUrl) + "/movie/" + ((String) login.username) + "/" + ((String) login.password) + "/" + streamId + "." + extension;
            String icon = MediaFormats.stringValue(item, "stream_icon");
            // Quality is parsed from the raw name field, which may be null, rather than from the
            // streamId fallback, together with the resolved group.
            Integer quality = ResolutionParser.parseQualityLabel(MediaFormats.stringValue(item, "name"), group);
            // The tmdb field is used when present, otherwise tmdb_id.
            Movie movie = new Movie(id, title, url, icon, group, MediaFormats.stringValue(item, "year"), MediaFormats.stringValue(item, "rating"), MediaFormats.stringValue(item, "plot"), this.headers, MediaFormats.stringValue(item, "genre"), null, streamId, null, null, MediaFormats.stringValue(item, "tmdb") == null ? MediaFormats.stringValue(item, "tmdb_id") : MediaFormats.stringValue(item, "tmdb"), null, null, null, null, quality, 504832);
            ArrayList arrayList = this.output;
            arrayList.add(movie);
            // Progress fires only when the size is an exact multiple of 1000, so 999 items report
            // nothing and 2500 items report at 1000 and 2000; the final partial count is not
            // reported here.
            if (arrayList.size() % 1000 == 0) {
                Long count = (long) arrayList.size();
                kotlin.jvm.functions.Function2 progress = this.progress;
                progress.invoke(RefreshStage.MOVIES, count);
            }
        }
        return k6.x_2.a;
    }
}

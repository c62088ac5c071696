package app.xtream.sync;

import app.license.JsonUtils;
import app.license.RefreshStage;
import app.license.ResolutionParser;
import app.license.TitleUtils;
import app.model.ContentSource;
import app.model.Movie;
import app.xtream.login.XtreamLogin;
import ra.c0_2;

import java.util.ArrayList;
import java.util.Map;

/**
 * Maps one VOD JSON item to a Movie and appends it to the shared output list.
 */
public final class MovieStreamMapper implements z6.e_2 {
    public final Map categoryNames;
    public final ArrayList output;
    public final XtreamLogin config;
    public final ContentSource target;
    public final z6.g_2 callback;

    public MovieStreamMapper(Map map, ArrayList arrayList, XtreamLogin login, ContentSource contentSource, z6.g_2 progress) {
        this.categoryNames = map;
        this.output = arrayList;
        this.config = login;
        this.target = contentSource;
        this.callback = progress;
    }

    @Override
    public final Object a(Object obj) {
        c0_2 item = (c0_2) obj;
        String streamId = JsonUtils.getString(item, "stream_id");
        // Items without a stream_id are skipped.
        if (streamId != null) {
            String categoryId = JsonUtils.getString(item, "category_id");
            Map map = this.categoryNames;
            String group = (String) map.get(categoryId);
            if (group == null) {
                v9.n_2 pattern = XtreamConstants.pattern;
                group = "Ohne Gruppe";
            }
            // Stream "42" gets the id "movie|42".
            String id = "movie|" + streamId;
            v9.n_2 titlePattern = TitleUtils.pattern;
            String name = JsonUtils.getString(item, "name");
            if (name == null) {
                name = streamId;
            }
            String title = TitleUtils.movieTitle(name);
            String extension = JsonUtils.getString(item, "container_extension");
            if (extension == null) {
                // A missing container_extension defaults to mp4.
                extension = "mp4";
            }
            XtreamLogin login = this.config;
            String url = ((String) login.serverUrl) + "/movie/" + ((String) login.username) + "/" + ((String) login.password) + "/" + streamId + "." + extension;
            String icon = JsonUtils.getString(item, "stream_icon");
            v9.n_2 qualityPattern = ResolutionParser.pattern;
            // The raw name is passed here, not the streamId fallback, so it may be null.
            Integer quality = ResolutionParser.parseQualityLabel(JsonUtils.getString(item, "name"), group);
            // tmdb is used when present, otherwise tmdb_id.
            Movie movie = new Movie(id, title, url, icon, group, JsonUtils.getString(item, "year"), JsonUtils.getString(item, "rating"), JsonUtils.getString(item, "plot"), this.target, JsonUtils.getString(item, "genre"), null, streamId, null, JsonUtils.getString(item, "tmdb") == null ? JsonUtils.getString(item, "tmdb_id") : JsonUtils.getString(item, "tmdb"), null, null, null, null, quality, 504832);
            ArrayList arrayList = this.output;
            arrayList.add(movie);
            // Progress fires every 1000 entries of the whole shared list.
            if (arrayList.size() % 1000 == 0) {
                Long count = (long) arrayList.size();
                z6.g_2 progress = this.callback;
                progress.E(RefreshStage.MOVIES, count);
            }
        }
        return k6.x_2.a;
    }
}

/*
 * Rebuilds one source's catalog rows in the database, or binds that source's values into an SQL
 * statement, depending on which variant the object was built with. Variant 0 walks the source's
 * stored streams and writes an EPG id for each by matching its tvg id or channel name against
 * three lookups. Variant 1 deletes the source's groups, streams, movies, episodes, series and part
 * of its podcasts, then inserts every stream, movie and series from the given content. While
 * inserting, it derives country, adult, audio, genres, height and a series category, and finally
 * hands podcasts to the podcast sync. Any other variant binds the source id and four strings into
 * the statement passed to invoke.
 */
package app.license;

import app.channels.CategoryResolver;
import app.channels.SortInfo;
import kotlin.collections.ArraysKt;
import kotlin.Pair;
import kotlin.Unit;
import app.data.AppDatabase;
import app.discovery.ClientRequest;
import app.discovery.SourceBinds;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import app.keys.KeyUtils;
import app.sellelio.SellelioRules;
import app.model.Episode;
import app.model.Movie;
import app.model.Podcast;
import app.model.RadioStation;
import app.model.RequestHeaders;
import app.model.Series;
import app.model.ShowFlag;
import app.model.SourceContent;
import app.notify.DeleteCallbacks;
import app.podcast.PodcastSync;
import kotlin.sequences.SequencesKt;
import app.sql.StatementBinder;
import app.store.StatementDispatcher;
import app.store.AppQueries;
import app.store.WideRowBinder;
import app.store.ChannelWriter;
import app.store.HeightBinder;
import app.store.PairBinder;
import app.store.TableQueries;
import app.store.StringSetStatement;
import app.store.KeyedQueryBinder;
import app.store.WatchHistoryInsert;
import app.store.RowMapper;
import app.store.TvSourceQuery;
import app.store.QueryCallbacks;
import app.store.StreamsForEpgMatch;
import app.store.TmdbMatchRow;
import kotlin.text.StringsKt;
import kotlin.text.MatchResult;
import kotlin.jvm.internal.Intrinsics;
import app.util.TextMappers;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A single callable whose behaviour is picked by variant at invoke time. The untyped context,
 * first, second and third fields carry the inputs, and each branch casts them to the types it
 * expects.
 */
public final class SourceSyncTask implements Function1 {
    /**
     * Selects the branch in invoke: 0 for EPG matching, 1 for the full content rewrite, and
     * anything else for the statement-binding branch.
     */
    public final int variant;
    public final long sourceId;
    /**
     * The ClientRequest for variants 0 and 1, or the first of four bound strings for the binding
     * branch.
     */
    public final Object context;
    public final Object first;
    public final Object second;
    /**
     * Declared Serializable so that it can hold either a String for the binding branch or a
     * HashMap for variants 0 and 1.
     */
    public final Serializable third;

    /**
     * Fixes variant at 2, so objects built here always take the default branch and bind the four
     * strings after the source id.
     */
    public SourceSyncTask(long sourceId, String context, String first, String second, String third) {
        variant = 2;
        this.sourceId = sourceId;
        this.context = context;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Runs the branch chosen by variant and always returns Unit. The argument is read only by the
     * default branch, which needs it to be a StatementBinder; variants 0 and 1 ignore it and work
     * through the database held by the ClientRequest in context.
     */
    @Override
    public final Object invoke(Object argument) {
        // The casts inside each case assume that the constructor filled the fields with the
        // matching types; a mismatch fails with a ClassCastException at the cast.
        switch (variant) {
            case 0:
                {
                    // Assigns EPG ids to the streams of this source
                    ClientRequest client = (ClientRequest) context;
                    // epgIds holds the exact EPG ids, epgIdsByLowerCase maps lower-cased ids to
                    // real ids, and epgIdsByChannelKey maps normalized channel names to ids.
                    HashSet epgIds = (HashSet) first;
                    HashMap epgIdsByLowerCase = (HashMap) second;
                    HashMap epgIdsByChannelKey = (HashMap) third;
                    AppQueries queries = ((AppDatabase) client.database).queries;
                    QueryCallbacks mapper = new QueryCallbacks(23);
                    long sourceId = this.sourceId;
                    // Reads every stream of this source in one list before any update runs, so the
                    // updates inside the loop do not affect which rows are visited.
                    for (StreamsForEpgMatch stream : (List<StreamsForEpgMatch>) new TvSourceQuery(queries, sourceId, mapper, 11).executeAsList()) {
                        String tvgId = stream.tvgId;
                        String epgId;
                        // Lookup order is exact id, then lower-cased id, then the lower-cased part
                        // before '@', and finally the channel key of the stream name. For example,
                        // "News.One@hd" that is missing from epgIds is tried as "news.one@hd" and
                        // then as "news.one".
                        if (tvgId == null) {
                            epgId = null;
                        } else if (epgIds.contains(tvgId)) {
                            epgId = tvgId;
                        } else {
                            // Locale.ROOT keeps lower-casing independent of the device language,
                            // so that the keys match those of the lower-case map.
                            Locale locale = Locale.ROOT;
                            String lowerCase = tvgId.toLowerCase(locale);
                            epgId = (String) epgIdsByLowerCase.get(lowerCase);
                            if (epgId == null) {
                                // When tvgId has no '@', substringBefore returns the whole string,
                                // so this retries the same lower-cased value.
                                String withoutDomain = StringsKt.substringBefore(tvgId, '@', tvgId).toLowerCase(locale);
                                epgId = (String) epgIdsByLowerCase.get(withoutDomain);
                            }
                        }
                        // This also runs when tvgId is null, so a stream without a tvg id can
                        // still be matched by its name alone.
                        if (epgId == null) {
                            epgId = (String) epgIdsByChannelKey.get(NameNormalizer.channelKey(stream.name));
                        }
                        AppQueries updateQueries = ((AppDatabase) client.database).queries;
                        // When no lookup succeeds, the raw tvgId is written back, which may be
                        // null. When one succeeds, the matched EPG id replaces it.
                        if (epgId != null) {
                            tvgId = epgId;
                        }
                        // The update is keyed by stream id, so each stream row gets its own epg_id
                        // independently of the others.
                        long streamId = stream.streamId;
                        ((s2.g_2) updateQueries.driver).execute(-647576652, "UPDATE stream SET epg_id = ? WHERE id = ?", new PairBinder(tvgId, streamId, 2));
                        // Each write is followed by notifyQueries with the same identifier that
                        // was passed to execute.
                        updateQueries.notifyQueries(-647576652, new QueryCallbacks(21));
                    }
                    return Unit.INSTANCE;
                }
            // Rewrites all rows of the source from the given content. All deletions come before
            // any inserts, and podcasts are synced last.
            case 1:
                {
                    // second must be a MatchIndex for TMDB lookups. third must be a LinkedHashMap
                    // of heights keyed as "sourceId:itemKey", even though the constructor only
                    // declares a HashMap.
                    ClientRequest client = (ClientRequest) context;
                    SourceContent content = (SourceContent) first;
                    MatchIndex tmdbMatcher = (MatchIndex) second;
                    LinkedHashMap heightsByKey = (LinkedHashMap) third;
                    AppQueries groupDeleteQueries = ((AppDatabase) client.database).queries;
                    s2.g_2 groupDeleteDriver = (s2.g_2) groupDeleteQueries.driver;
                    long sourceId = this.sourceId;
                    // Group rows are removed before the streams because the subquery finds them
                    // through stream.source_id; if the streams were deleted first, their group
                    // rows could no longer be reached by this statement.
                    groupDeleteDriver.execute(-2102703550,
                            "DELETE FROM stream_group WHERE stream_id IN (SELECT id FROM stream WHERE source_id = ?)",
                            new KeyedQueryBinder(sourceId, 5));
                    groupDeleteQueries.notifyQueries(-2102703550, new DeleteCallbacks(18));
                    AppDatabase database = (AppDatabase) client.database;
                    AppQueries streamDeleteQueries = database.queries;
                    ((s2.g_2) streamDeleteQueries.driver).execute(1879933797, "DELETE FROM stream WHERE source_id = ?", new KeyedQueryBinder(sourceId, 7));
                    streamDeleteQueries.notifyQueries(1879933797, new DeleteCallbacks(21));
                    AppQueries movieDeleteQueries = database.queries;
                    ((s2.g_2) movieDeleteQueries.driver).execute(-115626351, "DELETE FROM movie WHERE source_id = ?", new KeyedQueryBinder(sourceId, 0));
                    movieDeleteQueries.notifyQueries(-115626351, new DeleteCallbacks(6));
                    AppQueries episodeDeleteQueries = database.queries;
                    ((s2.g_2) episodeDeleteQueries.driver)
                            .execute(19492262,
                            "DELETE FROM episode WHERE series_id IN (SELECT id FROM series WHERE source_id = ?)",
                            new KeyedQueryBinder(sourceId, 6));
                    episodeDeleteQueries.notifyQueries(19492262, new DeleteCallbacks(19));
                    AppQueries seriesDeleteQueries = database.queries;
                    ((s2.g_2) seriesDeleteQueries.driver).execute(46794181, "DELETE FROM series WHERE source_id = ?", new KeyedQueryBinder(sourceId, 2));
                    seriesDeleteQueries.notifyQueries(46794181, new DeleteCallbacks(9));
                    // Only podcasts with the enabled flag count toward the keys that are rebuilt;
                    // disabled ones still appear in the final sync loop.
                    Iterable podcasts = content.podcasts;
                    ArrayList enabledPodcasts = new ArrayList<>();
                    for (Object podcast : podcasts) {
                        if (((Podcast) podcast).enabled) {
                            enabledPodcasts.add(podcast);
                        }
                    }
                    // Keys are normalized with KeyUtils so that they compare equal to the
                    // normalized keys checked in the final podcast loop.
                    HashSet enabledKeys = new HashSet<>();
                    for (Podcast podcast : (ArrayList<Podcast>) enabledPodcasts) {
                        enabledKeys.add(KeyUtils.normalize(podcast.key));
                    }
                    AppQueries podcastQueries = database.queries;
                    RowMapper keyMapper = new RowMapper(21);
                    // Reads the podcast keys currently stored for this source. They are compared
                    // as stored, without normalization.
                    Iterable storedKeys = new TvSourceQuery(podcastQueries, sourceId, keyMapper, 4).executeAsList();
                    // Stored podcasts that are not among the enabled ones are kept as they are
                    HashSet retainedKeys = new HashSet<>();
                    // For example, if the stored keys are a, b and c and the enabled keys are b
                    // and c, then retainedKeys is {a}.
                    for (Object storedKey : storedKeys) {
                        if (!enabledKeys.contains((String) storedKey)) {
                            retainedKeys.add(storedKey);
                        }
                    }
                    // With no retained keys, every podcast of the source is deleted along with its
                    // episodes; this also avoids building an empty NOT IN list.
                    if (retainedKeys.isEmpty()) {
                        AppQueries podcastEpisodeQueries = database.queries;
                        ((s2.g_2) podcastEpisodeQueries.driver)
                                .execute(830666094,
                                "DELETE FROM podcast_episode WHERE podcast_id IN (SELECT id FROM podcast WHERE source_id = ?)",
                                new KeyedQueryBinder(sourceId, 4));
                        podcastEpisodeQueries.notifyQueries(830666094, new DeleteCallbacks(11));
                        AppQueries podcastDeleteQueries = database.queries;
                        ((s2.g_2) podcastDeleteQueries.driver).execute(964708797, "DELETE FROM podcast WHERE source_id = ?", new KeyedQueryBinder(sourceId, 10));
                        podcastDeleteQueries.notifyQueries(964708797, new QueryCallbacks(0));
                    } else {
                        AppQueries podcastEpisodeQueries = database.queries;
                        // createArguments builds one placeholder per retained key, so the bound
                        // key count and the placeholders stay in step.
                        String episodePlaceholders = AppQueries.createArguments(retainedKeys.size());
                        s2.g_2 episodeDriver = (s2.g_2) podcastEpisodeQueries.driver;
                        String episodeSql = "DELETE FROM podcast_episode WHERE podcast_id IN (SELECT id FROM podcast WHERE source_id = ? AND key NOT IN "
                                + episodePlaceholders + ")";
                        // The episodes are deleted before the podcasts so that the subquery can
                        // still resolve the podcast ids. The podcasts deleted here are those of
                        // this source whose key is not retained.
                        episodeDriver.execute(null, episodeSql, new StringSetStatement(sourceId, retainedKeys, 1));
                        podcastEpisodeQueries.notifyQueries(372022311, new TableQueries(11));
                        AppQueries podcastDeleteQueries = database.queries;
                        String podcastPlaceholders = AppQueries.createArguments(retainedKeys.size());
                        s2.g_2 podcastDriver = (s2.g_2) podcastDeleteQueries.driver;
                        String podcastSql = "DELETE FROM podcast WHERE source_id = ? AND key NOT IN ".concat(podcastPlaceholders);
                        podcastDriver.execute(null, podcastSql, new StringSetStatement(sourceId, retainedKeys, 0));
                        podcastDeleteQueries.notifyQueries(1256667446, new StatementDispatcher(27));
                    }
                    // Each stream's position is its index in the content list, so the stored order
                    // follows the source order.
                    Iterator streams = content.streams.iterator();
                    int streamIndex = 0;
                    while (streams.hasNext()) {
                        Object next = streams.next();
                        int nextStreamIndex = streamIndex + 1;
                        // The index only goes negative after int overflow, and throwIndexOverflow
                        // throws before the bad position can be used.
                        if (streamIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        RadioStation stream = (RadioStation) next;
                        List groups = stream.groups;
                        SortInfo sort = stream.sort;
                        String url = stream.url;
                        String name = stream.name;
                        // A stream with no groups is filed under the single fixed group name "Ohne
                        // Gruppe", so first(groups) below always has an element.
                        if (groups.isEmpty()) {
                            groups = CollectionsKt.listOf("Ohne Gruppe");
                        }
                        // When the stream gives no usable country, the first group from which
                        // countryFromGroup can derive a country supplies it.
                        String country = NameNormalizer.countryKey(stream.country);
                        if (country == null) {
                            for (Object group : groups) {
                                country = NameNormalizer.countryFromGroup((String) group);
                                if (country != null) {
                                    break;
                                }
                            }
                        }
                        // The tag is built from the name and the first group only.
                        String tag = KeyBuilder.normalize(name, (String) CollectionsKt.first(groups));
                        AppQueries insertQueries = database.queries;
                        // Keys are prefixed with the source id, e.g. source 7 and key "abc" give
                        // "7:abc", so equal item keys from different sources do not collide.
                        String key = sourceId + ":" + stream.key;
                        long position = streamIndex;
                        String channelKey = NameNormalizer.channelKey(name);
                        String quality = stream.quality;
                        String logo = stream.logo;
                        // group_title stores only the first group; all groups are written to
                        // stream_group after the insert.
                        String groupTitle = (String) CollectionsKt.first(groups);
                        String tvgId = stream.tvgId;
                        String language = stream.language;
                        RequestHeaders headers = stream.headers;
                        // Missing request headers leave both user agent and referrer null.
                        String userAgent = headers != null ? headers.userAgent : null;
                        String referrer = headers != null ? headers.referrer : null;
                        long adult;
                        // A stream counts as adult if it is flagged so or if adultPattern finds a
                        // match anywhere in any of its group names.
                        if (stream.adult) {
                            adult = 1L;
                        } else {
                            adult = 0L;
                            for (Object group : groups) {
                                if (NameNormalizer.adultPattern.toPattern().matcher((String) group).find()) {
                                    adult = 1L;
                                    break;
                                }
                            }
                        }
                        // lang is derived from the tag, the stream's own language and the resolved
                        // country.
                        String lang = KeyBuilder.language(tag, stream.language, country);
                        long audio;
                        // A stream counts as audio if it is flagged so, if any group name is
                        // recognized as a radio name, or if its URL is recognized as a stream URL.
                        // The URL is only checked when no group matched.
                        if (stream.audio) {
                            audio = 1L;
                        } else {
                            audio = 0L;
                            for (Object group : groups) {
                                if (RadioStreamDetector.isRadioName((String) group)) {
                                    audio = 1L;
                                    break;
                                }
                            }
                            if (audio == 0L && RadioStreamDetector.isStreamUrl(url)) {
                                audio = 1L;
                            }
                        }
                        // Genres are joined with commas, and an empty list is stored as null
                        // rather than as an empty string.
                        String genresText = CollectionsKt.joinToString(stream.genres, ",", "", "", -1, "...", null);
                        String genres = genresText.length() == 0 ? null : genresText;
                        String sortArea = sort != null ? sort.area : null;
                        List sortCategories;
                        String sortCategoriesText;
                        // Sort categories and sort genres are joined with commas, and they are
                        // null when either the sort info or the list is missing.
                        if (sort != null && (sortCategories = sort.categories) != null) {
                            sortCategoriesText = CollectionsKt.joinToString(sortCategories, ",", "", "", -1, "...", null);
                        } else {
                            sortCategoriesText = null;
                        }
                        List sortGenres;
                        String sortGenresText;
                        if (sort != null && (sortGenres = sort.genres) != null) {
                            sortGenresText = CollectionsKt.joinToString(sortGenres, ",", "", "", -1, "...", null);
                        } else {
                            sortGenresText = null;
                        }
                        ((s2.g_2) insertQueries.driver)
                                .execute(244748568,
                                "INSERT INTO stream (source_id, key, position, channel_key, name, quality, logo, group_title, tvg_id, epg_id, country, language, url, user_agent, referrer, adult, tag, lang, audio, genres, sort_area, sort_categories, sort_genres)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                                new ChannelWriter(sourceId, key, position, channelKey, name, quality, logo, groupTitle, tvgId, tvgId, country,
                                language, url, userAgent, referrer, adult, tag, lang, audio, genres, sortArea, sortCategoriesText,
                                sortGenresText));
                        // The stream insert passes tvgId twice, so epg_id starts out equal to
                        // tvg_id until the EPG-matching variant overwrites it.
                        insertQueries.notifyQueries(244748568, new StatementDispatcher(15));
                        // lastInsertRowId must be read right after the stream insert, before any
                        // other insert, or it would return another row's id.
                        long streamId = ((Number) database.queries.lastInsertRowId().executeAsOne()).longValue();
                        // INSERT OR IGNORE lets a conflicting group row be skipped instead of
                        // failing the whole sync.
                        for (String group : (List<String>) groups) {
                            AppQueries groupQueries = database.queries;
                            ((s2.g_2) groupQueries.driver)
                                    .execute(988701767, "INSERT OR IGNORE INTO stream_group (stream_id, name) VALUES (?, ?)",
                                    new PairBinder(streamId, group, 10));
                            groupQueries.notifyQueries(988701767, new TableQueries(9));
                        }
                        streamIndex = nextStreamIndex;
                    }
                    // Movies follow the same pattern: the index is the position, the overflow
                    // guard applies, and keys are prefixed with the source id.
                    Iterator movies = content.movies.iterator();
                    int movieIndex = 0;
                    while (movies.hasNext()) {
                        Object next = movies.next();
                        int nextMovieIndex = movieIndex + 1;
                        if (movieIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Movie movie = (Movie) next;
                        // A year given by the source wins over one parsed from the title.
                        String year = movie.year;
                        String movieKey = movie.key;
                        String name = movie.name;
                        String group = movie.group;
                        // The year falls back to group 1 of the first yearPattern match in the
                        // name. Without a match it stays null.
                        if (year == null) {
                            // Take the year from the title
                            MatchResult match = (MatchResult) SequencesKt.firstOrNull(NameNormalizer.yearPattern.findAll(name, 0));
                            if (match != null) {
                                year = (String) match.getGroupValues().get(1);
                            } else {
                                year = null;
                            }
                        }
                        // The TMDB match is looked up with the movie's name, its year after the
                        // fallback and any tmdbId it already carries; it may return null.
                        TmdbMatchRow tmdb = tmdbMatcher.find(ContentType.MOVIE, name, year, movie.tmdbId);
                        // Genres are combined from the group and the movie's genre. Only when that
                        // result is empty are TMDB genres used, and without them it stays an empty
                        // string, not null.
                        String genres = CategoryKeys.combine(group, movie.genre);
                        if (genres.length() == 0) {
                            String tmdbGenres;
                            if (tmdb != null) {
                                tmdbGenres = tmdb.genres;
                            } else {
                                tmdbGenres = null;
                            }
                            genres = tmdbGenres != null ? tmdbGenres : "";
                        }
                        // The country falls back to one derived from the group, and stays null
                        // when there is no group.
                        String country = NameNormalizer.countryKey(movie.country);
                        if (country == null) {
                            if (group != null) {
                                country = NameNormalizer.countryFromGroup(group);
                            } else {
                                country = null;
                            }
                        }
                        String tag = KeyBuilder.normalize(name, group);
                        AppQueries insertQueries = database.queries;
                        // The same "sourceId:key" string is used below to look up the movie's
                        // stored height.
                        String key = sourceId + ":" + movieKey;
                        long position = movieIndex;
                        String poster = movie.poster;
                        // A poster given by the source wins; the TMDB poster is only a fallback.
                        if (poster == null) {
                            if (tmdb != null) {
                                poster = tmdb.poster;
                            } else {
                                poster = null;
                            }
                        }
                        String groupTitle;
                        // A movie without a group gets the same fixed "Ohne Gruppe" title as a
                        // stream with no groups.
                        if (group == null) {
                            groupTitle = "Ohne Gruppe";
                        } else {
                            groupTitle = group;
                        }
                        String url = movie.url;
                        String rating = movie.rating;
                        String plot = movie.plot;
                        RequestHeaders headers = movie.headers;
                        String userAgent = headers != null ? headers.userAgent : null;
                        String referrer = headers != null ? headers.referrer : null;
                        String genre = movie.genre;
                        Long durationSecs = movie.durationSecs;
                        String xtreamVodId = movie.xtreamVodId;
                        // info_loaded is 1 when the movie has no xtream VOD id and 0 when it has
                        // one.
                        long infoLoaded = xtreamVodId == null ? 1L : 0L;
                        long adult;
                        // A movie counts as adult if it is flagged so or if adultPattern matches
                        // its group; with no group and no flag it is 0.
                        if (!movie.adult) {
                            if (group != null) {
                                if (NameNormalizer.adultPattern.toPattern().matcher(group).find()) {
                                    adult = 1L;
                                } else {
                                    adult = 0L;
                                }
                            } else {
                                adult = 0L;
                            }
                        } else {
                            adult = 1L;
                        }
                        // The provider comes from the group alone. Subgenres come from the
                        // combined genres plus the TMDB keywords when a match exists.
                        String provider = CategoryKeys.providerOf(group);
                        String tmdbId = movie.tmdbId;
                        String subgenres = CategoryKeys.subgenresOf(genres, tmdb != null ? tmdb.keywords : null);
                        Long aired = movie.aired;
                        String pageUrl = movie.pageUrl;
                        String subtitleUrl = movie.subtitleUrl;
                        String lang = KeyBuilder.language(tag, movie.language, country);
                        // A height already stored under the movie's key wins over the height the
                        // movie itself reports; for example, a stored 1080 beats a reported 720.
                        Long height = (Long) heightsByKey.get(sourceId + ":" + movieKey);
                        if (height == null) {
                            Integer movieHeight = movie.height;
                            if (movieHeight != null) {
                                height = (long) movieHeight.intValue();
                            } else {
                                height = null;
                            }
                        }
                        ((s2.g_2) insertQueries.driver)
                                .execute(1526229656,
                                "INSERT INTO movie (source_id, key, position, name, poster, group_title, url, year, rating, plot, user_agent, referrer,\n    genre, duration_secs, xtream_vod_id, info_loaded, country, adult, genres, provider, tmdb_id, subgenres, aired, page_url,\n    subtitle_url, tag, lang, height)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                                new WatchHistoryInsert(sourceId, key, position, name, poster, groupTitle, url, year, rating, plot, userAgent,
                                referrer, genre, durationSecs, xtreamVodId, infoLoaded, country, adult, genres, provider, tmdbId,
                                subgenres, aired, pageUrl, subtitleUrl, tag, lang, height));
                        // The movie insert binds 28 values in the same order as the column list; a
                        // change to one must be matched in the other.
                        insertQueries.notifyQueries(1526229656, new StatementDispatcher(16));
                        movieIndex = nextMovieIndex;
                    }
                    // Series use the same index, overflow and key-prefix handling as streams and
                    // movies.
                    Iterator seriesEntries = content.series.iterator();
                    int seriesIndex = 0;
                    while (seriesEntries.hasNext()) {
                        Object next = seriesEntries.next();
                        int nextSeriesIndex = seriesIndex + 1;
                        if (seriesIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Series series = (Series) next;
                        long position = seriesIndex;
                        ShowFlag show = series.show;
                        List episodes = series.episodes;
                        String group = series.group;
                        String name = series.name;
                        // seriesKey is prefixed with the source id and serves both as the stored
                        // key and as the height lookup key.
                        String seriesKey = sourceId + ":" + series.key;
                        String year = series.year;
                        if (year == null) {
                            MatchResult match = (MatchResult) SequencesKt.firstOrNull(NameNormalizer.yearPattern.findAll(name, 0));
                            if (match != null) {
                                year = (String) match.getGroupValues().get(1);
                            } else {
                                year = null;
                            }
                        }
                        // TMDB matching uses the SERIES type with the same name, year and tmdbId
                        // inputs as movies.
                        TmdbMatchRow tmdb = tmdbMatcher.find(ContentType.SERIES, name, year, series.tmdbId);
                        // As for movies, TMDB genres are only used when the combined genres are
                        // empty, and the fallback is an empty string.
                        String genres = CategoryKeys.combine(group, series.genre);
                        if (genres.length() == 0) {
                            if (tmdb != null) {
                                genres = tmdb.genres;
                            } else {
                                genres = null;
                            }
                            if (genres == null) {
                                genres = "";
                            }
                        }
                        String country = NameNormalizer.countryKey(series.country);
                        if (country == null) {
                            if (group != null) {
                                country = NameNormalizer.countryFromGroup(group);
                            } else {
                                country = null;
                            }
                        }
                        String tag = KeyBuilder.normalize(name, group);
                        // The height candidates are the stored height for the series key and the
                        // series' own height; null entries are dropped by filterNotNull.
                        Long[] heightCandidates = new Long[2];
                        heightCandidates[0] = (Long) heightsByKey.get(seriesKey);
                        Integer seriesHeight = series.height;
                        Long seriesHeightValue;
                        if (seriesHeight != null) {
                            seriesHeightValue = (long) seriesHeight.intValue();
                        } else {
                            seriesHeightValue = null;
                        }
                        heightCandidates[1] = seriesHeightValue;
                        ArrayList knownHeights = (ArrayList) ArraysKt.filterNotNull(heightCandidates);
                        // Each episode contributes its stored height, or else its own height, and
                        // episodes with neither are skipped.
                        ArrayList episodeHeights = new ArrayList<>();
                        for (Episode episode : (List<Episode>) episodes) {
                            Long episodeHeight = (Long) heightsByKey.get(sourceId + ":" + episode.key);
                            if (episodeHeight == null) {
                                Integer episodeHeightValue = episode.height;
                                if (episodeHeightValue != null) {
                                    episodeHeight = (long) episodeHeightValue.intValue();
                                } else {
                                    episodeHeight = null;
                                }
                            }
                            if (episodeHeight != null) {
                                episodeHeights.add(episodeHeight);
                            }
                        }
                        // maxHeight is the largest of all candidates, or null if there are none.
                        // For example, series 720 and episodes 1080 and 480 give 1080.
                        Long maxHeight = (Long) CollectionsKt.maxOrNull((Iterable<Long>) CollectionsKt.plus(knownHeights, episodeHeights));
                        AppQueries insertQueries = database.queries;
                        // A cover given by the source wins over the TMDB poster.
                        String cover = series.cover;
                        if (cover == null) {
                            if (tmdb != null) {
                                cover = tmdb.poster;
                            } else {
                                cover = null;
                            }
                        }
                        String groupTitle;
                        if (group == null) {
                            groupTitle = "Ohne Gruppe";
                        } else {
                            groupTitle = group;
                        }
                        String plot = series.plot;
                        String rating = series.rating;
                        String xtreamSeriesId = series.xtreamSeriesId;
                        String genre = series.genre;
                        long adult;
                        // The adult rule matches the movie one: the flag, or adultPattern found in
                        // the group.
                        if (!series.adult) {
                            if (group != null) {
                                if (NameNormalizer.adultPattern.toPattern().matcher(group).find()) {
                                    adult = 1L;
                                } else {
                                    adult = 0L;
                                }
                            } else {
                                adult = 0L;
                            }
                        } else {
                            adult = 1L;
                        }
                        String provider = CategoryKeys.providerOf(group);
                        String tmdbId = series.tmdbId;
                        String subgenres = CategoryKeys.subgenresOf(genres, tmdb != null ? tmdb.keywords : null);
                        // show is stored as its numeric value. Stations are joined with commas,
                        // and an empty list is stored as null.
                        long showValue = show.value;
                        String stationsText = CollectionsKt.joinToString(series.stations, ",", "", "", -1, "...", null);
                        String stations = stationsText.length() == 0 ? null : stationsText;
                        String category;
                        // A series whose show flag is NO gets no category; every other flag value
                        // goes through the category rules.
                        if (show == ShowFlag.NO) {
                            category = null;
                        } else {
                            Iterable stationList = series.stations;
                            String genreIdsText;
                            if (tmdb != null) {
                                genreIdsText = tmdb.tvGenres;
                            } else {
                                genreIdsText = null;
                            }
                            Collection genreIds;
                            if (genreIdsText != null) {
                                // The TMDB TV genre ids arrive as comma-separated text. Each
                                // trimmed part that parses as a base-10 int is kept, so "16,
                                // 10762,x" gives [16, 10762].
                                Iterable parts = StringsKt.split(genreIdsText, new char[]{','}, false, 0);
                                ArrayList parsedIds = new ArrayList<>();
                                genreIds = parsedIds;
                                for (String part : (Iterable<String>) parts) {
                                    String trimmed = StringsKt.trim(part).toString();
                                    Integer genreId = StringsKt.toIntOrNull(trimmed, 10);
                                    if (genreId != null) {
                                        parsedIds.add(genreId);
                                    }
                                }
                            } else {
                                genreIds = null;
                            }
                            if (genreIds == null) {
                                genreIds = CollectionsKt.emptyList();
                            }
                            // The episode text joins text mapped from at most the first five
                            // episodes with single spaces; it is used only as the last category
                            // source.
                            String episodeText = SequencesKt.joinToString(SequencesKt.take(SequencesKt.map(CollectionsKt.asSequence(episodes), new TextMappers(11)), 5), " ", "", "", -1, "...", null);
                            // The name is resolved once and then tested against every series
                            // pattern.
                            String normalizedName = CategoryResolver.resolve(name);
                            // A name matching one of the series patterns always yields "series"
                            boolean seriesByName = false;
                            for (Object pattern : SellelioRules.seriesPatterns) {
                                if (SellelioRules.nameMatches(normalizedName, (String) pattern)) {
                                    seriesByName = true;
                                    break;
                                }
                            }
                            if (seriesByName) {
                                category = "series";
                            } else {
                                // Stations first, then the name, genre ids, fallback stations and episode titles
                                category = null;
                                // The first station listed in stationCategories decides the
                                // category; the stations are checked in list order.
                                for (Object station : stationList) {
                                    category = (String) ((Map) SellelioRules.stationCategories).get(station);
                                    if (category != null) {
                                        break;
                                    }
                                }
                                // Next, the raw name is checked through categoryOf, and after that
                                // the first genreCategories pair whose id appears in the parsed
                                // genre ids.
                                if (category == null) {
                                    category = SellelioRules.categoryOf(name);
                                    if (category == null) {
                                        Pair genreMatch = null;
                                        for (Object entry : SellelioRules.genreCategories) {
                                            if (genreIds.contains(((Pair) entry).getFirst())) {
                                                genreMatch = (Pair) entry;
                                                break;
                                            }
                                        }
                                        if (genreMatch != null) {
                                            category = (String) genreMatch.getSecond();
                                        } else {
                                            for (Object station : stationList) {
                                                category = (String) ((Map) SellelioRules.stationFallbackCategories).get(station);
                                                if (category != null) {
                                                    break;
                                                }
                                            }
                                            // When stations, name and genre ids all fail, the
                                            // episode text is used. If it is blank, finds nothing,
                                            // or finds a blocked category, the result is "other",
                                            // so this path never leaves the category null.
                                            if (category == null) {
                                                if (!StringsKt.isBlank(episodeText)) {
                                                    category = SellelioRules.categoryOf(episodeText);
                                                    if (category != null) {
                                                        if (SellelioRules.blockedCategories.contains(category)) {
                                                            category = null;
                                                        }
                                                        if (category == null) {
                                                            category = "other";
                                                        }
                                                    } else {
                                                        category = "other";
                                                    }
                                                } else {
                                                    category = "other";
                                                }
                                            }
                                        }
                                    }
                                }
                                // "kids" turns into "series" when a listed genre id is present but no kids-only one
                                if (Intrinsics.areEqual(category, "kids") && !genreIds.isEmpty()) {
                                    // For example, genre ids [10762] with 10762 in kidsIds but not
                                    // in kidsOnlyIds turn "kids" into "series"; if the id is in
                                    // both sets, the category stays "kids".
                                    boolean hasKidsId = false;
                                    for (Object genreId : genreIds) {
                                        if (SellelioRules.kidsIds.contains(((Number) genreId).intValue())) {
                                            hasKidsId = true;
                                            break;
                                        }
                                    }
                                    if (hasKidsId) {
                                        boolean hasKidsOnlyId = false;
                                        for (Object genreId : genreIds) {
                                            if (SellelioRules.kidsOnlyIds.contains(((Number) genreId).intValue())) {
                                                hasKidsOnlyId = true;
                                                break;
                                            }
                                        }
                                        if (!hasKidsOnlyId) {
                                            category = "series";
                                        }
                                    }
                                }
                            }
                        }
                        // Series pass no language of their own, so lang comes from the tag and the
                        // country only.
                        String lang = KeyBuilder.language(tag, null, country);
                        ((s2.g_2) insertQueries.driver)
                                .execute(230899727,
                                "INSERT INTO series (source_id, key, position, name, cover, group_title, plot, year, rating, xtream_series_id, genre, country, adult, genres, provider, tmdb_id, subgenres, show, stations, category, tag, lang, height)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                                new ChannelWriter(sourceId, seriesKey, position, name, cover, groupTitle, plot, year, rating, xtreamSeriesId,
                                genre, country, adult, genres, provider, tmdbId, subgenres, showValue, stations, category, tag, lang,
                                maxHeight));
                        // The insert above stores maxHeight, which already includes the episode
                        // heights.
                        insertQueries.notifyQueries(230899727, new TableQueries(14));
                        // The series id is only read when there are episodes to attach, and it
                        // must be read before the first episode insert changes lastInsertRowId.
                        if (!episodes.isEmpty()) {
                            long seriesId = ((Number) database.queries.lastInsertRowId().executeAsOne()).longValue();
                            // bestHeight tracks the largest episode height seen while the episodes
                            // are inserted.
                            Long bestHeight = null;
                            for (Episode episode : (List<Episode>) episodes) {
                                String episodeKey = sourceId + ":" + episode.key;
                                Long episodeHeight = (Long) heightsByKey.get(episodeKey);
                                if (episodeHeight == null) {
                                    Integer episodeHeightValue = episode.height;
                                    if (episodeHeightValue != null) {
                                        episodeHeight = (long) episodeHeightValue.intValue();
                                    } else {
                                        episodeHeight = null;
                                    }
                                }
                                // Only a strictly larger height replaces bestHeight, so equal
                                // heights leave it unchanged.
                                if (episodeHeight != null && (bestHeight == null || episodeHeight > bestHeight)) {
                                    bestHeight = episodeHeight;
                                }
                                // Episode keys get the same source-id prefix, and each episode
                                // stores the height that was resolved for it, which may be null.
                                AppQueries episodeQueries = database.queries;
                                long season = episode.season;
                                long number = episode.number;
                                String title = episode.title;
                                String episodeUrl = episode.url;
                                String episodePlot = episode.plot;
                                Long episodeDuration = episode.durationSecs;
                                String still = episode.still;
                                Long episodeAired = episode.aired;
                                String episodePageUrl = episode.pageUrl;
                                String episodeSubtitleUrl = episode.subtitleUrl;
                                ((s2.g_2) episodeQueries.driver)
                                        .execute(-665276573,
                                        "INSERT INTO episode (series_id, key, season, number, title, url, plot, duration_secs, still, aired, page_url, subtitle_url, height)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                                        new WideRowBinder(seriesId, episodeKey, season, number, title, episodeUrl, episodePlot,
                                        episodeDuration, still, episodeAired, episodePageUrl, episodeSubtitleUrl, episodeHeight));
                                episodeQueries.notifyQueries(-665276573, new TableQueries(16));
                            }
                            // The update only raises the stored height, because of the "height IS
                            // NULL OR height < ?" condition. Since maxHeight already covered these
                            // episodes, it normally changes nothing.
                            if (bestHeight != null) {
                                long bestHeightValue = bestHeight.longValue();
                                AppQueries heightQueries = database.queries;
                                Long boxedHeight = bestHeightValue;
                                ((s2.g_2) heightQueries.driver)
                                        .execute(759780971,
                                        "UPDATE series SET height = ? WHERE id = ? AND (height IS NULL OR height < ?)",
                                        new HeightBinder(boxedHeight, seriesId, 1));
                                heightQueries.notifyQueries(759780971, new TableQueries(15));
                            }
                        }
                        seriesIndex = nextSeriesIndex;
                    }
                    // podcastIndex counts every podcast in the content, including skipped and
                    // disabled ones, so the position passed on matches the podcast's place in the
                    // full list.
                    int podcastIndex = 0;
                    for (Object item : podcasts) {
                        int nextPodcastIndex = podcastIndex + 1;
                        if (podcastIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Podcast podcast = (Podcast) item;
                        // Podcasts whose normalized key is among the retained keys are not synced
                        // again; all others, including disabled ones whose key was not stored, are
                        // synced.
                        if (!retainedKeys.contains(KeyUtils.normalize(podcast.key))) {
                            PodcastSyncDeps podcastInfo = (PodcastSyncDeps) client.podcastInfo;
                            // The podcast sync receives the scope and store from the client's
                            // podcast info along with the source id, the position and the podcast.
                            PodcastSync.syncPodcast(podcastInfo.scope, podcastInfo.store, sourceId, podcastIndex, podcast);
                        }
                        podcastIndex = nextPodcastIndex;
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The four strings from the String constructor are bound in the order context,
                    // first, second, third.
                    String firstText = (String) context;
                    String secondText = (String) first;
                    String thirdText = (String) second;
                    String fourthText = (String) third;
                    StatementBinder statement = (StatementBinder) argument;
                    // The source id goes to parameter index 0 and the strings to indexes 1 to 4,
                    // which matches a statement with five parameters in that order.
                    SourceBinds.bindSourceId(statement, this.sourceId, 0);
                    statement.bindString(firstText, 1);
                    statement.bindString(secondText, 2);
                    statement.bindString(thirdText, 3);
                    statement.bindString(fourthText, 4);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The caller chooses the variant. Variant 0 needs a HashSet and a HashMap in first and second,
     * and variant 1 needs a SourceContent and a MatchIndex, with third a LinkedHashMap of heights.
     */
    public SourceSyncTask(ClientRequest client, long sourceId, Object first, Object second, HashMap third, int variant) {
        this.variant = variant;
        this.context = client;
        this.sourceId = sourceId;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

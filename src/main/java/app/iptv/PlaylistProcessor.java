/*
 * A single Function1 whose behavior is chosen by functionId and applied to a bound receiver read
 * from the inherited field k. Some branches only forward to a channel, pump or helper. The two
 * largest import an M3U playlist. Branch 7 takes one line at a time and keeps pending EXTINF text,
 * a group and VLC header options in the builder's ParseState until a stream line arrives. It then
 * hands a ChannelEntry to the PlaylistProcessor held as that state's sink. Branch 8 files each
 * entry into the builder's live, movie or series collections and counts it for progress. Branch 12
 * builds an OkHttp client with the configured timeouts.
 */
package app.iptv;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.attributes.AttributeParser;
import app.channels.ChannelFactory;
import app.channels.ChannelHandle;
import app.license.EpisodeName;
import app.license.NameNormalizer;
import app.license.RadioStreamDetector;
import app.license.ResolutionParser;
import app.model.Episode;
import app.model.Movie;
import app.model.RadioStation;
import app.model.RequestHeaders;
import app.parser.ParseState;
import app.playlist.ChannelEntry;
import app.playlist.ChannelKind;
import app.store.MultiCallback;
import app.sync.PeerUtils;
import app.text.MessageFormatter;
import app.xtream.sync.PlaylistBuilder;
import app.xtream.sync.SeriesGroup;

public final class PlaylistProcessor extends a7.i_2 implements kotlin.jvm.functions.Function1 {
    /**
     * Selects which branch of a() runs and is fixed for the object's life. The bound receiver must
     * have the type that branch casts to, or a ClassCastException follows.
     */
    public final int functionId;

    /**
     * Every argument except functionId goes to the base class. a() later reads the bound receiver
     * from the inherited field k.
     */
    public PlaylistProcessor(int arity, Object receiver, Class owner, String name, String signature, int flags, int mask, int functionId) {
        super(arity, receiver, owner, name, signature, flags, mask);
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object value) {
        // Calls through Function1 and direct calls to a() reach the same dispatch.
        return a(value);
    }

    public final Object a(Object value) {
        int which = this.functionId;
        // Starts empty so branch 7 can tell whether the EXTINF text supplied a title after its
        // separating comma.
        String displayName = "";
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object receiver = this.k;
        // Any id outside 0 to 12 falls through to the default branch, which treats value as a
        // Throwable.
        switch (which) {
            // Ids 0 and 1 behave the same: both run the bound ChannelPump's pump with value as the
            // continuation.
            case 0: {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) value;
                return ((ChannelPump) receiver).pump(continuation);
            }
            case 1: {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) value;
                return ((ChannelPump) receiver).pump(continuation);
            }
            case 2: {
                i9.f_2 argument = (i9.f_2) value;
                // getClass throws NullPointerException for a null argument before the receiver is
                // used.
                argument.getClass();
                return new f9.h_2((f9.k_2) receiver, argument);
            }
            case 3: {
                r8.e_2 argument = (r8.e_2) value;
                argument.getClass();
                return ((g8.m) receiver).N(argument);
            }
            case 4: {
                r8.e_2 argument = (r8.e_2) value;
                argument.getClass();
                return ((g8.m) receiver).O(argument);
            }
            case 5: {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) value;
                // Id 5 only flushes the bound write channel. Id 6 flushes it and then closes it.
                return ((io.ktor.utils.io.ByteWriteChannel) receiver).flush(continuation);
            }
            case 6: {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) value;
                return ((io.ktor.utils.io.ByteWriteChannel) receiver).flushAndClose(continuation);
            }
            case 7: {
                // Parses one line of an M3U playlist
                String line = (String) value;
                // A null line throws NullPointerException here, before any parse state changes.
                line.getClass();
                PlaylistBuilder playlistBuilder = (PlaylistBuilder) receiver;
                playlistBuilder.getClass();
                // This state outlives a single call. Pending EXTINF text, group, user agent and
                // referrer gathered from tag lines stay here until the next stream line uses them.
                ParseState parseState = playlistBuilder.entryCollector;
                parseState.getClass();
                String trimmed = v9.p_2.N0(line).toString();
                // A line whose N0 form is empty is skipped and leaves the pending state unchanged.
                if (trimmed.length() != 0) {
                    boolean isHeader = v9.x_2.b0(trimmed, "#EXTM3U", false);
                    List emptyList = l6.v_2.j;
                    if (isHeader) {
                        // Attributes after the #EXTM3U marker are parsed. url-tvg takes priority,
                        // and x-tvg-url is read only when url-tvg is absent.
                        LinkedHashMap attributes = AttributeParser.parse(v9.p_2.w0(trimmed, "#EXTM3U"));
                        String epgUrls = (String) attributes.get("url-tvg");
                        if (epgUrls == null) {
                            epgUrls = (String) attributes.get("x-tvg-url");
                        }
                        ArrayList urls;
                        if (epgUrls != null) {
                            // The value is split on commas and empty parts are dropped. For
                            // example, "a.xml,,b.xml" yields the two entries a.xml and b.xml.
                            Iterable parts = v9.p_2.A0(epgUrls, new char[]{','}, 6);
                            ArrayList trimmedParts = new ArrayList<>(l6.p_2.s0(parts, 10));
                            for (String part : (Iterable<String>) parts) {
                                trimmedParts.add(v9.p_2.N0(part).toString());
                            }
                            urls = new ArrayList<>();
                            for (Object part : trimmedParts) {
                                if (((String) part).length() > 0) {
                                    urls.add(part);
                                }
                            }
                        } else {
                            urls = null;
                        }
                        // Without either attribute the field gets the shared empty list, not null.
                        // A later header line replaces an earlier one.
                        parseState.defaultGroups = urls != null ? urls : emptyList;
                    } else if (v9.x_2.b0(trimmed, "#EXTINF:", false)) {
                        // A second EXTINF before any stream line overwrites the first, so only the
                        // latest applies to the next entry.
                        parseState.extinf = v9.p_2.w0(trimmed, "#EXTINF:");
                    } else if (v9.x_2.b0(trimmed, "#EXTGRP:", false)) {
                        // This group is only a fallback, used when the entry's EXTINF carries no
                        // group-title attribute.
                        parseState.group = v9.p_2.N0(v9.p_2.w0(trimmed, "#EXTGRP:")).toString();
                    } else if (v9.x_2.b0(trimmed, "#EXTVLCOPT:", false)) {
                        String option = v9.p_2.w0(trimmed, "#EXTVLCOPT:");
                        int separatorIndex = v9.p_2.l0(option, '=', 0, 6);
                        // Requiring an index above zero skips an option with nothing before '=',
                        // such as "=value".
                        if (separatorIndex > 0) {
                            String optionValue = v9.p_2.N0(option.substring(separatorIndex + 1)).toString();
                            // The key is lowercased with Locale.ROOT, so matching does not depend
                            // on the device locale. "HTTP-User-Agent" and "http-user-agent" both
                            // match.
                            String lowerCase = v9.p_2.N0(option.substring(0, separatorIndex)).toString().toLowerCase(Locale.ROOT);
                            lowerCase.getClass();
                            // The hash tests only narrow the choice and equals confirms it. Both
                            // the "http-referer" and "http-referrer" spellings set the referrer,
                            // and any other key is ignored.
                            int hashCode = lowerCase.hashCode();
                            if (hashCode != -1813365528) {
                                if (hashCode != -1636692028) {
                                    if (hashCode == -1438270232 && lowerCase.equals("http-referer")) {
                                        parseState.referrer = optionValue;
                                    }
                                } else if (lowerCase.equals("http-referrer")) {
                                    parseState.referrer = optionValue;
                                }
                            } else if (lowerCase.equals("http-user-agent")) {
                                parseState.userAgent = optionValue;
                            }
                        }
                    } else if (!v9.x_2.b0(trimmed, "#", false)) {
                        String extinf = (String) parseState.extinf;
                        Map attributes;
                        if (extinf != null) {
                            int length = extinf.length();
                            int commaIndex = 0;
                            // Toggled with XOR on each double quote, so it is 1 only between an
                            // opening quote and its closing quote.
                            int inQuotes = 0;
                            // The first comma outside quotes separates the attributes from the title
                            while (true) {
                                if (commaIndex >= length) {
                                    // With no comma outside quotes, the whole EXTINF text is
                                    // parsed as attributes and displayName stays empty.
                                    commaIndex = -1;
                                    break;
                                }
                                char ch = extinf.charAt(commaIndex);
                                if (ch == '"') {
                                    inQuotes ^= 1;
                                } else if (ch == ',' && inQuotes == 0) {
                                    break;
                                }
                                commaIndex++;
                            }
                            // Example: for tvg-name="A, B" group-title="News",Channel One the
                            // comma inside the quotes is skipped. Attributes come from the text
                            // before the comma after "News", and displayName is taken from Channel
                            // One.
                            attributes = AttributeParser.parse(commaIndex >= 0 ? extinf.substring(0, commaIndex) : extinf);
                            if (commaIndex >= 0) {
                                displayName = v9.p_2.N0(extinf.substring(commaIndex + 1)).toString();
                            }
                        } else {
                            // Without a pending EXTINF, a line becomes an entry only if it passes
                            // the "://" check, and then it has no attributes. Otherwise nothing is
                            // emitted.
                            if (!v9.p_2.c0(trimmed, "://", false)) {
                                return unit;
                            }
                            attributes = kotlin.collections.MapsKt.emptyMap();
                        }
                        // A group-title attribute wins over a pending EXTGRP value.
                        String groupTitle = (String) attributes.get("group-title");
                        if (groupTitle == null) {
                            groupTitle = (String) parseState.group;
                        }
                        ArrayList groupList;
                        if (groupTitle != null) {
                            // Groups are split on ';' and empty parts are dropped, so
                            // "News;;Sport" gives News and Sport. No group at all yields an empty
                            // list.
                            Iterable parts = v9.p_2.A0(groupTitle, new char[]{';'}, 6);
                            ArrayList trimmedParts = new ArrayList<>(l6.p_2.s0(parts, 10));
                            for (String part : (Iterable<String>) parts) {
                                trimmedParts.add(v9.p_2.N0(part).toString());
                            }
                            groupList = new ArrayList<>();
                            for (Object part : trimmedParts) {
                                if (((String) part).length() > 0) {
                                    groupList.add(part);
                                }
                            }
                        } else {
                            groupList = null;
                        }
                        List groups = groupList == null ? emptyList : groupList;
                        PlaylistProcessor playlistProcessor = (PlaylistProcessor) parseState.sink;
                        if (displayName.length() == 0) {
                            // Title fallback order: the text after the EXTINF comma, then the
                            // tvg-name attribute, then a value derived from the stream line by H0
                            // with '/'.
                            displayName = (String) attributes.get("tvg-name");
                            if (displayName == null) {
                                displayName = v9.p_2.H0('/', trimmed, trimmed);
                            }
                        }
                        // User agent priority: an EXTVLCOPT option first, then the http-user-agent
                        // attribute, then the user-agent attribute.
                        String userAgent = (String) parseState.userAgent;
                        if (userAgent == null) {
                            userAgent = (String) attributes.get("http-user-agent");
                            if (userAgent == null) {
                                userAgent = (String) attributes.get("user-agent");
                            }
                        }
                        String stateReferrer = (String) parseState.referrer;
                        // A referrer from an EXTVLCOPT option wins over the http-referrer
                        // attribute.
                        String referrer = stateReferrer == null ? (String) attributes.get("http-referrer") : stateReferrer;
                        playlistProcessor.a(new ChannelEntry(displayName, trimmed, attributes, groups, userAgent, referrer));
                        // Cleared only after the sink call returns, so one entry's tags do not
                        // carry into the next. defaultGroups keeps the value set by the header
                        // line.
                        parseState.extinf = null;
                        parseState.group = null;
                        parseState.userAgent = null;
                        parseState.referrer = null;
                    }
                }
                return unit;
            }
            case 8: {
                // Sorts a parsed entry into live channels, movies or series episodes
                ChannelEntry channelEntry = (ChannelEntry) value;
                channelEntry.getClass();
                PlaylistBuilder playlistBuilder = (PlaylistBuilder) receiver;
                playlistBuilder.getClass();
                Object groupsValue = channelEntry.groups;
                String url = channelEntry.url;
                String referrer = channelEntry.referrer;
                Object attributes = channelEntry.attributes;
                String name = channelEntry.name;
                // An entry without groups is filed under a value built by S from the label "Ohne
                // Gruppe" instead of an empty list.
                Object groups = ((Collection) groupsValue).isEmpty() ? u9.a_2.S("Ohne Gruppe") : groupsValue;
                String normalizedName = NameNormalizer.normalizeName(name);
                String userAgent = channelEntry.userAgent;
                RequestHeaders headers;
                // A RequestHeaders object is created only when a user agent or a referrer exists.
                // Otherwise the stored item gets null.
                if (userAgent == null && referrer == null) {
                    headers = null;
                } else {
                    headers = new RequestHeaders(userAgent, referrer);
                }
                // The kind comes from the URL. "/movie/" is tested before "/series/", so a URL
                // matching both counts as a movie, and anything else is live.
                int ordinal = (v9.p_2.c0(url, "/movie/", false) ? ChannelKind.MOVIE
                        : v9.p_2.c0(url, "/series/", false) ? ChannelKind.EPISODE : ChannelKind.LIVE).ordinal();
                // The branches depend on ChannelKind's declaration order. The constant with
                // ordinal 0 is stored as a RadioStation, ordinal 1 as a Movie and ordinal 2 as a
                // series Episode, so reordering that enum changes where entries go.
                if (ordinal == 0) {
                    ArrayList tracks = playlistBuilder.results;
                    String tvgId = channelEntry.tvgId();
                    String uniqueName = playlistBuilder.uniqueName((tvgId != null ? tvgId : url) + "|" + normalizedName);
                    String channelKey = NameNormalizer.qualityToken(name);
                    String title = channelEntry.title();
                    String stationTvgId = channelEntry.tvgId();
                    String countries = (String) ((Map) attributes).get("tvg-country");
                    String country = null;
                    // The country comes from the first source that yields a code. The order is: a
                    // tvg-country part split on ';' or ',', then any group name, then group 1 of
                    // COUNTRY_SUFFIX matched on the tvg-id.
                    if (countries != null) {
                        Iterator iterator = v9.p_2.A0(countries, new char[]{';', ','}, 6).iterator();
                        while (iterator.hasNext()) {
                            country = NameNormalizer.countryCode((String) iterator.next());
                            if (country != null) {
                                break;
                            }
                        }
                    }
                    if (country == null) {
                        Iterator iterator = ((Iterable) groups).iterator();
                        while (iterator.hasNext()) {
                            country = NameNormalizer.countryFromGroup((String) iterator.next());
                            if (country != null) {
                                break;
                            }
                        }
                        if (country == null) {
                            String fallbackTvgId = channelEntry.tvgId();
                            if (fallbackTvgId != null) {
                                kotlin.text.MatchResult match = PlaylistBuilder.COUNTRY_SUFFIX.find(fallbackTvgId, 0);
                                String code;
                                if (match != null) {
                                    // Group 1 of COUNTRY_SUFFIX goes to countryCode, so
                                    // that pattern must capture the code in group 1.
                                    code = (String) match.getGroupValues().get(1);
                                } else {
                                    code = null;
                                }
                                if (code != null) {
                                    country = NameNormalizer.countryCode(code);
                                }
                            }
                        }
                    }
                    String language = (String) ((Map) attributes).get("tvg-language");
                    // An absent language, or one for which o0 holds, is stored as null.
                    if (language == null || v9.p_2.o0(language)) {
                        language = null;
                    }
                    boolean isRadio;
                    // A radio attribute matching "true" under U with its flag set marks the
                    // station as radio outright. Otherwise a group recognized by isRadioName, or a
                    // URL passing isStreamUrl, marks it as radio.
                    if (!v9.x_2.U((String) ((Map) attributes).get("radio"), "true", true)) {
                        boolean radioGroup = false;
                        if (!((Collection) groups).isEmpty()) {
                            Iterator iterator = ((Iterable) groups).iterator();
                            while (iterator.hasNext()) {
                                if (RadioStreamDetector.isRadioName((String) iterator.next())) {
                                    radioGroup = true;
                                    break;
                                }
                            }
                        }
                        isRadio = radioGroup || RadioStreamDetector.isStreamUrl(url);
                    } else {
                        isRadio = true;
                    }
                    // Each station gets its own handle, built around a MultiCallback over this
                    // entry.
                    ChannelHandle channelHandle = ChannelFactory.create(new MultiCallback(8, channelEntry));
                    tracks.add(new RadioStation(uniqueName, normalizedName, url, channelKey, title, (List) groups, stationTvgId, country, language, headers, false, isRadio, null, channelHandle, 5120));
                } else if (ordinal == 1) {
                    ArrayList entries = playlistBuilder.entries;
                    // Movies are keyed as "movie|" plus the normalized name. Both category and
                    // quality use E0 of the group list.
                    String uniqueName = playlistBuilder.uniqueName("movie|" + normalizedName);
                    String key = NameNormalizer.normalizedKey(name);
                    String title = channelEntry.title();
                    String category = (String) l6.n_2.E0((List) groups);
                    Integer quality = ResolutionParser.parseQualityLabel(name, (String) l6.n_2.E0((List) groups));
                    entries.add(new Movie(uniqueName, key, url, title, category, null, null, null, headers, null, null, null, null, null,
                            null, null, null, null, null, quality, 524000));
                } else if (ordinal == 2) {
                    // Groups 1 to 4 of EPISODE_PATTERN are read as series, season, episode and
                    // episode title. The parse is dropped when the series part is empty after Q0
                    // and N0.
                    kotlin.text.MatchResult match = NameNormalizer.EPISODE_PATTERN.find(v9.p_2.N0(name).toString(), 0);
                    EpisodeName episodeName;
                    String seriesTitle;
                    if (match != null && (seriesTitle = v9.p_2.N0(v9.p_2.Q0(v9.p_2.N0((String) match.getGroupValues().get(1))
                            .toString(), '-', '\u2013', ':', '.')).toString()).length() != 0) {
                        // parseInt throws NumberFormatException unless groups 2 and 3 hold digits
                        // that fit an int, so EPISODE_PATTERN must guarantee that.
                        int season = Integer.parseInt((String) match.getGroupValues().get(2));
                        int episode = Integer.parseInt((String) match.getGroupValues().get(3));
                        String episodeTitle = v9.p_2.N0((String) match.getGroupValues().get(4)).toString();
                        // An empty episode title becomes null, so the numbered fallback title
                        // below is used.
                        String title = episodeTitle.length() == 0 ? null : episodeTitle;
                        episodeName = new EpisodeName(season, episode, seriesTitle, title);
                    } else {
                        episodeName = null;
                    }
                    String series;
                    if (episodeName == null || (series = episodeName.series) == null) {
                        // Without a parsed series name, E0 of the group list names the series.
                        series = (String) l6.n_2.E0((List) groups);
                    }
                    String normalizedKey = NameNormalizer.normalizedKey(series);
                    LinkedHashMap index = playlistBuilder.byKey;
                    Object existing = index.get(normalizedKey);
                    // byKey merges episodes by normalized series key. The first entry for a key
                    // creates the SeriesGroup, with id "series|" plus the key and that entry's
                    // title and category. Later entries only append episodes.
                    if (existing == null) {
                        String seriesId = j4.s_2.f("series|", normalizedKey);
                        String title = channelEntry.title();
                        String category = (String) l6.n_2.E0((List) groups);
                        existing = new SeriesGroup(seriesId, normalizedKey, title, category);
                        index.put(normalizedKey, existing);
                    }
                    SeriesGroup seriesGroup = (SeriesGroup) existing;
                    ArrayList episodes = seriesGroup.episodes;
                    int season;
                    if (episodeName != null) {
                        season = episodeName.season;
                    } else {
                        season = 1;
                    }
                    int episode;
                    if (episodeName != null) {
                        episode = episodeName.episode;
                    } else {
                        // An unparsed name gets season 1 and the next number in the group. For
                        // example, in a series that already holds two episodes, the new one
                        // becomes episode 3.
                        episode = episodes.size() + 1;
                    }
                    // Example: group id "series|abc", season 2 and episode 5 give the id
                    // "series|abc|2|5".
                    String episodeId = seriesGroup.id + "|" + season + "|" + episode;
                    String episodeTitle;
                    if (episodeName == null || (episodeTitle = episodeName.title) == null) {
                        kotlin.Pair[] arguments = new kotlin.Pair[1];
                        arguments[0] = new kotlin.Pair("number", episode);
                        // The fallback title comes from the "Folge {number}" template, with number
                        // set to the episode number.
                        episodeTitle = MessageFormatter.format("Folge {number}", arguments);
                    }
                    Integer quality = ResolutionParser.parseQualityLabel(name, (String) l6.n_2.E0((List) groups));
                    episodes.add(new Episode(episodeId, season, episode, episodeTitle, url, null, null, null, null, null, null, quality, 2016));
                } else {
                    j1.n_2.c();
                    return null;
                }
                // Only entries filed under one of the three kinds are counted. Progress fires at
                // 500, 1000 and so on, so a final count that is not a multiple of 500 is never
                // reported here.
                long sequence = playlistBuilder.sequence + 1L;
                playlistBuilder.sequence = sequence;
                if (sequence % 500 == 0L) {
                    playlistBuilder.progress.invoke(sequence);
                }
                return unit;
            }
            case 9: {
                String command = (String) value;
                command.getClass();
                ((PeerUtils) receiver).getClass();
                // Ids 9 and 10 both call the static isEasyCommand. The receiver is only
                // null-checked.
                return PeerUtils.isEasyCommand(command);
            }
            case 10: {
                String command = (String) value;
                command.getClass();
                ((PeerUtils) receiver).getClass();
                return PeerUtils.isEasyCommand(command);
            }
            case 11: {
                String argument = (String) value;
                argument.getClass();
                // Delegates to m on the bound t8.g_2 receiver after a null check on the argument.
                return ((t8.g_2) receiver).m(argument);
            }
            case 12: {
                // Builds the HTTP client and applies the configured timeouts
                io.ktor.client.plugins.HttpTimeoutConfig timeoutConfig = (io.ktor.client.plugins.HttpTimeoutConfig) value;
                // engineConfig.a is the callback that adjusts the builder. It runs before the
                // timeouts below are applied, so configured timeouts override any it sets.
                u4.a_2 engineConfig = ((u4.e_2) receiver).n;
                engineConfig.getClass();
                // The dispatcher is set before the configured callback runs, so that callback can
                // replace it.
                okhttp3.OkHttpClient.Builder builder = ((okhttp3.OkHttpClient) u4.e_2.s.getValue()).newBuilder();
                // A fresh Dispatcher gives this client its own request queue and limits instead of
                // the base client's.
                builder.dispatcher(new okhttp3.Dispatcher());
                engineConfig.a.invoke(builder);
                // A null timeout config leaves the timeouts as the base client and the callback
                // left them.
                if (timeoutConfig != null) {
                    Number connectTimeout = timeoutConfig.getConnectTimeoutMillis();
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    if (connectTimeout != null) {
                        long millis = connectTimeout.longValue();
                        // Long.MAX_VALUE, the no-limit value, becomes 0, which OkHttp treats as no
                        // timeout. Any other value passes through, so 15000 stays 15000 ms.
                        long timeout = millis == Long.MAX_VALUE ? 0L : millis;
                        builder.connectTimeout(timeout, timeUnit);
                    }
                    Number socketTimeout = timeoutConfig.getSocketTimeoutMillis();
                    if (socketTimeout != null) {
                        long millis = socketTimeout.longValue();
                        long timeout = millis == Long.MAX_VALUE ? 0L : millis;
                        // The socket timeout sets both the read and the write timeout from the same value.
                        builder.readTimeout(timeout, timeUnit);
                        builder.writeTimeout(millis == Long.MAX_VALUE ? 0L : millis, timeUnit);
                    }
                }
                return builder.build();
            }
            default: {
                // Every id not listed above, including negative ones, fails the bound
                // CompletableJob with value as the cause and returns Unit.
                Throwable error = (Throwable) value;
                ((kotlinx.coroutines.CompletableJob) receiver).completeExceptionally(error);
                return unit;
            }
        }
    }
}

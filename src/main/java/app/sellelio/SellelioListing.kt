/*
 * Collects channel listings into one set of movies and shows for a SourceContent. It starts with
 * paged queries per channel, keeping recent entries by id in one map. It then merges an optional
 * extra listing from the SettingsLoader and picks out movies using that map and keyword queries.
 * Movies are deduplicated per channel, title and version. All remaining entries are grouped into
 * shows, with episodes numbered per season. The dispatcher gets progress for the SERIES stage
 * first and then the MOVIES stage, and hasFailed is updated partway through each call.
 */
package app.sellelio

import app.license.ActionDispatcher
import app.license.DataException
import app.license.RefreshStage
import app.license.ResolutionParser
import app.license.SettingsLoader
import core.VersionLabels
import kotlin.coroutines.cancellation.CancellationException
import app.model.SourceContent
import app.model.Episode as EpisodeEntry
import app.model.ShowFlag as MatchPolicy
import app.model.Movie
import app.model.Series as ShowEntry
import app.text.TextNormalizer
import ui.UiText
import util.IdGenerator

class SellelioListing(
    private val client: ListingClient,
    private val clock: IdGenerator,
    private val repository: SettingsLoader
) {
    /**
     * Set on each loadListings call once the extra listing is handled. It is true when the fetch
     * threw a non-cancellation exception, or when it returned JSON that yielded no entries because
     * parsing failed or the list was empty.
     */
    var hasFailed = false
        private set

    suspend fun loadListings(dispatcher: ActionDispatcher): SourceContent {
        // only entries of the last 60 days
        val minTs = (clock.now().toLong() / 1000) - 5_184_000L
        // Insertion-ordered and keyed by id, so a later entry with the same id replaces the value
        // but keeps the first position.
        val tmpMap = LinkedHashMap<String, MvwEntry>()
        dispatcher.setProgress(RefreshStage.SERIES, 0L)

        for (channel in sellelioChannels.keys) {
            var next = 0
            // Pages hold 1000 entries, and the offset cap means at most 10 pages per channel.
            // Paging also stops on a short page, or once the last entry of a page is older than
            // minTs.
            while (next < 10_000) {
                val entries = client.queryWithDefaults(channel = channel, minDuration = 600L, offset = next)
                for (e in entries) {
                    // Entries reported under another channel, or older than minTs, are dropped
                    // even though the query returned them.
                    if (e.channel == channel && e.timestamp >= minTs) tmpMap[e.id] = e
                }
                if (entries.size < 1000) break
                val lastTs = entries.last().timestamp
                if (lastTs < minTs) break
                next += 1000
            }
            dispatcher.setProgress(RefreshStage.SERIES, tmpMap.size.toLong())
        }

        // Cancellation is rethrown so the coroutine really stops instead of the cancel being
        // recorded as a failed extra listing.
        val extraResult: Result<String?> = try {
            Result.success(repository.fetchExtraListing())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        val extraJson = extraResult.getOrNull()
        // A null fetch result or a parse exception both end up as an empty list, so the merge
        // below is skipped.
        val extraEntries = if (extraJson != null) {
            runCatching { client.parseEntries(extraJson) }.getOrNull()
        } else {
            null
        } ?: emptyList()
        // Example: a fetch returning null leaves hasFailed false, while JSON that parses to an
        // empty list sets it true.
        hasFailed = extraResult.isFailure || (extraJson != null && extraEntries.isEmpty())

        // add entries of the extra listing unless an entry with the same channel and topic is already known
        if (extraEntries.isNotEmpty()) {
            // add returns false for a key already present, so the first extra entry per
            // channel/topic wins, even among the extra entries themselves.
            val seenKeys = tmpMap.values.mapTo(HashSet()) { cacheKey(it) }
            for (e in extraEntries) {
                // Extra entries are not filtered by minTs. They only need a known channel and the
                // same 600 s minimum as the channel queries.
                if (sellelioChannels.containsKey(e.channel) && e.durationSecs >= 600 && seenKeys.add(cacheKey(e))) {
                    tmpMap[e.id] = e
                }
            }
            dispatcher.setProgress(RefreshStage.SERIES, tmpMap.size.toLong())
        }

        dispatcher.setProgress(RefreshStage.MOVIES, 0L)
        val movies = LinkedHashMap<String, MvwEntry>()
        // Movies come from the already collected entries plus keyword searches. Keyword results
        // need at least 3600 s and have no age limit. Every id in movies is excluded from show
        // grouping later.
        for (e in tmpMap.values) {
            if (isMovieCandidate(e)) movies[e.id] = e
        }
        for (keyword in FILM_KEYWORDS) {
            var next = 0
            while (next < 10_000) {
                val entries = client.queryWithDefaults(query = keyword, minDuration = 3600L, offset = next)
                for (e in entries) {
                    if (isMovieCandidate(e)) movies[e.id] = e
                }
                if (entries.size < 1000) break
                next += 1000
            }
            dispatcher.setProgress(RefreshStage.MOVIES, movies.size.toLong())
        }

        // one movie per channel, title and version; a variant is replaced by a regular entry
        val movieCandidates = LinkedHashMap<String, MovieCandidate>()
        // Entries are processed newest first. A later entry replaces an existing candidate only
        // when the existing one is a variant and the new one is not. So each key ends with the
        // newest regular entry, or the newest variant if no regular one exists.
        for (entry in movies.values.sortedByDescending { it.timestamp }) {
            val channel = sellelioChannels[entry.channel] ?: continue
            val (title, isVariant) = splitVariant(entry.title)
            // A matched version suffix is cut from the title, and its first group is resolved into
            // the version label.
            val versionMatch = movieVersionRegex.find(title.trim())
            val (baseTitle, version) = if (versionMatch == null) {
                Pair(title.trim(), null)
            } else {
                Pair(
                    title.trim().substring(0, versionMatch.range.first).trimEnd(),
                    VersionLabels.resolve(versionMatch.groupValues[1])
                )
            }
            val subtitleMatch = movieSubtitleRegex.find(baseTitle)
            val (displayTitle, subtitle) = if (subtitleMatch == null) {
                Pair(baseTitle, null)
            } else {
                // The second subtitle group is passed on as the movie's year.
                Pair(subtitleMatch.groupValues[1].trim(), subtitleMatch.groupValues[2])
            }
            // Without a version the last segment is empty, so "Title" and "Title" plus a version
            // become separate movies.
            val key = channel.name + "|" + displayTitle.lowercase() + "|" + (version ?: "")
            val existing = movieCandidates[key]
            if (existing != null && (!existing.isVariant || isVariant)) continue
            movieCandidates[key] = MovieCandidate(entry, displayTitle, subtitle, isVariant, version)
        }

        val movieItems = movieCandidates.values.map { candidate ->
            val entry = candidate.entry
            // getValue finds every channel here, because the candidate loop skipped entries whose
            // channel was missing.
            val channel = sellelioChannels.getValue(entry.channel)
            Movie(
                key = entry.id, name = candidate.title, url = entry.url, group = channel.label,
                year = candidate.subtitle, plot = entry.description, durationSecs = entry.durationSecs,
                aired = entry.timestamp * 1000, pageUrl = entry.page, subtitleUrl = entry.subtitle, language = candidate.version,
                height = ResolutionParser.parseHeight(entry.url)
            )
        }

        // everything that is not a movie is grouped into shows by channel and topic
        val groups = LinkedHashMap<Pair<SellelioChannel, String>, MutableList<MvwEntry>>()
        for (entry in tmpMap.values.filter { !movies.containsKey(it.id) }) {
            val channel = sellelioChannels[entry.channel] ?: continue
            // The show title is the title part parsed from the topic, falling back to the entry
            // title when that part is empty.
            val showTitle = parseTitle(entry.topic).first.ifEmpty { entry.title }
            groups.getOrPut(Pair(channel, showTitle)) { ArrayList() }.add(entry)
        }

        val shows = ArrayList<ShowEntry>(groups.size)
        for ((groupKey, group) in groups) {
            val channel = groupKey.first
            val showTitle = groupKey.second
            val showId = "" + channel.name + "|" + showTitle

            val episodeCandidates = LinkedHashMap<String, EpisodeCandidate>()
            // Oldest first. The key is the lowercased title plus the duration in whole minutes, so
            // 2759 s gives 45.
            for (entry in group.sortedBy { it.timestamp }) {
                var (title, isVariant) = splitVariant(entry.title)
                // Three patterns are tried in order. For the reversed pattern, group 2 holds the
                // season. The matched marker is removed and separators are trimmed, and if nothing
                // remains the full title is kept.
                val parsed: Triple<Int, Int, String>? = run {
                    val match = seasonEpisodeRegex.find(title)
                    val raw = if (match != null) {
                        Triple(match.groupValues[1], match.groupValues[2], match.range)
                    } else {
                        val reversed = episodeSeasonRegex.find(title)
                        if (reversed != null) {
                            Triple(reversed.groupValues[2], reversed.groupValues[1], reversed.range)
                        } else {
                            val alternative = altSeasonEpisodeRegex.find(title)
                            if (alternative != null) {
                                Triple(alternative.groupValues[1], alternative.groupValues[2], alternative.range)
                            } else {
                                null
                            }
                        }
                    }
                    if (raw == null) {
                        null
                    } else {
                        // title without the season/episode marker
                        val cleaned = title.removeRange(raw.third).trim()
                            .trim('-', '\u2013', '|', '\u00b7', ':', ',', ' ')
                        Triple(raw.first.toInt(), raw.second.toInt(), cleaned.ifEmpty { title })
                    }
                }
                if (parsed != null) title = parsed.third
                val topicSeason = parseTitle(entry.topic).second
                // Season precedence is the parsed marker, then the season from the topic, then 1.
                // hasSeasonInfo records whether either real source was present.
                val season = parsed?.first ?: topicSeason ?: 1
                val key = title.lowercase() + "|" + entry.durationSecs / 60
                val existing = episodeCandidates[key]
                if (existing != null) {
                    val existingVariant = existing.isVariant
                    // Regular entries beat variants. Between two of the same kind, the later one
                    // replaces the existing one only when it has a parsed episode number and the
                    // existing one has none.
                    if ((!existingVariant || isVariant) &&
                        (existingVariant != isVariant || existing.episode != null || parsed == null)
                    ) {
                        continue
                    }
                }
                episodeCandidates[key] = EpisodeCandidate(
                    entry, title, isVariant, season, parsed?.second, parsed != null || topicSeason != null
                )
            }

            // when most episodes know their season, the others are moved to season 0
            val withSeason = episodeCandidates.values.count { it.hasSeasonInfo }
            // Example: 3 of 5 candidates have season info, and 3 × 2 ≥ 5, so the other 2 move to
            // season 0. With 2 of 5, 4 < 5, so those 2 keep the default season 1.
            val candidates: Collection<EpisodeCandidate> =
                if (withSeason > 0 && withSeason * 2 >= episodeCandidates.size) {
                    episodeCandidates.values.map {
                        if (!it.hasSeasonInfo) EpisodeCandidate(it.entry, it.title, it.isVariant, 0, null, false) else it
                    }
                } else {
                    episodeCandidates.values
                }

            val episodes = ArrayList<EpisodeEntry>(episodeCandidates.size)
            for ((season, seasonCandidates) in candidates.groupBy { it.season }) {
                // episodes without a number continue after the highest known one
                var lastEpisode = seasonCandidates.mapNotNull { it.episode }.maxOrNull() ?: 0
                for (candidate in seasonCandidates.sortedBy { it.entry.timestamp }) {
                    val entry = candidate.entry
                    val episode = candidate.episode ?: ++lastEpisode
                    episodes.add(
                        EpisodeEntry(
                            entry.id, season.toLong(), episode.toLong(), candidate.title, entry.url, entry.description,
                            entry.durationSecs, entry.timestamp * 1000, entry.page, entry.subtitle,
                            height = ResolutionParser.parseHeight(entry.url)
                        )
                    )
                }
            }

            // Titles containing " - " never match. Other titles match when some normalized word
            // longer than 2 characters is not a stop word.
            val matchPolicy = if (!showTitle.contains(" - ")) {
                val words = TextNormalizer.normalize(showTitle).trim().split(' ')
                    .filter { it.isNotEmpty() }
                if (words.any { it !in seriesStopWords && it.length > 2 }) MatchPolicy.YES else MatchPolicy.NEVER
            } else {
                MatchPolicy.NEVER
            }

            // Raw channel strings of the group, without duplicates.
            val channels = group.map { it.channel }.distinct()
            shows.add(
                ShowEntry(
                    key = showId, name = showTitle, group = channel.label, episodes = episodes,
                    show = matchPolicy, stations = channels,
                )
            )
        }

        // Thrown only when both lists are empty. A result with only movies or only shows is
        // returned normally.
        if (movieItems.isEmpty() && shows.isEmpty()) {
            throw DataException(6, UiText.of("Die Sellelio hat nichts geliefert."), null)
        }
        return SourceContent(movies = movieItems, series = shows)
    }

    companion object {
        /**
         * The key ignores episode titles, so an extra entry is dropped whenever any channel entry
         * shares its channel and topic title.
         */
        fun cacheKey(entry: MvwEntry): String {
            val s = sellelioChannels[entry.channel]?.name
            val topic = parseTitle(entry.topic).first.lowercase()
            return "$s|$topic"
        }

        /**
         * Each word is sent as a search query, with paging done the same way as for channels.
         */
        val FILM_KEYWORDS = listOf(
            "filme", "film", "spielfilm", "fernsehfilm", "fernsehspiel", "kino"
        )

        /**
         * The checks run in order: known channel, at least one hour, topic not ending in "-
         * Serien", and no exclusion word as a substring of the normalized topic. The entry then
         * qualifies only if some space-separated word of the topic exactly equals a genre word.
         */
        fun isMovieCandidate(entry: MvwEntry): Boolean {
            if (!sellelioChannels.containsKey(entry.channel)) return false
            if (entry.durationSecs < 3600) return false
            val text = entry.topic
            if (text.trimEnd().endsWith("- Serien")) return false
            val normalized = TextNormalizer.normalize(text)
            if (movieExclusionWords.any { normalized.contains(it) }) return false
            normalized.split(' ')
                .forEach { word ->
                    if (word in genreWords) return true
                }
            return false
        }
    }
}

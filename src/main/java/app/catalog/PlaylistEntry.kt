package app.catalog

import app.model.Episode
import app.model.Series
import app.model.ShowFlag

/** An Xtream series as a catalog entry: a [Series] built in the order the Xtream import passes its values. */
class PlaylistEntry(
    id: String, title: String, cover: String?, group: String?, plot: String?, year: String?, rating: String?,
    episodes: List<Episode>?, seriesId: String?, genre: String?, country: String?, tmdbId: String?, show: ShowFlag?,
    stations: List<String>?, height: Int?, mask: Int,
) : Series(
    key = id, name = title, cover = cover, group = group, plot = plot, year = year, rating = rating,
    episodes = episodes ?: emptyList(), xtreamSeriesId = seriesId, genre = genre, country = country, tmdbId = tmdbId,
    show = show ?: ShowFlag.YES, stations = stations ?: emptyList(), height = height,
)

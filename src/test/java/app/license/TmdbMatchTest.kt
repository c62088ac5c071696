/*
 * Tests MatchIndex.find over three rows: a movie keyed by title and year, a movie keyed by id, and
 * a series with an empty year. A usable numeric id is tried first, and otherwise the cleaned title
 * and the year are used.
 */
package app.license

import app.store.TmdbMatchRow
import org.junit.Assert.assertEquals
import org.junit.Test

/** MatchIndex `find`, as a source import looks up the TMDB data of its movies and series. */
class TmdbMatchTest {

    @Test
    fun findsByIdElseByCleanedTitleAndYear() {
        val index = MatchIndex(listOf("movie|heat|1995" to 949L, "movie|id:603" to 603L, "series|heat|" to 1L)
            .map { (key, id) -> TmdbMatchRow(key, id, null, null, null, null) })
        fun find(type: ContentType, title: String, year: String?, id: String?) = index.find(type, title, year, id)?.tmdbId
        // " 603 " is trimmed and matches the id key, whatever the title.
        assertEquals(603L, find(ContentType.MOVIE, "Matrix", "1999", " 603 "))
        // A year in brackets, a trailing tag and an id of "0" or not a number do not count.
        assertEquals(949L, find(ContentType.MOVIE, "Heat (1995) [HD]", "1995", "0"))
        assertEquals(949L, find(ContentType.MOVIE, "Heat", "1995", "tt01"))
        assertEquals(1L, find(ContentType.SERIES, "Heat", null, null))
        // No movie key for "heat" without a year exists, so the lookup finds nothing.
        assertEquals(null, find(ContentType.MOVIE, "Heat", null, null))
    }
}

/*
 * Holds shared defaults: the category table of CategoryMatcher, cast unchecked to a list of Genre,
 * and a JSON setup that skips unknown keys.
 */
package app.license

import app.channels.Genre
import kotlinx.serialization.json.Json

/** Default podcast categories (the table of [CategoryMatcher]) and the JSON settings of the home server's lists. */
object CategoryDefaults {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val defaultCategories: List<Genre> = CategoryMatcher.categories as List<Genre>

    /**
     * Keys the home server sends that a target class lacks are ignored instead of failing the
     * whole decode.
     */
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }
}

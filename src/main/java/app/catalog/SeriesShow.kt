/*
 * A serializable enum that kotlinx.serialization encodes as its constant name, such as NEVER.
 */
package app.catalog

import kotlinx.serialization.Serializable

/** How a series of the catalog is shown: not at all, as a series, or as a series never matched to the catalog. */
@Serializable
enum class SeriesShow {
    NO,
    YES,
    NEVER,
}

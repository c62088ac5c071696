/*
 * Serializable models of an easy item's entries, streams and programmes, with a named serializer
 * object for each. Only the leading fields must appear in JSON; every other field falls back to
 * null when absent. EasySection is not serializable and keeps its order value as any Comparable.
 */
package app.easy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** One playable entry of an easy item (an episode or a file). */
@Serializable
class EasyEntry(
    @JvmField val key: String,
    @JvmField val title: String,
    @JvmField val url: String,
    @JvmField val season: Long? = null,
    @JvmField val number: Long? = null,
    @JvmField val image: String? = null,
    @JvmField val userAgent: String? = null,
    @JvmField val referrer: String? = null,
    @JvmField val subtitleUrl: String? = null,
    @JvmField val durationMs: Long? = null,
    @JvmField val description: String? = null,
)

/** One stream of an easy item (a live channel). */
@Serializable
class EasyStream(
    @JvmField val url: String,
    @JvmField val userAgent: String? = null,
    @JvmField val referrer: String? = null,
)

/** One programme shown with an easy item. */
@Serializable
class EasyProgramme(
    @JvmField val title: String,
    @JvmField val start: Long,
    @JvmField val stop: Long,
    @JvmField val subtitle: String? = null,
)

/**
 * Each object delegates every call to the generated serializer, which gives Java code a named
 * singleton to pass around.
 */
object EasyEntrySerializer : KSerializer<EasyEntry> by EasyEntry.serializer()

object EasyStreamSerializer : KSerializer<EasyStream> by EasyStream.serializer()

object EasyProgrammeSerializer : KSerializer<EasyProgramme> by EasyProgramme.serializer()

/** A section of the easy UI, ordered by [order]. */
class EasySection(@JvmField val title: String, @JvmField val order: Comparable<*>)

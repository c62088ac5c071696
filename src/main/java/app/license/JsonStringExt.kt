package app.license

import app.xtream.sync.MediaFormats
import kotlinx.serialization.json.JsonObject

/** The trimmed, non-empty text of [key], or null ([MediaFormats.stringValue]). */
fun JsonObject.string(key: String): String? = MediaFormats.stringValue(this, key)

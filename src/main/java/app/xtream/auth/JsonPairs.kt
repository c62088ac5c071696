/*
 * Lets a category JsonObject destructure into (id, name); a null lookup gives an empty string.
 */
package app.xtream.auth

import app.license.string
import kotlinx.serialization.json.JsonObject

/** A category object of an Xtream list read as (id, name), as the category maps take it. */
operator fun JsonObject.component1(): String = string("category_id") ?: ""

operator fun JsonObject.component2(): String = string("category_name") ?: ""

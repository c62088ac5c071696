package util

/** A display name without control characters and with single spaces, trimmed. */
fun sanitize(text: String): String =
    text.map { if (it.isISOControl()) ' ' else it }.joinToString("").replace(Regex("\\s+"), " ").trim()

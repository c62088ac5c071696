/*
 * Builds a serializable crash report from a Throwable, passing its message and full stack text
 * through redact before storing them. key joins the exception class name and the first four
 * stack-text lines with "|", so reports with the same type and top of stack share one key.
 */
package crash

import kotlinx.serialization.Serializable

/** One crash report: when, the exception text and stack (stream URLs and credentials removed), app version and device. */
@Serializable
data class CrashReport(
    val time: Long,
    val type: String,
    val message: String? = null,
    val stack: String = "",
    val version: String? = null,
    val device: String? = null,
) {
    /** Key of the report for de-duplication: the type and the first lines of the stack. */
    val key: String get() = type + "|" + stack.lineSequence().take(4).joinToString("|")

    companion object {
        /** A report of [error]; URLs in message and stack keep only their scheme and host. */
        fun of(error: Throwable, time: Long, version: String?, device: String?): CrashReport =
            CrashReport(time, error.javaClass.name, error.message?.let(::redact), redact(error.stackTraceToString()), version, device)

        // Each URL match first loses its credentials, keeping only the first group of
        // CREDENTIALS_PATTERN; PATH_PATTERN then rewrites its path.
        private fun redact(text: String): String = CrashReportStore.URL_PATTERN.replace(text) { match ->
            val url = CrashReportStore.CREDENTIALS_PATTERN.replace(match.value) { it.groupValues[1] }
            // The path match becomes a slash, the pattern's first group and two "…" segments, so
            // the rest of the matched path is not kept.
            CrashReportStore.PATH_PATTERN.replace(url) { "/" + it.groupValues[1] + "/…/…/" }
        }
    }
}

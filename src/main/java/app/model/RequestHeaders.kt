package app.model

/** Per-stream HTTP headers of a source entry. */
class RequestHeaders(
    @JvmField val userAgent: String?,
    @JvmField val referrer: String?,
)

package app.xtream.auth

/** The `user_info` part of an Xtream login reply. */
class AccountInfo(
    @JvmField val status: String?,
    allowedOutputFormats: List<String>,
    @JvmField val expDateMs: Long?,
    @JvmField val maxConnections: Int?,
) {
    /** Stream formats the account may use ("m3u8", "ts"); empty when the server names none. */
    @JvmField
    val outputFormats: List<String> = allowedOutputFormats
}

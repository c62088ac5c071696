/*
 * Formats host and port as one address string.
 */
package app.net

object NetUtils {
    /** "host:port"; an IPv6 host goes in brackets. */
    @JvmStatic
    fun formatAddress(host: String?, port: Int): String {
        val name = host ?: ""
        // ("::1", 8080) gives "[::1]:8080"; a null host gives ":8080".
        return (if (':' in name) "[$name]" else name) + ":" + port
    }
}

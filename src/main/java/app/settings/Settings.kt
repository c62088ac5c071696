/*
 * Reads each key through the function given at construction. serverUrl trims blanks first and then
 * slashes, so " host/ " reads as "host".
 */
package app.settings

/** Reads the app's settings by key; [serverUrl] is the app server's base address. */
class Settings(private val read: (String) -> String?) {

    fun get(key: String): String? = read(key)

    /** Setting "server.url" without trailing slashes; "" when unset, so no request is made. */
    val serverUrl: String get() = get("server.url")?.trim()?.trimEnd('/') ?: ""
}

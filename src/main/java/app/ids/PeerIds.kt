/*
 * Builds and splits peer keys, brackets IPv6 hosts for URLs, and checks app compatibility against
 * a fixed family of two apps.
 */
package app.ids

import util.sanitize

/** Peer keys are "<deviceId>/<app>"; a key without an app belongs to "zap". */
object PeerIds {
    private val apps = setOf("zap", "easy")

    fun key(deviceId: String, app: String): String = "$deviceId/$app"

    /**
     * Takes the text after the first slash, so "d1/easy/x" gives "easy/x"; no slash, or nothing
     * after it as in "d1/", falls back to "zap".
     */
    fun appOf(key: String): String = key.substringAfter('/', "").ifEmpty { "zap" }

    /** IPv6 hosts go in brackets inside a URL. */
    fun urlHost(host: String): String = if (':' in host && !host.startsWith("[")) "[$host]" else host

    /** The apps of this family talk to each other; any app talks to itself. */
    fun compatible(appA: String, appB: String): Boolean = appA == appB || (appA in apps && appB in apps)

    /**
     * Sanitized first, then cut to at most 60 characters.
     */
    fun cleanName(name: String): String = sanitize(name).take(60)
}

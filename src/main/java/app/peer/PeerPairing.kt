/*
 * Small holders used by box-mode pairing and by file serving. The pairing code is read afresh
 * through a function on every access. Lockout and completion come in as callbacks. File request
 * strings are split into a root name, a root id and a path.
 */
package app.peer

/** Box-mode pairing: the code on screen as [read] gives it, or null while none is shown. */
class PairingState(private val read: () -> String?) {
    val code: String? get() = read()
}

/** Ends pairing attempts after too many failures. */
class Lockout(private val onTrigger: () -> Unit) {
    fun trigger() = onTrigger()
}

/** Completes a box-mode pairing with the two values the phone sent; returns the result text. */
fun interface PairingCompleter {
    suspend fun complete(first: String, second: String): String
}

/** Where a file reply goes: the session, the call's counter and the first byte asked for. */
class FileTarget(val session: InboundSession, val counter: Long, val offset: Long)

/** A file of a root: "<rootName>/<rootId>/<path>". */
class FileRequest(val rootName: String, val rootId: String, val path: String) {
    companion object {
        fun parse(file: String): FileRequest {
            val parts = file.split('/', limit = 3)
            // limit = 3 keeps any further slashes inside the path. Example: "music/7/a/b.mp3"
            // gives music, 7 and a/b.mp3, while "music/7" gives three empty strings.
            return if (parts.size == 3) FileRequest(parts[0], parts[1], parts[2]) else FileRequest("", "", "")
        }
    }
}

/** The mode (app) a stored peer runs in. */
val app.store.SyncPeer.mode: String get() = app.ids.PeerIds.appOf(box)

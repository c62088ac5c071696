/*
 * Subclasses supply the suspending invoke, which callers run from inside a coroutine.
 */
package app.iptv

/** A multipart event (io.ktor.http.cio.MultipartEvent): a part whose release suspends. */
abstract class ChannelTask {
    abstract suspend fun invoke()
}

/*
 * Saves a watch position through the ClientRequest's ApiClient and answers the Dart side over a
 * BasicMessageChannel with one list on every path. As a suspending block over CoroutineScope it
 * can be launched directly, and invoke just runs run. A success replies [null], and any throwable
 * is caught and turned into a three-element error list instead.
 */
package app.discovery

import android.util.Log
import app.license.ApiClient
import app.license.SaveWatchProgressTask
import io.flutter.plugin.common.BasicMessageChannel
import kotlinx.coroutines.CoroutineScope

internal class SaveWatchProgressJob(
    private val host: ClientRequest,
    private val name: String,
    private val key: String?,
    private val lastSyncTime: Long,
    private val timeout: Long,
    private val callback: BasicMessageChannel.Reply<Any?>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = run()

  internal suspend fun run() {
    val list: List<Any?> =
        try {
          // A client that is not an ApiClient throws ClassCastException here, and the catch
          // reports it like any other error.
          val api = host.client as ApiClient
          // A zero or negative timeout skips the fetch but still replies as a success.
          if (timeout > 0L) {
            // Counts as complete at 95%, or within two minutes of the end when longer than ten minutes.
            val mostlyWatched = lastSyncTime >= 95L * timeout / 100L
            // Example: timeout 1,000,000 and elapsed 900,000 is below 950,000, but 100,000
            // remains, under 120,000, so it counts complete.
            val nearEnd = timeout > 10L * 60_000L && timeout - lastSyncTime < 2L * 60_000L
            // The value that fetch returns is not used; only whether it throws matters.
            api.fetch(
                SaveWatchProgressTask(api, name, key, lastSyncTime, timeout, mostlyWatched || nearEnd, null),
            )
          }
          listOf<Any?>(null)
        } catch (error: Throwable) {
          // Service errors reply as code, message, details; other throwables as class name, text,
          // then cause and stack trace.
          val serviceError = error as? ServiceException
          if (serviceError != null) {
            listOf<Any?>(serviceError.code, serviceError.message, serviceError.details)
          } else {
            listOf<Any?>(
                error.javaClass.simpleName,
                error.toString(),
                "Cause: ${error.cause}, Stacktrace: ${
          Log.getStackTraceString(
              error,
          )
        }",
            )
          }
        }

    // Both branches end here, so the reply goes out exactly once per run.
    callback.reply(list)
  }
}

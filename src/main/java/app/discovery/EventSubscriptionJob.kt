/*
 * Sends a null message on a Flutter message channel and suspends until a reply comes back; the
 * mode picks the channel name and the flag handed to the reply handler.
 */
package app.discovery

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MessageCodec
import kotlinx.coroutines.suspendCancellableCoroutine

internal class EventSubscriptionJob(
    private val plugin: ClientRequest,
    private val mode: Int,
) : suspend () -> Unit {
  override suspend fun invoke() = run()

  internal suspend fun run() {
    val context = plugin.setup as EasyEvents
    // An empty prefix adds nothing, while prefix "x" makes the name end in ".x".
    val channelSuffix = if (context.prefix.isEmpty()) "" else ".${context.prefix}"
    val channelName = (if (mode == 0) {
      "dev.flutter.pigeon.easy.EasyEvents.changed"
    } else {
      "dev.flutter.pigeon.easy.EasyEvents.action"
    }) + channelSuffix
    // The coroutine stays suspended until the continuation passed to ChannelReplyHandler is
    // resumed or cancelled; mode 0 passes it 1, any other mode 0.
    suspendCancellableCoroutine<Unit> { continuation ->
      @Suppress("UNCHECKED_CAST")
      BasicMessageChannel<Any?>(context.messenger, channelName, EasyEvents.defaultCodec.value as MessageCodec<Any?>)
          .send(
              null,
                  ChannelReplyHandler(
                      continuation,
                      channelName,
                      if (mode == 0) 1 else 0,
                  ),
          )
    }
  }
}

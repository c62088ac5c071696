package app.discovery

import app.dispatch.MultiChannelHandler
import kotlinx.coroutines.suspendCancellableCoroutine

internal class EventSubscriptionJob(
    private val plugin: ClientRequest,
    private val mode: Int,
) {
  internal suspend fun run() {
    val context = plugin.setup as PlayerSetup
    // An empty prefix leaves the base channel name unsuffixed.
    val channelSuffix = if (context.prefix.isEmpty()) "" else ".${context.prefix}"
    val channelName = (if (mode == 0) {
      "dev.flutter.pigeon.easy.EasyEvents.changed"
    } else {
      "dev.flutter.pigeon.easy.EasyEvents.action"
    }) + channelSuffix
    // Suspends until ChannelReplyHandler resumes the continuation. Mode 0 uses the changed channel
    // and passes 1 to the handler; other modes use the action channel and pass 0.
    suspendCancellableCoroutine<Unit> { continuation ->
      MultiChannelHandler(
              messenger = context.messenger,
              name = channelName,
              codec = PlayerSetup.Companion.defaultCodec,
              maxHandlers = 10,
          )
          .sendMessage(
              message = null,
              callback =
                  ChannelReplyHandler(
                      continuation,
                      channelName,
                      if (mode == 0) 1 else 0,
                  ),
          )
    }
  }
}

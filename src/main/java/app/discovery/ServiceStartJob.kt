package app.discovery

import app.license.ApiClient

internal class ServiceStartJob(
    private val plugin: ClientRequest,
    private val mode: Int,
) {
  internal suspend fun run() {
    // Mode 0 collects from the client's dispatcher; any other mode from
    // ActionEvents.eventChannel.
    if (mode == 0) {
      val api = plugin.client as ApiClient
      api.dispatcher.collect(
          ChannelCallbackAdapter(0, plugin),
      )
    } else {
      ActionEvents.eventChannel.collect(
          ChannelCallbackAdapter(1, plugin),
      )
    }
  }
}

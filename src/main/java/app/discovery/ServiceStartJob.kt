package app.discovery

import app.license.ApiClient

internal class ServiceStartJob(
    private val plugin: ClientRequest,
    private val mode: Int,
) {
  internal suspend fun run() {
    // Mode 0 collects from the client's dispatcher; any other mode from
    // DatabaseProvider.eventChannel.
    if (mode == 0) {
      val api = plugin.client as ApiClient
      api.dispatcher.collect(
          ServiceStartLambda(
              mode = 0,
              plugin = plugin,
          ),
      )
    } else {
      DatabaseProvider.eventChannel.collect(
          ServiceStartLambda(
              mode = 1,
              plugin = plugin,
          ),
      )
    }
  }
}

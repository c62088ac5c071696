package app.discovery

import android.content.Context
import app.license.HomeModel
import kotlinx.coroutines.delay

/** Polls for the server, then again every 3 seconds, forever. */
suspend fun pollForever(context: Context, model: HomeModel): Nothing {
    // Ends only on cancellation at the delay or an exception from poll.
    while (true) {
        DueCommandPoller.poll(context, model)
        delay(3000L)
    }
}

/** Forwards the model's update stream to an [UpdateCollector]. */
suspend fun watchUpdates(model: HomeModel, context: Context): Nothing {
    model.updates.collect(UpdateCollector(context, model))
}

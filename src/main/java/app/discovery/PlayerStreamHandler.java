/*
 * Links a VideoPlayer's eventSink and pendingEvents list to the Flutter event channel, so events
 * made before Dart listens are not lost.
 */
package app.discovery;

import io.flutter.plugin.common.EventChannel;

/**
 * Stream handler of a player's event channel: once Dart listens, the queued events go out in order
 * and later ones are sent directly; after cancel, events queue again.
 */
public final class PlayerStreamHandler implements EventChannel.StreamHandler {
    public final VideoPlayer player;

    public PlayerStreamHandler(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onListen(Object arguments, EventChannel.EventSink events) {
        player.eventSink = events;
        for (Object event : player.pendingEvents) {
            events.success(event);
        }
        // Clearing after the replay keeps the next listen from sending these events a second time.
        player.pendingEvents.clear();
    }

    @Override
    public final void onCancel(Object arguments) {
        player.eventSink = null;
    }
}

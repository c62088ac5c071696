/*
 * Plays the Dart side of the platform channels. It sets up MainActivity under Robolectric, then
 * sends method calls and host-API messages through the engine's DartExecutor. await collects the
 * replies and pumps the main looper while it waits, because native handlers run their work there.
 * Arguments are passed as flat key/value lists and turned into maps. The event helpers collect a
 * player's events into a list and filter them by their "event" key.
 */
package app.discovery;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.junqee.media.easy.MainActivity;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MessageCodec;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The Dart side of the channel tests: starts MainActivity under Robolectric and talks over its engine. */
final class ChannelsHarness {
    /**
     * setup() runs the activity through its lifecycle to the resumed state, so the engine exists
     * before the fields below read it.
     */
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    final MainActivity activity = controller.get();
    final DartExecutor dart = activity.getFlutterEngine().getDartExecutor();

    /**
     * Calls a method of the player channel and returns its result (an error or notImplemented throws). Whole
     * numbers that fit go as 32-bit, as Dart's standard codec sends them.
     */
    Object call(String method, Object... keysAndValues) throws Exception {
        // Only values at odd positions are checked, and the caller's array is changed in place.
        // 60000L becomes Integer 60000, while 5000000000L stays a Long because it does not fit in
        // 32 bits.
        for (int i = 1; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i] instanceof Long value && value == value.intValue()) {
                keysAndValues[i] = value.intValue();
            }
        }
        CompletableFuture<Object> reply = dart.invokeMethod(MainActivity.PLAYER_CHANNEL, method, map(keysAndValues));
        return await(reply);
    }

    /** Sends a message on a host-API channel and returns the reply list. */
    @SuppressWarnings("unchecked")
    List<Object> host(String method, Object message) throws Exception {
        CompletableFuture<Object> reply = dart.sendMessage(
                MainActivity.HOST_API + method, (MessageCodec<Object>) CodecHolder.getCodec(), message);
        return (List<Object>) await(reply);
    }

    /** Creates a player; returns its texture id. */
    long create(Object... keysAndValues) throws Exception {
        // Casting to Number accepts either an Integer or a Long reply, and longValue widens both.
        return ((Number) call("create", keysAndValues)).longValue();
    }

    /** Listens on a player's event channel: the list fills with its events. */
    List<Object> listen(long id) {
        // idle(0) lets the subscription and any queued events be delivered before the list is
        // handed back.
        List<Object> events = dart.listen(MainActivity.PLAYER_CHANNEL + "/" + id, null);
        idle(0);
        return events;
    }

    VideoPlayer player(long id) {
        // An id with no player gives null, and a stored object of another type throws
        // ClassCastException.
        return (VideoPlayer) activity.playerPlugin.players.get(id);
    }

    /** Runs what is due on the main looper, letting the clock move on by ms. */
    void idle(long ms) {
        // idleFor moves the Robolectric clock forward by ms and runs every task that becomes due
        // on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits (bounded) for a reply, running the main looper meanwhile (replies can come from other threads). */
    Object await(CompletableFuture<Object> reply) throws Exception {
        // Waits at most 500 rounds of about 10 ms each, roughly five seconds, then reads the reply
        // whatever its state.
        for (int i = 0; i < 500 && !reply.isDone(); i++) {
            idle(0);
            Thread.sleep(10);
        }
        idle(0);
        try {
            // getNow(null) returns null for a reply that never completed, so a timeout looks like
            // a null result. An exceptional reply throws CompletionException, and its cause is
            // rethrown instead.
            return reply.getNow(null);
        } catch (java.util.concurrent.CompletionException e) {
            throw (Exception) e.getCause();
        }
    }

    /** The events of the given kind ("event" key), in order. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> events(List<Object> events, String kind) {
        List<Map<String, Object>> found = new ArrayList<>();
        // Holds the list's own monitor while iterating, so a writer that locks the same list
        // cannot change it during the loop.
        synchronized (events) {
            for (Object event : events) {
                // Skips events that are not maps, and maps without a matching "event" value;
                // calling kind.equals also tolerates a missing key.
                if (event instanceof Map && kind.equals(((Map<String, Object>) event).get("event"))) {
                    found.add((Map<String, Object>) event);
                }
            }
        }
        return found;
    }

    static Map<String, Object> last(List<Object> events, String kind) {
        List<Map<String, Object>> found = events(events, kind);
        // Returns null when no event of that kind has arrived, and otherwise the most recent one.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        // A HashMap does not keep the key order, and a repeated key keeps its last value; an
        // odd-length array throws ArrayIndexOutOfBoundsException on the final key.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static List<Object> list(Object... values) {
        // Returns a new ArrayList, which can be modified and compares equal to any List with the
        // same elements in the same order.
        return new ArrayList<>(Arrays.asList(values));
    }
}

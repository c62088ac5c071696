/*
 * Drives MainActivity from a call script. It starts HomeServer, writes its URL and pass key into
 * the app settings before the activity is created, registers Dart-side handlers for the two event
 * channels, and then brings the activity to visible. Each script line is sent as a method call or
 * a raw host-API message, the looper is settled, and the reply or error is printed. A successful
 * create opens an event stream for the new texture id, and new events are printed after every
 * line. At the end the activity finishes and the home server's request log is printed.
 */
package example;

import android.os.Looper;

import app.data.AppDatabase;
import app.discovery.CodecHolder;
import com.junqee.media.easy.MainActivity;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MessageCodec;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.HomeServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The example: plays the Dart side against MainActivity, started under Robolectric with the Flutter stand-in as its
 * engine. Reads the calls from the file named by -Dcalls, one a line: channel, method (or "-" for a message on a
 * host-API channel) and JSON arguments; "$id" stands for the texture id of the last player created. Prints each reply
 * and each event that arrives. The app's home server is the stand-in, started first; the app's settings point at it.
 * Run: mvn -q test -Dtest=DartSide -Dcalls=examples/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class DartSide {
    /**
     * Channels the app posts events on. Each handler replies with a list holding "ok", encoded
     * with the host-API codec.
     */
    private static final String[] EVENTS = {"dev.flutter.pigeon.easy.EasyEvents.changed",
            "dev.flutter.pigeon.easy.EasyEvents.action"};

    /**
     * Maps each event stream name to the list dart.listen fills; insertion order keeps the print
     * order stable.
     */
    private final Map<String, List<Object>> streams = new LinkedHashMap<>();
    /**
     * How many events of each stream have already been printed, so printEvents prints only the new
     * ones.
     */
    private final Map<String, Integer> printed = new LinkedHashMap<>();

    @Test
    public void run() throws Exception {
        HomeServer home = new HomeServer().start();
        AppDatabase settings = new AppDatabase(RuntimeEnvironment.getApplication());
        // Written before create so the app finds the home server's address when it starts.
        settings.store.put("server.url", home.getUrl());
        settings.store.put("server.passKey", home.getPassKey());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        // Handlers are set before start, so events posted during startup are answered and printed
        // too.
        for (String channel : EVENTS) {
            dart.setDartHandler(channel, (message, reply) -> {
                System.out.println("event " + channel);
                reply.reply(CodecHolder.getCodec().encodeMessage(new ArrayList<>(List.of((Object) "ok"))));
            });
        }
        controller.start().postCreate(null).resume().visible();
        Object id = null;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "examples/calls.txt")))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            // Splits into at most three parts so the JSON argument may contain spaces; a line with
            // only channel and method sends null arguments.
            String[] parts = line.trim().split("\\s+", 3);
            // The id is substituted as text: with id 3, {"id":$id} becomes {"id":3}, and before
            // any create it becomes null.
            String json = parts.length > 2 ? parts[2].replace("$id", String.valueOf(id)) : "null";
            Object args = toJava(new JSONTokener(json).nextValue());
            CompletableFuture<Object> reply = parts[1].equals("-")
                    ? dart.sendMessage(parts[0], (MessageCodec<Object>) CodecHolder.getCodec(), args)
                    : dart.invokeMethod(parts[0], parts[1], args);
            settle();
            Object result;
            try {
                // getNow does not block; if settle has not let the reply complete, this prints
                // null.
                result = reply.getNow(null);
                System.out.println(parts[0] + " " + parts[1] + " " + json + " -> " + result);
            } catch (java.util.concurrent.CompletionException e) {
                result = null;
                System.out.println(parts[0] + " " + parts[1] + " " + json + " -> error " + e.getCause());
            }
            if (parts[1].equals("create") && result != null) {
                id = result;
                // The event channel of a player is its channel name, a slash and its texture id.
                String events = parts[0] + "/" + id;
                streams.put(events, dart.listen(events, null));
                settle();
            }
            printEvents();
        }
        activity.finish();
        settle();
        printEvents();
        System.out.println("home server: " + home.getRequests());
        home.stop();
    }

    /** Runs what the app posted to the main looper, and lets the player's 500 ms clock tick once. */
    private void settle() throws InterruptedException {
        // Twenty rounds of 30 ms of looper time make 600 ms, more than one 500 ms tick; the short
        // sleeps give other threads time to post back to the looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            Thread.sleep(5);
        }
    }

    private void printEvents() {
        for (Map.Entry<String, List<Object>> stream : streams.entrySet()) {
            List<Object> events = stream.getValue();
            int from = printed.getOrDefault(stream.getKey(), 0);
            // Synchronized on the list so the new slice and the size recorded afterwards are read
            // together.
            synchronized (events) {
                for (Object event : events.subList(from, events.size())) {
                    System.out.println("event " + stream.getKey() + ": " + event);
                }
                printed.put(stream.getKey(), events.size());
            }
        }
    }

    /** JSON to the values the standard codec carries; whole numbers go as 64-bit, as the host-API codec needs. */
    private static Object toJava(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) json).opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toJava(((JSONArray) json).opt(i)));
            }
            return list;
        }
        // Integer and Long both become Long, so 7 in the JSON goes as 7L; doubles, strings and
        // booleans pass through unchanged.
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        // JSONObject.NULL marks a JSON null and becomes Java null.
        return json == JSONObject.NULL ? null : json;
    }
}

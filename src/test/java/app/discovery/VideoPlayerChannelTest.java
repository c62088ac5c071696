/*
 * Drives the player plugin through ChannelsHarness, which sends method-channel calls as the Dart
 * side would and collects each player's events. last(events, type) reads the newest event of one
 * kind, such as "state", "position" or "tracks". app.create takes alternating option keys and
 * values and returns the player id. Later calls pass that id as "id", and it also names the
 * per-player channel PLAYER_CHANNEL + "/" + id. Tests check events, window flags, the plugin's
 * players map and channel handlers, and, for options and tracks, the state inside the created
 * player.
 */
package app.discovery;

import static app.discovery.ChannelsHarness.last;
import static app.discovery.ChannelsHarness.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.WindowManager;

import com.junqee.media.easy.MainActivity;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.common.FlutterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video player's method channel and keep-screen-on, driven as the Dart side does. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerChannelTest {
    /**
     * A fresh harness, and so a fresh activity, for every test method.
     */
    private final ChannelsHarness app = new ChannelsHarness();

    @Test
    public void createsPlaysSeeksPausesAndDisposesAPlayer() throws Exception {
        // Option pairs: "url" with the address and "hls" set to true.
        long id = app.create("url", "http://127.0.0.1:1/a.m3u8", "hls", true);
        List<Object> events = app.listen(id);
        assertEquals(Boolean.TRUE, last(events, "state").get("ready"));

        assertNull(app.call("play", "id", id));
        assertEquals(Boolean.TRUE, last(events, "state").get("playing"));
        // Seeks to 5000 ms, then idles 500 ms so that a position event is sent; >= allows for
        // playback having moved on.
        app.call("seekTo", "id", id, "ms", 5000L);
        app.idle(500);
        assertTrue(((Number) last(events, "position").get("position")).longValue() >= 5000L);
        app.call("pause", "id", id);
        assertEquals(Boolean.FALSE, last(events, "state").get("playing"));

        // Taken before dispose, which removes the player from the players map.
        FlutterRenderer.Producer surface = (FlutterRenderer.Producer) app.player(id).surfaceProducer;
        assertNull(app.call("dispose", "id", id));
        assertFalse(app.activity.playerPlugin.players.containsKey(id));
        // Dispose also removes the per-player channel handler.
        assertFalse(app.dart.hasHandler(MainActivity.PLAYER_CHANNEL + "/" + id));
        assertTrue(surface.released());
        // After 2 s of idling the event count is unchanged, so position updates end with dispose.
        int count = events.size();
        app.idle(2000);
        assertEquals("no position events after dispose", count, events.size());
    }

    @Test
    public void createOptionsReachTheMediaItemAndTheHttpFactory() throws Exception {
        // The header names are in mixed case; "user-agent" is written in lower case.
        long id = app.create("url", "http://127.0.0.1:1/a.m3u8", "hls", true, "lowest", true,
                "headers", map("user-agent", "Box/1", "Referer", "http://127.0.0.1:1/"));
        // The casts below reach the HTTP factory of the created player: the "user-agent" entry
        // becomes its agent and only Referer is left among the extra headers.
        k1.e_2 http = ((k1.i_2) app.player(id).player.s.b).upstream;
        assertEquals("Box/1", http.n);
        assertEquals(map("Referer", "http://127.0.0.1:1/"), ((k1.i_2) http.m).k);
        // "hls" true gives the HLS mime type.
        assertEquals("application/x-mpegURL", item(id).mimeType);
        assertTrue(app.player(id).player.j.parameters.u);
        assertTrue("text tracks start disabled", app.player(id).player.j.parameters.disabledTrackTypes.contains(3));

        // With both "hls" and "progressive" set, the item gets audio/x-unknown instead of the HLS
        // type.
        long both = app.create("url", "http://127.0.0.1:1/radio", "hls", true, "progressive", true);
        assertEquals("audio/x-unknown", item(both).mimeType);
        // Without options, no mime type is set on the item.
        long plain = app.create("url", "http://127.0.0.1:1/a.mp4");
        assertNull(item(plain).mimeType);
        assertFalse(app.player(plain).player.j.parameters.u);
    }

    @Test
    public void subtitleMimeFollowsTheExtension() throws Exception {
        // Cases: the extension is matched regardless of case, a query string is ignored, .ass and
        // .ssa share a type, and both .xml and no extension give TTML.
        String[][] cases = {{"/s/a.VTT", "text/vtt"}, {"/s/a.srt?x=1", "application/x-subrip"},
                {"/s/a.ass", "text/x-ssa"}, {"/s/a.ssa", "text/x-ssa"}, {"/s/a.xml", "application/ttml+xml"},
                {"/s/noext", "application/ttml+xml"}};
        for (String[] c : cases) {
            long id = app.create("url", "http://127.0.0.1:1/v.mp4",
                    "subtitleUrl", "http://127.0.0.1:1" + c[0], "subtitleLanguage", "de");
            List<Object> events = app.listen(id);
            // The first and only subtitle configuration built from "subtitleUrl" and
            // "subtitleLanguage".
            o.y_2 subtitle = (o.y_2) item(id).subtitleConfigurations.get(0);
            assertEquals(c[0], c[1], subtitle.mimeType);
            assertEquals("de", subtitle.language);
            // The side-loaded subtitle appears as text track 0 in the newest tracks event.
            Map<String, Object> text = track(events, "text", 0);
            assertEquals("de", text.get("language"));
            assertEquals("text tracks start unselected", Boolean.FALSE, text.get("selected"));
        }
    }

    @Test
    public void volumeIsClampedAndSpeedKeepsThePitch() throws Exception {
        long id = app.create("url", "http://127.0.0.1:1/a.mp4");
        v.c0_2 player = app.player(id).player;
        // The volume call clamps to 0..1: 1.5 gives 1, -0.2 gives 0, and 0.25 stays as it is.
        app.call("volume", "id", id, "volume", 1.5);
        assertEquals(1f, player.W, 0f);
        app.call("volume", "id", id, "volume", -0.2);
        assertEquals(0f, player.W, 0f);
        app.call("volume", "id", id, "volume", 0.25);
        assertEquals(0.25f, player.W, 0f);

        // Speed 1.5 sets the first playback parameter, while the second stays at 1, so the pitch
        // is not changed with the speed.
        app.call("speed", "id", id, "speed", 1.5);
        assertEquals(1.5f, player.d0.playbackParameters.a, 0f);
        assertEquals(1f, player.d0.playbackParameters.b, 0f);
    }

    @Test
    public void resumeStartsALiveWindowAtItsDefaultPosition() throws Exception {
        long id = app.create("url", "http://127.0.0.1:1/a.mp4");
        v.c0_2 player = app.player(id).player;
        // Not live: resume after a seek to 5000 ms keeps that position.
        app.call("seekTo", "id", id, "ms", 5000L);
        app.call("resume", "id", id);
        assertTrue("not live: resume keeps the position", player.g() >= 5000L);
        assertTrue(player.o());

        app.call("pause", "id", id);
        // With the window flagged live, resume seeks to its default position, which here lies
        // before 5000 ms.
        player.b.isLive = true;
        app.call("resume", "id", id);
        assertTrue("live: resume goes to the default position", player.g() < 5000L);
        assertTrue(player.o());
    }

    @Test
    public void selectsOneTrackPerTypeAndNullDisablesTheType() throws Exception {
        long id = app.create("url", "http://127.0.0.1:1/a.mp4");
        List<Object> events = app.listen(id);
        // Group 0 is audio with en and de, group 1 is audio with fr, and group 2 is text with de
        // and en. The events flatten each type across groups, so the audio list is [en, de, fr];
        // track ids are "group:index".
        app.player(id).player.setTrackGroups(Arrays.asList(
                new o.s0_2(1, new o.o_2("audio/mp4a-latm", "en", "en", 0, 2), new o.o_2("audio/ac3", "de", "de", 0, 6)),
                new o.s0_2(1, new o.o_2("audio/mp4a-latm", "fr", "fr", 0, 2)),
                new o.s0_2(3, new o.o_2("text/vtt", "de", "de", 0, -1), new o.o_2("text/vtt", "en", "en", 0, -1))));
        // With no choice made, the first audio track is selected.
        assertEquals(Boolean.TRUE, track(events, "audio", 0).get("selected"));

        // "0:1" selects de, the second audio entry.
        app.call("selectAudio", "id", id, "track", "0:1");
        assertEquals(Arrays.asList(false, true, false), selected(events, "audio"));
        // "1:0" replaces the audio override rather than adding one, so only fr stays selected.
        app.call("selectAudio", "id", id, "track", "1:0");
        assertEquals("one override per type", Arrays.asList(false, false, true), selected(events, "audio"));
        // Group 7 does not exist, so the call changes nothing.
        app.call("selectAudio", "id", id, "track", "7:0");
        assertEquals("unknown group: unchanged", Arrays.asList(false, false, true), selected(events, "audio"));

        // "2:1" selects the English text track and leaves the audio choice alone.
        app.call("selectText", "id", id, "track", "2:1");
        assertEquals(Arrays.asList(false, true), selected(events, "text"));
        assertEquals("audio override stays", Arrays.asList(false, false, true), selected(events, "audio"));
        // A null track turns text off: no text entry is selected, yet the tracks are still listed
        // with their ids.
        app.call("selectText", "id", id, "track", null);
        assertEquals(Arrays.asList(false, false), selected(events, "text"));
        assertEquals("2:1", track(events, "text", 1).get("id"));
    }

    @Test
    public void answersCallsWithoutIdUnknownIdsAndUnknownMethods() throws Exception {
        try {
            // A call without "id" fails with error code "id".
            app.call("play");
            fail();
        } catch (FlutterException e) {
            assertEquals("id", e.code);
            assertEquals("Kennung fehlt", e.getMessage());
        }
        // An unknown id returns null rather than an error.
        assertNull(app.call("play", "id", 99L));
        long id = app.create("url", "http://127.0.0.1:1/a.mp4");
        try {
            // An unknown method is answered as not implemented, which the harness raises as
            // UnsupportedOperationException.
            app.call("rewind", "id", id);
            fail();
        } catch (UnsupportedOperationException expected) {
            // notImplemented
        }
        app.call("dispose", "id", id);
        // A disposed id counts as unknown, so the call returns null.
        assertNull("calls after dispose do nothing", app.call("play", "id", id));
    }

    @Test
    public void keepsTheScreenOnWhileAPlayerPlays() throws Exception {
        // The keep-screen-on flag follows whether any player plays: it is set while at least one
        // plays, and disposing one player clears it only when no other is playing.
        long first = app.create("url", "http://127.0.0.1:1/a.mp4");
        long second = app.create("url", "http://127.0.0.1:1/b.mp4");
        assertFalse(screenOn());
        app.call("play", "id", first);
        assertTrue(screenOn());
        app.call("pause", "id", first);
        assertFalse(screenOn());

        app.call("play", "id", first);
        app.call("play", "id", second);
        app.call("dispose", "id", first);
        assertTrue("the other player still plays", screenOn());
        app.call("dispose", "id", second);
        assertFalse(screenOn());
    }

    @Test
    public void closingTheActivityReleasesPlayersAndChannels() throws Exception {
        long id = app.create("url", "http://127.0.0.1:1/a.mp4");
        app.call("play", "id", id);
        FlutterRenderer.Producer surface = (FlutterRenderer.Producer) app.player(id).surfaceProducer;
        // Robolectric's activity controller runs pause, stop and destroy in order.
        app.controller.pause().stop().destroy();
        // Destroy releases every player and its surface, removes the shared player channel and the
        // host API handler, and cancels the host's coroutine job.
        assertTrue(app.activity.playerPlugin.players.isEmpty());
        assertTrue(surface.released());
        assertFalse(app.dart.hasHandler(MainActivity.PLAYER_CHANNEL));
        assertFalse(app.dart.hasHandler(MainActivity.HOST_API + "isTv"));
        assertFalse(app.activity.host.scope.getCoroutineContext().get(kotlinx.coroutines.Job.Key).isActive());
    }

    private boolean screenOn() {
        // Tests one bit of the window's layout flags.
        return (app.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private o.v_2 item(long id) {
        // Returns the local configuration of the first source's media item, where the mime type
        // and subtitle configurations are set.
        v.z_2 holder = (v.z_2) ((v.g1_2) app.player(id).player.d0.a).holders.get(0);
        return holder.source.mediaItem.localConfiguration;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> track(List<Object> events, String type, int index) {
        // The entry at index among the tracks of one type ("audio" or "text") in the newest tracks
        // event.
        return ((List<Map<String, Object>>) last(events, "tracks").get(type)).get(index);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> selected(List<Object> events, String type) {
        // The "selected" flags of one type, in list order, from the newest tracks event.
        List<Object> flags = new ArrayList<>();
        for (Map<String, Object> track : (List<Map<String, Object>>) last(events, "tracks").get(type)) {
            flags.add(track.get("selected"));
        }
        return flags;
    }
}

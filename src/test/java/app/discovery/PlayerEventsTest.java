/*
 * Creates players through the harness, drives the player's emit and set hooks, and reads the
 * resulting maps from the player's event channel, each tagged by an "event" key. The tests check
 * several rules. Events from before listen, or after cancel, are queued and delivered on the next
 * listen. Audio tracks are reported one by one. Stream metadata becomes a trimmed title and
 * artist. Zero sizes and blank cue lines are dropped. The tests also fix the wording of player
 * errors and subtitle load errors.
 */
package app.discovery;

import static app.discovery.ChannelsHarness.events;
import static app.discovery.ChannelsHarness.last;
import static app.discovery.ChannelsHarness.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.google.common.collect.ImmutableList;
import com.junqee.media.easy.MainActivity;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A player's events on "easy/player/<id>". The Media3 stand-in's emit* hooks stand for what
 * decoding would report.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {
    private static final String SUBTITLES = "http://127.0.0.1:1/sub.vtt";
    private final ChannelsHarness app = new ChannelsHarness();

    @Test
    public void queuesEventsUntilDartListensAndAfterCancel() throws Exception {
        long id = app.create("url", "http://127.0.0.1:1/a.mp4");
        v.c0_2 player = app.player(id).player;
        // The duration and one second of looper time pass before Dart listens, so these events can
        // only arrive from the queue.
        player.setDuration(60000L);
        app.idle(1000);
        player.emitVideoSize(new o.b1_2(1920, 1080, 1f));

        List<Object> events = app.listen(id);
        // The first queued event is a buffering flag, sent before any size.
        assertEquals(Boolean.TRUE, ((Map<?, ?>) events.get(0)).get("buffering"));
        // Width and height must arrive as Integer and the ratio as Double, because HashMap
        // equality compares types, as in 1920 against 1.0.
        assertEquals(map("event", "size", "width", 1920, "height", 1080, "ratio", 1.0), events.get(events.size() - 1));
        // Position starts at 0, with the 60000 ms duration set above.
        assertEquals(map("event", "position", "position", 0L, "duration", 60000L), last(events, "position"));

        // After cancel, new events are held again, and the next listen receives them.
        app.dart.cancel(MainActivity.PLAYER_CHANNEL + "/" + id, null);
        player.emitVideoSize(new o.b1_2(640, 360, 1f));
        assertEquals(640, last(app.listen(id), "size").get("width"));
    }

    @Test
    public void reportsTracksOfEachType() throws Exception {
        long id = app.create("url", "http://127.0.0.1:1/a.mp4");
        List<Object> events = app.listen(id);
        // The first group carries a video format, the second two audio formats, and the third an
        // application format.
        app.player(id).player.setTrackGroups(Arrays.asList(
                new o.s0_2(2, new o.o_2("video/avc", null, null, 0, -1)),
                new o.s0_2(1, new o.o_2("audio/mp4a-latm", "Deutsch", "de", 0, 2),
                        new o.o_2("audio/mp4a-latm", "AD", "de", 0x200, -1)),
                new o.s0_2(5, new o.o_2("application/x-icy", null, null, 0, -1))));
        Map<String, Object> tracks = last(events, "tracks");
        // The audio formats are listed one by one with ids 1:0 and 1:1. Only the first is
        // selected, channels -1 comes out as null, and the format with flag 0x200 reports
        // describesVideo true.
        assertEquals(Arrays.asList(
                map("id", "1:0", "label", "Deutsch", "language", "de", "selected", true, "channels", 2,
                        "describesVideo", false),
                map("id", "1:1", "label", "AD", "language", "de", "selected", false, "channels", null,
                        "describesVideo", true)), tracks.get("audio"));
        // No text group was given, so "text" is an empty list rather than a missing key.
        assertEquals(Collections.emptyList(), tracks.get("text"));
        assertEquals(Boolean.TRUE, tracks.get("video"));
        assertEquals(Boolean.TRUE, tracks.get("titles"));
    }

    @Test
    public void reportsStreamTitlesFromIcyAndId3() throws Exception {
        long id = app.create("url", "http://127.0.0.1:1/radio");
        List<Object> events = app.listen(id);
        v.c0_2 player = app.player(id).player;
        player.emitMetadata(new o.e0_2(new c1.c_2("  Song - Band  ")));
        // Surrounding spaces are trimmed, and with no artist entry the artist is null.
        assertEquals(map("event", "meta", "title", "Song - Band", "artist", null), last(events, "meta"));
        // TIT2 and TPE1 entries give the title and artist, and the blank third entry must not
        // replace the title.
        player.emitMetadata(new o.e0_2(new d1.n_2("TIT2", ImmutableList.of(" Title ")),
                new d1.n_2("TPE1", ImmutableList.of("Artist")), new c1.c_2("   ")));
        assertEquals(map("event", "meta", "title", "Title", "artist", "Artist"), last(events, "meta"));
        int count = events(events, "meta").size();
        // An artist without a title sends no meta event, so the count must stay the same.
        player.emitMetadata(new o.e0_2(new d1.n_2("TPE1", ImmutableList.of("Artist only"))));
        assertEquals("no title, no event", count, events(events, "meta").size());
    }

    @Test
    public void dropsEmptySizesAndCueLines() throws Exception {
        long id = app.create("url", "http://127.0.0.1:1/a.mp4");
        List<Object> events = app.listen(id);
        v.c0_2 player = app.player(id).player;
        // A 0 by 0 size is never sent, so no size event exists yet.
        player.emitVideoSize(new o.b1_2(0, 0, 1f));
        assertNull(last(events, "size"));
        player.emitVideoSize(new o.b1_2(720, 576, 1.4222f));
        // The float ratio arrives as a Double and is compared within 1e-6.
        assertEquals(1.4222f, ((Double) last(events, "size").get("ratio")), 1e-6);

        // Each cue line is trimmed, blank lines are dropped, and the rest are joined with a
        // newline: " Hallo ", "  " and "Welt" give "Hallo\nWelt".
        player.emitCues(new q.c_2(ImmutableList.of(new q.b_2(" Hallo "), new q.b_2("  "), new q.b_2("Welt"))));
        assertEquals("Hallo\nWelt", last(events, "cues").get("text"));
        player.emitCues(new q.c_2(ImmutableList.of()));
        // Empty cues still send a cues event, with empty text.
        assertEquals("", last(events, "cues").get("text"));
    }

    @Test
    public void reportsPlayerErrorsAndSubtitleLoadErrors() throws Exception {
        long id = app.create("url", "http://127.0.0.1:1/a.mp4", "subtitleUrl", SUBTITLES);
        List<Object> events = app.listen(id);
        v.c0_2 player = app.player(id).player;
        // Code 2001 is worded by the name shown, followed by the message and, after a space, the
        // cause's message.
        player.emitError(new o.h0_2("Source error", new IOException("refused"), 2001));
        assertEquals("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED: Source error refused", last(events, "error").get("message"));
        player.emitError(new o.h0_2("x", null, 1000001));
        // 1000001 is worded as a custom code and 42 as invalid; with no cause, the trailing space
        // stays.
        assertEquals("custom error code: x ", last(events, "error").get("message"));
        player.emitError(new o.h0_2("y", null, 42));
        assertEquals("invalid error code: y ", last(events, "error").get("message"));

        // A load error on the subtitle URL becomes a textError carrying the exception's message.
        player.emitLoadError(Uri.parse(SUBTITLES), 0, new IOException("404"));
        assertEquals(map("event", "textError", "message", "404"), last(events, "textError"));
        // A failure on another .vtt URL, given 3, also reports a textError.
        player.emitLoadError(Uri.parse("http://127.0.0.1:1/other.vtt"), 3, new IOException("gone"));
        assertEquals("gone", last(events, "textError").get("message"));
        // A failure on the media URL itself adds no textError, so the last one still reads "gone".
        player.emitLoadError(Uri.parse("http://127.0.0.1:1/a.mp4"), 2, new IOException("video"));
        assertEquals("gone", last(events, "textError").get("message"));
    }
}

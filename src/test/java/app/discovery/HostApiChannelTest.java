/*
 * Calls each host-API method by sending a message through the harness, as Dart would. Each test
 * then checks the reply list and the rows that the core's queries read back. A reply is a
 * single-element list holding the result, or null for a void method. Fixtures are written straight
 * into the easy tables as JSON text with upsertEasy. In this way the tests pin down how the host
 * parses those records and which positions count as watched. They also pin how long a command
 * stays due and when a plan counts as missed. The last test sends the data types through the
 * codec's encode and decode.
 */
package app.discovery;

import static app.discovery.ChannelsHarness.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import app.license.ApiClient;
import app.store.AppQueries;
import app.store.EasySetting;
import app.store.WatchProgressRow;
import io.flutter.plugin.common.MessageCodec;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host API on "dev.flutter.pigeon.easy.EasyHost.<method>" and its codec's data types,
 * sent as the Dart side sends them; what a method writes is read back from the core's database.
 */
@RunWith(RobolectricTestRunner.class)
public class HostApiChannelTest {
    private final ChannelsHarness app = new ChannelsHarness();
    private final ApiClient core = app.activity.host.client;
    private final AppQueries queries = core.database.queries;

    @Test
    public void isTvFollowsTheDevice() throws Exception {
        // The first call runs before the leanback feature is set on the shadow package manager and
        // must answer false.
        assertEquals(list(false), app.host("isTv", null));
        shadowOf(app.activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        assertEquals(list(true), app.host("isTv", null));
    }

    @Test
    public void savesWatchProgress() throws Exception {
        // The arguments are positional: item key, series key, position in ms, duration in ms.
        // 60000 of 5400000 is far from the end, so watched stays 0.
        assertEquals(list((Object) null), app.host("saveWatchProgress", list("movie:save", "series:1", 60000L, 5400000L)));
        WatchProgressRow row = queries.getProgress("movie:save").z0();
        assertEquals("series:1", row.seriesKey);
        assertEquals(60000L, row.positionMs);
        assertEquals(5400000L, row.durationMs);
        assertEquals(0L, row.watched);
    }

    @Test
    public void marksWatchedNearTheEndAndSkipsUnknownDurations() throws Exception {
        // For 1000 ms, 950 passes and 949 does not. For 20 minutes, 1080001 leaves 119999 ms and
        // passes, while exactly 120000 ms left does not. For 10 minutes, 500000 fails, while
        // 590000 (98 %) passes.
        long[][] cases = {  // position, duration, watched
                {950, 1000, 1}, {949, 1000, 0},
                {1080001, 1200000, 1}, {1080000, 1200000, 0},  // 20 min: under / exactly 2 min left
                {500000, 600000, 0}, {590000, 600000, 1}};     // 10 min is not "over 10 min"; 98 %
        for (int i = 0; i < cases.length; i++) {
            // Each case gets its own key, so no saved row overwrites another.
            String key = "movie:rule" + i;
            app.host("saveWatchProgress", list(key, null, cases[i][0], cases[i][1]));
            assertEquals(key, cases[i][2], queries.getProgress(key).z0().watched);
        }
        // A zero duration still gets a null reply but stores no row.
        assertEquals(list((Object) null), app.host("saveWatchProgress", list("movie:nodur", null, 5000L, 0L)));
        assertNull(queries.getProgress("movie:nodur").z0());
    }

    @Test
    public void loadsWatchProgressByKeyWithoutRecordings() throws Exception {
        app.host("saveWatchProgress", list("ep:load", null, 1000L, 2000L));
        app.host("saveWatchProgress", list("rec:load", null, 1000L, 2000L));
        // The reply's one element maps each key to [position, duration, watched]; 1000 of 2000
        // gives [1000, 2000, false].
        Map<?, ?> progress = (Map<?, ?>) app.host("loadWatchProgress", null).get(0);
        assertEquals(Arrays.asList(1000L, 2000L, false), progress.get("ep:load"));
        // The "rec:" row was saved too, yet it must be missing from the loaded map.
        assertTrue(!progress.containsKey("rec:load"));
    }

    @Test
    public void setsAFlagSetting() throws Exception {
        // The counter is read first, so the later assertion only needs it to have risen, whatever
        // its start value.
        long tick = core.counter.getValue();
        assertEquals(list((Object) null), app.host("setFlag", list("flag.test", true)));
        // true is stored as "1", and false as "0".
        assertEquals("1", queries.getSetting("flag.test").z0());
        assertTrue("the UI is told", core.counter.getValue() > tick);
        app.host("setFlag", list("flag.test", false));
        assertEquals("0", queries.getSetting("flag.test").z0());
    }

    @Test
    public void savesWhatTheBoxPlaysNow() throws Exception {
        assertEquals(list((Object) null), app.host("saveNowPlaying",
                list("show:now", "series", "Show", "S1E2", null, null, 1000L, 3600000L, 120000L)));
        EasySetting row = (EasySetting) queries.getEasy("easynow", (String) core.easy.deviceId.d()).z0();
        // The stored value is JSON text, so the check looks for the item id and title fields as
        // substrings.
        assertTrue(row.value, row.value.contains("\"itemId\":\"show:now\"") && row.value.contains("\"title\":\"Show\""));
    }

    @Test
    public void loadsItemsWithTheirEntriesStreamsAndProgress() throws Exception {
        // The seeded item has one entry and one stream, and its addedAt of 5 must come back as 5L
        // in the expected ItemData.
        queries.upsertEasy("easy", "show:items", "{\"key\":\"show:items\",\"kind\":\"series\",\"title\":\"Show\","
                + "\"ref\":\"r\",\"entries\":[{\"key\":\"ep:items\",\"title\":\"One\",\"url\":\"http://127.0.0.1:1/1.mp4\","
                + "\"season\":1,\"number\":2}],\"streams\":[{\"url\":\"http://127.0.0.1:1/live\"}],\"addedAt\":5}", 1L);
        // 1990 of 2000 ms is 99.5 %, so the entry must load as watched at position 1990.
        app.host("saveWatchProgress", list("ep:items", null, 1990L, 2000L));
        List<?> items = (List<?>) app.host("loadItems", null).get(0);
        ItemData expected = new ItemData("show:items", "series", "Show", null, null, null, null,
                list(new EntryData("ep:items", "One", "http://127.0.0.1:1/1.mp4", 1L, 2L, null, null, null, null, null,
                        null, 1990L, true)),
                list(new StreamData("http://127.0.0.1:1/live", null, null)), 5L);
        // contains relies on the data types' equals, so other items already in the database do not
        // disturb the check.
        assertTrue(items.toString(), items.contains(expected));
    }

    @Test
    public void loadsTheDueCommandAndThePlans() throws Exception {
        String box = (String) core.easy.deviceId.d();
        // Times are taken from the core's clock, so the command's time counts as now.
        long now = core.clock.now();
        queries.upsertEasy("easy", "show:due", "{\"key\":\"show:due\",\"kind\":\"movie\",\"title\":\"Due\",\"ref\":\"r\"}", 1L);
        // The "easycmd" row is keyed by this box's id. Its item names the show seeded above, and
        // the action returned must carry that show's title.
        queries.upsertEasy("easycmd", box, "{\"id\":\"cmd:1\",\"action\":\"play\",\"item\":\"show:due\","
                + "\"source\":\"phone\",\"time\":" + now + "}", now);
        ActionData action = (ActionData) app.host("loadDueAction", null).get(0);
        assertEquals("cmd:1", action.id);
        assertEquals("play", action.op);
        assertEquals("phone", action.from);
        assertEquals("Due", action.item.title);

        // A plan one hour ahead that targets this box must appear in loadPlans with its start, id,
        // title and kind.
        queries.upsertEasy("easyplan", "plan:1", "{\"id\":\"plan:1\",\"item\":\"show:due\",\"startAt\":" + (now + 3600000L)
                + ",\"targets\":[\"" + box + "\"]}", now);
        List<?> plans = (List<?>) app.host("loadPlans", null).get(0);
        assertTrue(plans.toString(), plans.contains(new PlanData(now + 3600000L, "plan:1", "Due", "movie", null)));
    }

    @Test
    public void dueActionsCountForTwoMinutesAndLateSchedulesAreMissed() throws Exception {
        String box = (String) core.easy.deviceId.d();
        long now = core.clock.now();
        String targets = ",\"targets\":[\"" + box + "\"]}";
        // At 180000 ms, three minutes old, this command is past the two-minute window and is not
        // due.
        queries.upsertEasy("easycmd", box, "{\"id\":\"cmd:old\",\"action\":\"play\",\"time\":" + (now - 180000L) + "}", now);
        // The plan started five minutes ago, so loading marks it "missed" for this box inside its
        // JSON instead of playing it.
        queries.upsertEasy("easyplan", "plan:late", "{\"id\":\"plan:late\",\"startAt\":" + (now - 300000L) + targets, now);
        assertEquals(list((Object) null), app.host("loadDueAction", null));
        EasySetting late = (EasySetting) queries.getEasy("easyplan", "plan:late").z0();
        assertTrue(late.value, late.value.contains("\"" + box + "\":\"missed\""));

        // A start one minute ago is within the two-minute window, so this plan becomes the due
        // action with op "play", though it names no action.
        queries.upsertEasy("easyplan", "plan:due", "{\"id\":\"plan:due\",\"label\":\"Now\",\"startAt\":" + (now - 60000L)
                + targets, now);
        ActionData due = (ActionData) app.host("loadDueAction", null).get(0);
        assertEquals("plan:due", due.id);
        assertEquals("play", due.op);

        // A current command is returned before the due plan.
        queries.upsertEasy("easycmd", box, "{\"id\":\"cmd:done\",\"action\":\"stop\",\"time\":" + now + "}", now);
        assertEquals("stop", ((ActionData) app.host("loadDueAction", null).get(0)).op);
        // Once "cmd:done" is stored under easy.done, the command no longer counts, and the plan is
        // due again.
        queries.putSetting("easy.done", "cmd:done");
        assertEquals("plan:due", ((ActionData) app.host("loadDueAction", null).get(0)).id);
    }

    @Test
    public void playsTheClickSound() throws Exception {
        assertEquals(list((Object) null), app.host("playClick", null));
        // Runs anything posted to the main looper before the SoundPool shadow's record is read.
        app.idle(0);
        // Reads the shadow's playedSounds list by reflection; exactly one play must be recorded.
        List<?> played = ReflectionHelpers.getField(shadowOf(app.activity.soundPool.getValue()), "playedSounds");
        assertEquals(1, played.size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void codecCarriesTheFiveDataTypes() {
        MessageCodec<Object> codec = (MessageCodec<Object>) CodecHolder.getCodec();
        // The values include filled fields, nulls and Long.MAX_VALUE, so a field that was dropped
        // or narrowed would break equality.
        ItemData item = new ItemData("k", "movie", "T", "http://127.0.0.1:1/i.jpg", "d", "2020", "Now",
                list(new EntryData("e", "E", "http://127.0.0.1:1/e", null, 3L, null, "UA", "R", "http://127.0.0.1:1/s.srt",
                        60000L, null, 1000L, false)),
                list(new StreamData("http://127.0.0.1:1/s", "UA", null)), Long.MAX_VALUE);
        // Items are nested inside actions, and a stream sits inside a map, so the codec must
        // handle its types at any depth.
        List<Object> message = list(item, new ActionData("a", "play", "phone", item, null),
                new ActionData("b", "stop", "phone", null, "e"), new PlanData(-1L, "p", "T", "movie", null),
                Collections.singletonMap("s", new StreamData("u", null, "R")));
        // Equality after decoding needs each data type's equals to compare all of its fields.
        assertEquals(message, codec.decodeMessage(codec.encodeMessage(message)));
    }
}

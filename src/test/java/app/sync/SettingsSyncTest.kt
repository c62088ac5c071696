/*
 * Exercises SettingsSync on the core's database directly. It covers exporting local changes as
 * sequence-numbered items, paging them, and applying incoming WireItems by their conflict rules.
 * It also covers per-scope handling of settings, slots, visibility, easy rows, profiles and
 * sources, plus category switches, group resets and the wire JSON. A second device is a separate
 * SettingsSync over its own database file. The local origin is "a/easy"; test items default to
 * origin "b/easy" and stamp 100.
 */
package app.sync

import app.data.AppDatabase
import app.license.ApiClient
import app.license.DownloadGroupLambda
import app.license.HomeLoader
import app.peer.PeerRequest
import app.peer.PeerProtocol
import app.profiles.ProfileStore
import app.store.MultiCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Settings sync on the core's SettingsSync and a second device's, each over its own database. */
@RunWith(RobolectricTestRunner::class)
class SettingsSyncTest {
    private val app = RuntimeEnvironment.getApplication()
    private val api = ApiClient(app)
    private val sync: SettingsSync = api.syncSettings
    private val db: AppDatabase = api.database

    /** Another device: its SettingsSync built as the core builds one, over its own database. */
    private fun otherDevice(): SettingsSync {
        // A separate database file keeps the second device's rows apart from the core's, while the
        // other arguments reuse the core's clock and objects.
        val other = AppDatabase(app, "other.db")
        return SettingsSync(other, api.clock, ProfileStore(other), DownloadGroupLambda(api, 1), DownloadGroupLambda(api, 2), HomeLoader(api, 12))
    }

    private fun item(scope: String, key: String, value: String?, stamp: Long = 100, origin: String = "b/easy") =
        WireItem(stamp, scope, key, value, origin)

    /**
     * applyChange reports whether the item took effect. The added and removed lists collect the
     * ids of sources it creates or deletes.
     */
    private fun change(s: SettingsSync, item: WireItem, added: ArrayList<Any?> = ArrayList(), removed: ArrayList<Any?> = ArrayList()) =
        s.applyChange(item, added, removed)

    private fun setting(d: AppDatabase, key: String) = d.text("SELECT value FROM setting WHERE key = '$key'")

    @Test
    fun localChangeTravelsToAnotherDevice() {
        db.queries.putSetting("stream.quality", "hd")
        // countForKey compares local state with the stored items and records the new setting as at
        // least one outgoing item under the given origin.
        assertTrue(sync.countForKey("a/easy") >= 1)
        // Sequence 0 asks for everything, and a null filter passes every scope.
        val batch = sync.changesSince(0, null)
        val sent = batch.changes.single { it.path == "set" && it.kind == "stream.quality" }
        assertEquals("hd", sent.value)
        assertEquals("a/easy", sent.origin)
        assertFalse(batch.hasMore)

        val other = otherDevice()
        // apply returns how many items took effect; the receiver stores them with pending 0
        // because the category is on.
        assertTrue(other.apply(batch.changes) >= 1)
        assertEquals("hd", setting(other.database, "stream.quality"))
        assertEquals("0", other.database.text("SELECT pending FROM sync_item WHERE scope = 'set' AND key = 'stream.quality'"))
    }

    @Test
    fun pagesHoldAtMost500AndAFilteredPageKeepsPaging() {
        db.transaction {
            // 500 setting items fill one page exactly, and the easycmd item at 501 is the only one
            // past it.
            for (seq in 1L..500L) db.queries.putSyncItem(seq, seq, 0L, "set", "k$seq", "v", "b/easy")
            db.queries.putSyncItem(501, 501, 0L, "easycmd", "go", "1", "b/easy")
        }
        val first = sync.changesSince(0, null)
        assertEquals(500, first.changes.size)
        // nextSeq is the last sequence the page covered, so the next call returns only items after
        // 500.
        assertEquals(500L, first.nextSeq)
        assertTrue(first.hasMore)
        val rest = sync.changesSince(first.nextSeq, null)
        assertEquals(listOf("go"), rest.changes.map { it.kind })
        assertFalse(rest.hasMore)

        // The shared filter drops the set items, but the page still covers 500 sequences. It comes
        // back empty with hasMore true, and paging goes on to the easycmd item.
        val filtered = sync.changesSince(0, SettingsSync.Companion::shared)
        assertTrue(filtered.changes.isEmpty())
        assertTrue(filtered.hasMore)
        assertEquals(listOf("easycmd"), sync.changesSince(filtered.nextSeq, SettingsSync.Companion::shared).changes.map { it.path })
    }

    @Test
    fun conflictRulesOfApply() {
        val key = "stream.quality"
        // With "one" stored at stamp 100 from b/easy: stamp 50 loses, a/easy at 100 loses because
        // it sorts below b/easy, the exact replay changes nothing, c/easy at 100 wins, and stamp
        // 200 wins.
        assertEquals(1, sync.apply(listOf(item("set", key, "one", 100, "b/easy"))))
        assertEquals(0, sync.apply(listOf(item("set", key, "older", 50))))
        // equal stamps: the greater origin wins; an exact replay changes nothing
        assertEquals(0, sync.apply(listOf(item("set", key, "lower", 100, "a/easy"))))
        assertEquals(0, sync.apply(listOf(item("set", key, "one", 100, "b/easy"))))
        assertEquals(1, sync.apply(listOf(item("set", key, "higher", 100, "c/easy"))))
        assertEquals(1, sync.apply(listOf(item("set", key, "newer", 200))))
        assertEquals("newer", setting(db, key))
        // no category: neither applied nor stored
        assertEquals(0, sync.apply(listOf(item("foo", "x", "1"))))
        assertNull(db.text("SELECT key FROM sync_item WHERE scope = 'foo'"))

        // a category turned off: stored as pending, not applied ...
        db.queries.putSetting("sync.off.display", "1")
        // Stamp 300 is the newest, yet the value stays "newer" because the display category is
        // off; the item waits with pending 1.
        assertEquals(0, sync.apply(listOf(item("set", key, "while off", 300))))
        assertEquals("newer", setting(db, key))
        assertEquals("1", db.text("SELECT pending FROM sync_item WHERE scope = 'set' AND key = '$key'"))
        // ... and applied once it is on again and a profile or source change comes in
        db.queries.deleteSetting("sync.off.display")
        // apply counts the profile item as 1, and in the same call the pending setting is applied
        // and its pending flag cleared.
        assertEquals(1, sync.apply(listOf(item("profile", "n:kids", """{"name":"Kids"}"""))))
        assertEquals("while off", setting(db, key))
        assertEquals("0", db.text("SELECT pending FROM sync_item WHERE scope = 'set' AND key = '$key'"))
    }

    @Test
    fun settingsSlotsVisibilityAndEasyRows() {
        // A language key bound to @nosource is refused. A null value deletes the setting and still
        // counts as applied.
        assertFalse(change(sync, item("set", "lang.@nosource.audio", "de")))
        assertTrue(change(sync, item("set", "stream.quality", "sd")))
        assertTrue(change(sync, item("set", "stream.quality", null)))
        assertNull(setting(db, "stream.quality"))

        assertFalse(change(sync, item("slot", "ch:a", "five")))
        // Slot values must be numbers. Giving ch:b the same number 5 takes it from ch:a, so only
        // one row holds 5.
        assertTrue(change(sync, item("slot", "ch:a", "5")))
        assertTrue(change(sync, item("slot", "ch:b", "5")))
        assertEquals(listOf("ch:b|5"), db.texts("SELECT channel_key || '|' || number FROM channel_slot"))

        // "yes" is refused, and so is a key naming @nosource; "0" is stored as the show value.
        assertFalse(change(sync, item("vis", "g:news", "yes")))
        assertFalse(change(sync, item("vis", "m:@nosource:1", "1")))
        assertTrue(change(sync, item("vis", "g:news", "0")))
        assertEquals("0", db.text("SELECT show FROM visibility WHERE key = 'g:news'"))

        // Easy rows take the item's stamp as updated_at, here 42, and a null value deletes the
        // row.
        assertTrue(change(sync, item("easycmd", "play", "x", 42)))
        assertEquals("x|42", db.text("SELECT value || '|' || updated_at FROM easy WHERE scope = 'easycmd' AND key = 'play'"))
        assertTrue(change(sync, item("easycmd", "play", null)))
        assertNull(db.text("SELECT value FROM easy"))
        assertFalse(change(sync, item("pod", "wrong", """{"host":"https://feed.example/a"}""")))
    }

    @Test
    fun perProfileScopesGoToTheLiveOrTheStashedTables() {
        assertTrue(change(sync, item("profile", "n:kids", """{"name":"Kids","color":7}""")))
        // The profile is looked up by the key n:kids, the same key the item carried.
        val kids = sync.findProfileId("n:kids")!!
        assertEquals("Kids|7", db.text("SELECT name || '|' || color FROM profile WHERE id = $kids"))

        // std is profile 1, whose favorites live in favorite. n:kids is not active, so its
        // favorite goes to p_favorite with its profile id. An unknown profile key and a
        // non-numeric added_at are refused.
        assertTrue(change(sync, item("fav/std", "ch:one", "11")))
        assertTrue(change(sync, item("fav/n:kids", "ch:two", "22")))
        assertFalse(change(sync, item("fav/n:nobody", "ch:two", "22")))
        assertFalse(change(sync, item("fav/std", "ch:one", "soon")))
        assertEquals("ch:one|11", db.text("SELECT key || '|' || added_at FROM favorite"))
        assertEquals("$kids|ch:two|22", db.text("SELECT profile_id || '|' || key || '|' || added_at FROM p_favorite"))

        // Progress without pos is refused. With pos 4 and dur 10, the row gets watched 0 and the
        // item's stamp 77 as updated_at.
        assertFalse(change(sync, item("prog/std", "ep:1", """{"dur":10}""")))
        assertTrue(change(sync, item("prog/std", "ep:1", """{"pos":4,"dur":10}""", 77)))
        assertEquals("4|10|0|77", db.text("SELECT position_ms || '|' || duration_ms || '|' || watched || '|' || updated_at FROM watch_progress"))

        // ui.scale has no sync category, so it is refused for a profile. subtitles.language is
        // accepted and lands in p_setting for kids.
        assertFalse(change(sync, item("pset/std", "ui.scale", "2")))
        assertTrue(change(sync, item("pset/n:kids", "subtitles.language", "fr")))
        assertEquals("fr", db.text("SELECT value FROM p_setting WHERE profile_id = $kids AND key = 'subtitles.language'"))
    }

    @Test
    fun profilesAndSources() {
        // profiles are capped at eight
        for (n in 2..8) assertTrue(change(sync, item("profile", "n:p$n", """{"name":"P$n"}""")))
        assertFalse(change(sync, item("profile", "n:p9", """{"name":"P9"}""")))
        // deleting profile 1 does nothing; deleting the active one goes back to profile 1 first
        assertTrue(change(sync, item("profile", "std", null)))
        val p2 = sync.findProfileId("n:p2")!!
        db.queries.putSetting("profiles.active", p2.toString())
        api.profiles.clearCurrent()
        assertTrue(change(sync, item("profile", "n:p2", null)))
        assertEquals(1L, api.profiles.currentProfileId())
        assertNull(sync.findProfileId("n:p2"))

        // A source item's key must equal sourceKey of its kind, url and third argument. A
        // different key, or a body without kind, is refused.
        val key = PeerUtils.sourceKey("m3u", "http://127.0.0.1:1/list.m3u", null)
        assertFalse(change(sync, item("source", "other", """{"kind":"m3u","url":"http://127.0.0.1:1/list.m3u"}""")))
        assertFalse(change(sync, item("source", key, """{"url":"http://127.0.0.1:1/list.m3u"}""")))
        val added = ArrayList<Any?>()
        // "on":"FALSE" gives enabled 0, the name falls back to the URL, and the new source id
        // comes back through added.
        assertTrue(change(sync, item("source", key, """{"kind":"m3u","url":"http://127.0.0.1:1/list.m3u","on":"FALSE"}"""), added))
        val id = added.single() as Long
        assertEquals("http://127.0.0.1:1/list.m3u|0", db.text("SELECT name || '|' || enabled FROM source WHERE id = $id"))
        assertEquals(id, sync.buildLookup().sourceIds[key])
        val removed = ArrayList<Any?>()
        assertTrue(change(sync, item("source", key, null), ArrayList(), removed))
        assertEquals(listOf<Any?>(id), removed)
    }

    /**
     * Polls every 50 ms and fails once 20 seconds have passed.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!what()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    @Test
    fun anIncomingSourceIsRefreshedAndARemovedOneDeleted() {
        val url = "http://127.0.0.1:1/list.m3u"
        val key = PeerUtils.sourceKey("m3u", url, null)
        assertEquals(1, sync.apply(listOf(item("source", key, """{"kind":"m3u","url":"$url","name":"Liste"}"""))))
        // the refresh runs and records why the list could not be loaded
        waitFor { db.text("SELECT last_error FROM source") != null }
        // The deletion has stamp 200, newer than the add's default 100, so it wins; the row then
        // disappears in the background.
        assertEquals(1, sync.apply(listOf(item("source", key, null, 200))))
        waitFor { db.text("SELECT count(*) FROM source") == "0" }
    }

    @Test
    fun categoriesKeysAndOrder() {
        assertEquals(SyncCategory.FAVORITES, SettingsSync.categoryOf("pod", "x"))
        assertEquals(SyncCategory.LANGUAGES, SettingsSync.categoryOf("set", "lang.1.audio"))
        assertEquals(SyncCategory.DISPLAY, SettingsSync.categoryOf("set", "stream.quality"))
        assertEquals(SyncCategory.TELETEXT, SettingsSync.categoryOf("set", "teletext.own"))
        assertNull(SettingsSync.categoryOf("set", "ui.scale"))
        assertEquals(SyncCategory.DISPLAY, SettingsSync.categoryOf("pset/std", "subtitles.language"))
        assertEquals(SyncCategory.PROGRESS, SettingsSync.categoryOf("pset/std", "resume.hidden.x"))
        // easy has no category, yet easy scopes still sync, as shouldSync for easynow shows.
        assertNull(SettingsSync.categoryOf("easy", "x"))

        assertTrue(sync.shouldSync("easynow", "x"))
        assertFalse(sync.shouldSync("set", "ui.scale"))
        db.queries.putSetting("sync.off.favorites", "1")
        assertFalse(sync.isSyncEnabled(SyncCategory.FAVORITES))
        assertFalse(sync.shouldSync("fav/std", "x"))
        // pod keeps syncing while favorites is off and stops only once progress is off as well.
        assertTrue(sync.shouldSync("pod", "x"))
        db.queries.putSetting("sync.off.progress", "1")
        assertFalse(sync.shouldSync("pod", "x"))

        // Profile 1 is always std whatever its name. Others become n: plus the trimmed, lowercased
        // name, and a blank name has no key.
        assertEquals("std", SettingsSync.profileKey(1, "Wer auch immer"))
        assertEquals("n:kids", SettingsSync.profileKey(2, " Kids "))
        assertNull(SettingsSync.profileKey(3, "  "))
        assertEquals(1L, sync.findProfileId("std"))

        // peerHash gives 16 characters, treats a null and an empty third argument alike, and
        // changes with the URL.
        val hash = PeerUtils.peerHash("m3u", "http://a", null)
        assertEquals(16, hash.length)
        assertEquals(hash, PeerUtils.peerHash("m3u", "http://a", ""))
        assertFalse(hash == PeerUtils.peerHash("m3u", "http://b", null))
        // easyplan counts as an easy command and "Easy" does not.
        assertTrue(PeerUtils.isEasyCommand("easyplan"))
        assertFalse(PeerUtils.isEasyCommand("Easy"))
        assertEquals(SyncCategory.SLOTS, PeerUtils.categoryOf("slots.follow"))

        val sorted = listOf(item("fav/std", "a", "1"), item("easy", "b", "1"), item("source", "c", null), item("profile", "d", null))
            .sortedWith(SortByOrder(sync, 0) as Comparator<WireItem>)
        assertEquals(listOf("profile", "source", "fav/std", "easy"), sorted.map { it.path })
    }

    @Test
    fun wireItemJson() {
        val json = PeerProtocol.json
        val request = PeerRequest("push", changes = listOf(WireItem(5, "set", "k", null, "a/easy")))
        val text = json.encodeToString(PeerRequest.serializer(), request)
        // Fields travel under the short names s, k, t and o, and a null value is left out of the
        // JSON.
        assertTrue(text, text.contains("""{"s":"set","k":"k","t":5,"o":"a/easy"}"""))
        // Inserting "v" before "t" shows that v carries the value when decoding.
        val back = json.decodeFromString(PeerRequest.serializer(), text.replace("\"t\":5", "\"v\":\"x\",\"t\":5")).changes.single()
        assertEquals("x", back.value)
        assertEquals(5L, back.timestamp)
        val missing = runCatching {
            // An item without t fails to decode, so the timestamp is required.
            json.decodeFromString(PeerRequest.serializer(), """{"type":"push","changes":[{"s":"set","k":"k","o":"a"}]}""")
        }
        assertTrue(missing.isFailure)
    }

    @Test
    fun resetGroupClearsTheSyncStateOfAnotherGroup() {
        db.queries.putSyncItem(1, 1, 0L, "set", "k", "v", "b/easy")
        // The stored group is not g1, so the items are cleared and g1 is stored. The same call
        // with an unchanged group then keeps the items.
        db.transaction { sync.resetGroup("g1", false) }
        assertNull(db.text("SELECT key FROM sync_item"))
        assertEquals("g1", setting(db, "sync.group"))
        db.queries.putSyncItem(1, 1, 0L, "set", "k", "v", "b/easy")
        db.transaction { sync.resetGroup("g1", false) }
        assertEquals("k", db.text("SELECT key FROM sync_item"))
        // a fresh join: new local items get stamp 1, so the group's older data wins
        db.transaction { sync.resetGroup("g1", true) }
        assertNull(db.text("SELECT key FROM sync_item"))
        db.queries.putSetting("stream.quality", "hd")
        // The export gives the new setting stamp 1, and the sync.fresh setting is gone afterwards.
        sync.countForKey("a/easy")
        assertEquals("1", db.text("SELECT stamp FROM sync_item WHERE key = 'stream.quality'"))
        assertNull(setting(db, "sync.fresh"))
    }

    @Test
    fun localStateDiff() {
        db.queries.putSetting("stream.quality", "hd")
        db.queries.putSetting("lang.9.audio", "de")
        val first = sync.countForKey("a/easy")
        assertTrue(first >= 1)
        // a source-bound setting of an unknown source is not exported
        assertNull(db.text("SELECT key FROM sync_item WHERE key LIKE 'lang.%'"))
        // Nothing changed since the last scan, so no new item is made.
        assertEquals(0, sync.countForKey("a/easy"))
        db.queries.putSetting("stream.quality", "sd")
        assertEquals(1, sync.countForKey("a/easy"))
        db.queries.deleteSetting("stream.quality")
        // The deletion is exported as an item with a null value and the highest seq.
        assertEquals(1, sync.countForKey("a/easy"))
        assertEquals("null", db.text("SELECT ifnull(value, 'null') FROM sync_item WHERE key = 'stream.quality'"))
        assertEquals(db.text("SELECT max(seq) FROM sync_item"), db.text("SELECT seq FROM sync_item WHERE key = 'stream.quality'"))
    }

    @Test
    fun backToProfile1StashesTheActiveProfile() {
        // Profile 2 is active, with its rows in the live tables and profile 1's in the stashed p_
        // tables. Switching back swaps the two sets: kids' rows move to the p_ tables under
        // profile_id 2, and profile 1's return to the live tables.
        db.exec("INSERT INTO profile (id, name, color, position, created_at) VALUES (2, 'Kids', 0, 2, 0)")
        db.exec("INSERT INTO p_favorite VALUES (1, 'ch:mine', 1)")
        db.exec("INSERT INTO p_setting VALUES (1, 'subtitles.language', 'de')")
        db.exec("INSERT INTO favorite VALUES ('ch:kids', 2)")
        db.exec("INSERT INTO watch_progress VALUES ('ep:kids', NULL, 5, 9, 0, 3)")
        db.exec("INSERT INTO recent_channel VALUES ('ch:kids', 4)")
        db.queries.putSetting("subtitles.language", "fr")
        db.queries.putSetting("profiles.active", "2")
        db.transaction(false) { (MultiCallback(24, api.profiles) as (Any?) -> Any?).invoke(this) }

        assertEquals(listOf("ch:mine"), db.texts("SELECT key FROM favorite"))
        assertNull(db.text("SELECT key FROM watch_progress"))
        assertEquals("de", setting(db, "subtitles.language"))
        assertEquals("ch:kids", db.text("SELECT key FROM p_favorite WHERE profile_id = 2"))
        assertEquals("ep:kids", db.text("SELECT key FROM p_watch_progress WHERE profile_id = 2"))
        assertEquals("ch:kids", db.text("SELECT channel_key FROM p_recent_channel WHERE profile_id = 2"))
        // The live "fr" belonged to profile 2 and is stashed, while profile 1's "de" comes back as
        // the live value.
        assertEquals("fr", db.text("SELECT value FROM p_setting WHERE profile_id = 2"))
        assertEquals("1", setting(db, "profiles.active"))
        assertEquals(1L, api.profiles.activeProfileId())
    }
}

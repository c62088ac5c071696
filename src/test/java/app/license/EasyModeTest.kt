/*
 * Stores easy-mode JSON rows with upsertEasy and putWatchProgress, then runs RecordLoader and
 * SideEffectCoroutine blocks through run() to read them back. RecordLoader mode 0 lists items, 1
 * gives the due command or schedule, 2 the progress map and 3 the upcoming schedules.
 * SideEffectCoroutine mode 1 reads one progress row, and mode 0 saves "now playing". All times are
 * taken from the core's clock, so they line up with the due-time checks.
 */
package app.license

import app.easy.BoxInfo
import app.easy.EasyCommand
import app.easy.EasyItem
import app.easy.EasyNowState
import app.easy.EasySchedule
import app.easy.EasyStore
import app.store.WatchProgressRow
import app.testCore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Easy mode: items, the due command or schedule, progress, schedules (RecordLoader) and "now playing" (SideEffectCoroutine). */
@RunWith(RobolectricTestRunner::class)
class EasyModeTest {

    private val core = testCore()
    private val queries = core.database.queries
    private val now = core.clock.now()
    private val json = EasyStore.json

    @Suppress("UNCHECKED_CAST")
    private fun run(block: Any): Any? = runBlocking { (block as suspend () -> Any?)() }

    /**
     * addedAt decides the list order.
     */
    private fun item(key: String, addedAt: Long) = json.encodeToString(EasyItem.Companion.serializer(),
        EasyItem(15, key, "movie", "Titel $key", "ref", null, null, null, null, null, null, null, addedAt, 0L))

    @Test
    fun itemsProgressAndNowPlaying() {
        queries.upsertEasy("easy", "b", item("b", 2), now)
        queries.upsertEasy("easy", "a", item("a", 1), now)
        // A row that is not valid JSON is skipped without failing the list.
        queries.upsertEasy("easy", "bad", "{oops", now)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("a", "b"), (run(RecordLoader(core, null, 0)) as List<EasyItem>).map { it.key })
        // Progress by key, without recordings; one row by its key.
        queries.putWatchProgress("m", null, 5, 10, 1, now)
        queries.putWatchProgress("rec:1", null, 1, 2, 0, now)
        assertEquals(mapOf("m" to Triple(5L, 10L, true)), run(RecordLoader(core, null, 2)))
        assertEquals(5L, (run(SideEffectCoroutine(core, "m", null, 1)) as WatchProgressRow).positionMs)
        // Now playing: a change of item logs the previous one in today's history.
        run(SideEffectCoroutine(core, EasyNowState("i1", "movie", "Film A", null, null, null, now - 1000, 0L, null, 0), null, 0))
        run(SideEffectCoroutine(core, EasyNowState("i2", "movie", "Film B", null, null, null, now, 0L, null, 0), null, 0))
        val stored = json.decodeFromString(EasyNowState.Companion.serializer(),
            (queries.getEasy("easynow", core.device.id).executeAsOne() as app.store.EasySetting).value) as EasyNowState
        assertEquals("Film B", stored.title)
        assertEquals(listOf("Film A"), stored.history.map { (it as app.easy.EasyLog).title })
    }

    @Test
    fun dueCommandAndSchedules() {
        val me = core.device.id
        // The default target is this device.
        fun plan(id: String, startAt: Long, targets: List<String> = listOf(me)) = queries.upsertEasy("easyplan", id,
            json.encodeToString(EasySchedule.serializer(), EasySchedule(id, "item-$id", startAt = startAt, targets = targets)), now)
        // late is 10 minutes past, now is 30 s past, later is an hour ahead, and other is for
        // another device.
        plan("late", now - 600_000)
        plan("now", now - 30_000)
        plan("later", now + 3_600_000)
        plan("other", now + 3_600_000, listOf("someone"))
        // A command 1 s old counts as fresh.
        queries.upsertEasy("easycmd", me, json.encodeToString(EasyCommand.serializer(), EasyCommand("c1", "play", "x", time = now - 1000)), now)
        // A fresh command wins; once done, the schedule due within two minutes; the late one is marked missed.
        assertEquals("c1", (run(RecordLoader(core, null, 1)) as BoxInfo).id)
        // Marking c1 done lets the due schedule win.
        core.database.store.put("easy.done", "c1")
        val due = run(RecordLoader(core, null, 1)) as BoxInfo
        assertEquals("now" to "now", due.id to due.scheduleId)
        // late is beyond the two-minute window, so this device's response is set to "missed".
        assertEquals(mapOf(me to "missed"), core.easy.schedules().single { it.id == "late" }.responses)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("later"), (run(RecordLoader(core, null, 3)) as List<EasySchedule>).map { it.id })
        // An old command and an answered schedule are ignored.
        queries.upsertEasy("easyplan", "now", json.encodeToString(EasySchedule.serializer(),
            EasySchedule("now", startAt = now - 30_000, targets = listOf(me), responses = mapOf(me to "played"))), now)
        // A command 200 s old counts as old, and "now" is already answered, so nothing is due.
        queries.upsertEasy("easycmd", me, json.encodeToString(EasyCommand.serializer(), EasyCommand("c2", "play", time = now - 200_000)), now)
        assertNull(run(RecordLoader(core, null, 1)))
    }
}

/*
 * Reads and writes easy-mode rows through AppDatabase's SQLDelight queries and stores each value
 * as JSON text with one shared Json. Schedules are listed from "easyplan" and upserted by id, with
 * the clock's current value as the row time.
 */
package app.easy

import app.data.AppDatabase
import app.store.AppQueries
import app.store.EasySetting
import app.store.SettingQuery
import app.store.TableQueries
import kotlinx.serialization.json.Json

/**
 * Easy-mode state in the `easy` table: items (scope "easy"), schedules ("easyplan"), commands per
 * box ("easycmd") and what each box plays ("easynow").
 */
class EasyStore(
    private val database: AppDatabase,
    @JvmField val deviceId: z6.a_2,
    @JvmField val clock: z6.a_2,
) {
    fun queries(): AppQueries = database.queries

    /** All schedules; rows that do not decode are skipped. */
    fun schedules(): List<EasySchedule> =
        SettingQuery(queries(), "easyplan", TableQueries(28), 0).executeAsList().mapNotNull { row ->
            runCatching { json.decodeFromString(EasySchedule.serializer(), (row as EasySetting).value) }.getOrNull()
        }

    fun updateSchedule(schedule: EasySchedule) {
        // clock.d() is read as a Number and narrowed to a long for the timestamp.
        val now = (clock.d() as Number).toLong()
        queries().upsertEasy("easyplan", schedule.id, json.encodeToString(EasySchedule.serializer(), schedule), now)
    }

    companion object {
        @JvmField
        val json: Json = Json {
            // Ignoring unknown keys lets rows with extra fields still decode; encodeDefaults also
            // writes default values, so every stored row carries all fields.
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
    }
}

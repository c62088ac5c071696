/*
 * Runs the Dart side's host calls as suspend lambdas, each sending one reply built by replyOf.
 * HostLoadTask turns core records into the codec's ItemData, EntryData, ActionData and PlanData
 * through the private mappers at the end. SetFlagTask and SaveNowPlayingTask write through the
 * core and reply null. Every load that needs items fetches the watch progress first and then the
 * items, so one reply may take several fetches.
 */
package app.discovery

import android.util.Log
import app.easy.BoxInfo
import app.easy.EasyEntry
import app.easy.EasyItem
import app.easy.EasyNowState
import app.easy.EasyProgramme
import app.easy.EasySchedule
import app.easy.EasyStream
import app.license.ApiClient
import app.license.RecordLoader
import app.license.SideEffectCoroutine
import io.flutter.plugin.common.BasicMessageChannel
import kotlinx.coroutines.CoroutineScope

/**
 * Host methods 1 to 4 (kind 0 to 3): the easy items, the command due now, the watch progress by
 * key, the upcoming schedules. Each replies [result], or [code, message, details] on failure.
 */
class HostLoadTask(
    private val host: ClientRequest,
    private val reply: BasicMessageChannel.Reply<Any?>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        reply.reply(replyOf {
            val api = host.client
            when (kind) {
                0 -> items(host)
                // A null from loadRecord gives a null result. The action's item is looked up among
                // the items by key and is null when none matches, and a null source becomes an
                // empty string.
                1 -> (host.loadRecord() as BoxInfo?)?.let { info ->
                    ActionData(info.id, info.action, info.source ?: "", items(host).firstOrNull { it.key == info.item }, info.label)
                }
                // Each Triple becomes a three-item list, for example (1200, 5400, true) becomes
                // [1200, 5400, true], because the codec writes Lists but not Triples.
                2 -> host.loadMap().mapValues { (_, value) -> (value as Triple<*, *, *>).toList() }
                else -> {
                    // The items are fetched once and reused for every schedule.
                    val items = items(host)
                    (api.fetch(RecordLoader(api, null, 3)) as List<*>).map { planData(it as EasySchedule, items) }
                }
            }
        })
    }
}

/** Host method 5: sets the flag setting [key] to "1" or "0" and tells the UI. */
class SetFlagTask(
    private val host: ClientRequest,
    private val key: String,
    private val value: Boolean,
    private val reply: BasicMessageChannel.Reply<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        reply.reply(replyOf {
            ApiClient.execute { host.database.queries.putSetting(key, if (value) "1" else "0") }
            // Runs only if the write did not throw; otherwise the reply carries the error.
            host.refresh()
            null
        })
    }
}

/** Host method 6: saves what the box plays now (and today's history). */
class SaveNowPlayingTask(
    private val host: ClientRequest,
    private val itemId: String?,
    private val kind: String?,
    private val title: String,
    private val subtitle: String?,
    private val detail: String?,
    private val image: String?,
    private val startedAt: Long,
    private val durationMs: Long,
    private val positionMs: Long?,
    private val reply: BasicMessageChannel.Reply<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        reply.reply(replyOf {
            // Bits 9 and 10: updatedAt and history take their defaults; the store sets both.
            val state = EasyNowState(itemId, kind, title, subtitle, detail, image, startedAt, durationMs, positionMs, 1536)
            // The reply is null whatever the fetch returns.
            host.client.fetch(SideEffectCoroutine(host.client, state, null, 0))
            null
        })
    }
}

/** [result] on success; [code, message, details] for a ServiceException, else class, text, cause. */
internal inline fun replyOf(block: () -> Any?): List<Any?> = try {
    // Even a null result is wrapped in a one-item list, so a success has one item and a failure
    // three.
    listOf(block())
} catch (error: Throwable) {
    val serviceError = error as? ServiceException
    if (serviceError != null) {
        listOf(serviceError.code, serviceError.message, serviceError.details)
    } else {
        listOf(
            error.javaClass.simpleName,
            error.toString(),
            "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}",
        )
    }
}

/** The easy items as host-API items, with the watch progress of their entries. */
private suspend fun items(host: ClientRequest): List<ItemData> {
    // Progress is loaded first so that each entry's position and watched flag can be looked up by
    // key.
    val progress = host.loadMap()
    return (host.client.fetch(RecordLoader(host.client, null, 0)) as List<*>).map { itemData(it as EasyItem, progress, host.client) }
}

private fun itemData(item: EasyItem, progress: Map<*, *>, api: ApiClient): ItemData {
    val now = api.clock.now()
    // A programme is current when start <= now < stop, so one that ends exactly now is not. If
    // several overlap, the first in the list wins.
    val playing = item.programmes.orEmpty().map { it as EasyProgramme }.firstOrNull { it.start <= now && now < it.stop }
    return ItemData(
        item.key, item.kind, item.title, item.image, item.description, item.year, playing?.title,
        item.entries.orEmpty().map { entryData(it as EasyEntry, progress) },
        item.streams.orEmpty().map { it as EasyStream }.map { StreamData(it.url, it.userAgent, it.referrer) },
        item.addedAt,
    )
}

private fun entryData(entry: EasyEntry, progress: Map<*, *>): EntryData {
    // An entry with no progress gets position 0 and watched false. Only a third value of true
    // counts as watched.
    val seen = progress[entry.key] as Triple<*, *, *>?
    return EntryData(
        entry.key, entry.title, entry.url, entry.season, entry.number, entry.image, entry.userAgent, entry.referrer,
        entry.subtitleUrl, entry.durationMs, entry.description, (seen?.first as Long?) ?: 0L, seen?.third == true,
    )
}

private fun planData(schedule: EasySchedule, items: List<ItemData>): PlanData {
    // Matches by key. With no match, kind is empty and image is null.
    val item = items.firstOrNull { it.key == schedule.item }
    // A schedule whose item is not among the easy items still shows, under its label or id.
    return PlanData(schedule.startAt, schedule.id, schedule.label ?: item?.title ?: schedule.id, item?.kind ?: "", item?.image)
}

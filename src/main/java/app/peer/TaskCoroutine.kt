/*
 * Answers peer HTTP routes and runs background refresh for PeerManager. infoCoroutine builds a
 * JSON DeviceInfo from the cached or freshly loaded group, stored settings and stored peers.
 * fileCoroutine checks a requested relative path, joins it to the resolved root and streams bytes.
 * syncLoop waits three seconds, then syncs and refreshes every sixty seconds, and runCatching
 * keeps one failure from ending the loop.
 */
package app.peer

import app.core.Crypto
import app.core.FileUrl
import app.util.modeName
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import io.ktor.server.response.respondBytesWriter

suspend fun PeerManager.infoCoroutine(context: RoutingContext) {
    val group = cachedGroup ?: loadGroup(false)
    val currentMode = mode
    // Short hex fingerprint of the group id
    val groupHash = group?.let {
        val bytes = ("group|" + it.info.id).encodeToByteArray()
        // HMAC of "group|" plus the group id under a fixed key, hex-encoded and cut to 16
        // characters (8 bytes); empty when there is no group.
        Crypto.hmac("home-peer-v1".encodeToByteArray(), bytes)
            .joinToString("") { b -> "%02x".format(b) }
            .take(16)
    } ?: ""
    val groupName = group?.info?.name ?: ""
    val name = deviceName()
    // Stored peers whose mode name matches the current mode, plus one for this device: two matches
    // give 3.
    val peerCount = mustStore().peers().executeAsList().count { modeName(it.mode) == mode } + 1
    // A missing or non-numeric setting yields 0.
    val firstStart = mustStore().setting("license.firstStart").executeAsOneOrNull()?.toLongOrNull() ?: 0L
    val info = DeviceInfo(localDeviceId, appId, groupHash, name, "", "android", emptyList(), currentMode, groupName, peerCount, firstStart, licensed.value)
    context.call.respondText(peerJson.encodeToString(DeviceInfo.serializer(), info), io.ktor.http.ContentType.Application.Json)
}

suspend fun PeerManager.fileCoroutine(context: RoutingContext) {
    val (target, length, file) = readFileRequest(context) ?: return
    val base = rootResolver(file.rootName, file.rootId)
    // Only relative paths without empty, "." or ".." segments or backslashes are resolved
    val url = if (base != null) {
        val parts = file.path.split('/')
        if (file.path.isNotEmpty() && !file.path.startsWith("/")) {
            // "a/../b", "a//b" and "a/" are rejected, the last two for an empty segment.
            if (parts.any { it.isEmpty() || it == "." || it == ".." || it.contains('\\') }) {
                null
            } else {
                // Trailing slashes are trimmed, so "root/" and "a/b" give "root/a/b".
                base.trimEnd('/') + "/" + file.path
            }
        } else {
            null
        }
    } else {
        null
    }
    // A string FileUrl rejects becomes null and is still passed to streamFile.
    val fileUrl = url?.let { runCatching { FileUrl(it) }.getOrNull() }
    context.call.respondBytesWriter(io.ktor.http.ContentType.Application.OctetStream, null, null) {
        streamFile(fileUrl, file, target, length)
    }
}

suspend fun PeerManager.refreshCoroutine() {
    runCatching { refreshState() }
}

suspend fun PeerManager.syncLoop(scope: CoroutineScope) {
    delay(3000)
    // With no Job in the context the loop counts as active.
    while (scope.coroutineContext[Job]?.isActive ?: true) {
        runCatching { syncOnce() }
        runCatching { refreshState() }
        delay(60000)
    }
}

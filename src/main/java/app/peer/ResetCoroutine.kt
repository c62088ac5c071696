package app.peer

import app.core.Crypto
import app.keys.deriveKeys
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receive
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import kotlinx.coroutines.sync.withLock

suspend fun PeerManager.answerPairing(context: RoutingContext) {
    // The code is read once, so the null check below and the key derivation use the same value.
    val code = pairingState.code
    val payload = runCatching {
        peerJson.decodeFromString(EncryptedPayload.serializer(), context.call.receive<String>())
    }.getOrNull()
    if (mode != "easy" || code == null || payload == null) {
        context.call.respondText("", status = HttpStatusCode.BadRequest)
        return
    }

    // A failure in key derivation, base64 decoding, decryption or JSON parsing yields null and
    // counts as a failed attempt.
    val message = runCatching {
        val (cipherKey, macKey) = deriveKeys(code, pairingSalt)
        val iv = fromBase64(payload.iv)
        val data = fromBase64(payload.data)
        // Reject payloads whose MAC over iv and ciphertext does not match
        if (!constantTimeEquals(Crypto.hmac(macKey, iv + data), fromBase64(payload.mac))) {
            null
        } else {
            peerJson.decodeFromString(
                PairingMessage.serializer(),
                Crypto.crypt(false, cipherKey, iv, data).decodeToString()
            )
        }
    }.getOrNull()

    if (message == null) {
        // After five failed attempts the counter is reset and the lockout is triggered
        var shouldTrigger = false
        infoLock.withLock {
            // Incrementing and comparing under one lock means two concurrent failures cannot read
            // the same count; only the failure that reaches five triggers, before the reset below.
            if (++pendingCount == 5) {
                shouldTrigger = true
            }
        }

        if (shouldTrigger) {
            infoLock.withLock {
                pendingCount = 0
            }
            // The lockout runs after the lock is released.
            lockout.trigger()
        }
        context.call.respondText("", status = HttpStatusCode.Unauthorized)
        return
    }

    infoLock.withLock {
        // A valid message clears the count, so only consecutive failures lead to the lockout.
        pendingCount = 0
    }
    val result = runCatching {
        pairingClient.complete(message.first, message.second)
    }.getOrElse { it.message ?: "Fehler" }
    context.call.respondText(
        peerJson.encodeToString(PairingResponse.serializer(), PairingResponse(result)),
        io.ktor.http.ContentType.Application.Json
    )
}

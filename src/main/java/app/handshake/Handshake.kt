/*
 * Both sides mix two X25519 agreements with the hello's nonce and public key into one session key,
 * then HMAC fixed labels with it: "welcome|id" for the proof and "confirm|id" for the confirm.
 * verify runs on the caller and throws IllegalStateException at the first failed check. answer
 * runs on the answering device and returns null instead.
 */
package app.handshake

import app.bridge.Crypto
import app.net.PendingHello
import app.peer.Confirm
import app.peer.CryptoUtils
import app.peer.Hello
import app.peer.PassInfo
import app.peer.PeerPass
import app.peer.PeerProtocol
import app.peer.Welcome

/** What a checked welcome yields: the answering device's pass, the confirm to send, the session key. */
class HandshakeResult(val info: PassInfo, val confirm: Confirm, val sessionKey: ByteArray)

/** What answering a hello yields: the welcome to send, the caller's pass, the session key, the expected confirm. */
class HandshakeAnswer(val welcome: Welcome, val info: PassInfo, val sessionKey: ByteArray, val confirmKey: ByteArray)

/**
 * The peer handshake. The caller sends a one-time X25519 key with its pass; the answering device
 * replies with its pass, a one-time key, its long-term key (which its pass names) and a proof. The
 * session key mixes both agreements, so only the holder of the answering pass's key can make the
 * proof; the caller's confirm shows that it derived the same key.
 */
object Handshake {

    /** The caller's side: checks the welcome against the hello that was sent. */
    fun verify(session: PeerPass, pending: PendingHello, welcome: Welcome, secret: ByteArray, now: Long): HandshakeResult {
        val info = PassInfo.parse(welcome.token, secret, now) ?: throw IllegalStateException("pass")
        val identity = PeerProtocol.base64.decode(welcome.identityB64)
        // Binds the long-term key sent in the welcome to the key hash inside the checked pass, so
        // a different identity key fails with "key".
        check(PeerProtocol.keyId(identity) == info.keyHash) { "key" }
        // The one-time agreement goes first and the identity agreement second, in the same order
        // answer uses; if they were swapped, the two sides would get different keys.
        val sessionKey = sessionKey(
            Crypto.agree(pending.privateKey, PeerProtocol.base64.decode(welcome.publicKeyB64)),
            Crypto.agree(pending.privateKey, identity),
            welcome.sessionId,
            pending.hello
        )
        val proof = Crypto.hmac(sessionKey, "welcome|${welcome.sessionId}".encodeToByteArray())
        check(CryptoUtils.constantTimeEquals(proof, PeerProtocol.base64.decode(welcome.proofB64))) { "proof" }
        // Uses a different label under the same key, so the welcome proof cannot pass as a
        // confirm.
        val confirmKey = Crypto.hmac(sessionKey, "confirm|${welcome.sessionId}".encodeToByteArray())
        return HandshakeResult(info, Confirm(welcome.sessionId, CryptoUtils.encode(confirmKey)), sessionKey)
    }

    /** The answering side: null when the caller's pass does not check out. */
    fun answer(own: PeerPass, hello: Hello, secret: ByteArray, now: Long): HandshakeAnswer? {
        val info = PassInfo.parse(hello.token, secret, now) ?: return null
        val callerKey = runCatching { PeerProtocol.base64.decode(hello.publicKeyB64) }.getOrNull() ?: return null
        val keys = Crypto.generateKeyPair()
        // The 16 random bytes become 32 lowercase hex characters, and that id goes into both the
        // session key and the labels.
        val sessionId = Crypto.randomBytes(16).joinToString("") { "%02x".format(it) }
        // Any exception from either agreement becomes a null answer.
        val sessionKey = runCatching {
            sessionKey(Crypto.agree(keys.privateKey, callerKey), Crypto.agree(own.privateKey, callerKey), sessionId, hello)
        }.getOrNull() ?: return null
        val proof = Crypto.hmac(sessionKey, "welcome|$sessionId".encodeToByteArray())
        val welcome = Welcome(
            sessionId,
            own.token,
            PeerProtocol.base64.encode(keys.publicKey),
            PeerProtocol.base64.encode(own.publicKey),
            PeerProtocol.base64.encode(proof)
        )
        return HandshakeAnswer(welcome, info, sessionKey, Crypto.hmac(sessionKey, "confirm|$sessionId".encodeToByteArray()))
    }

    /**
     * The two agreement outputs are joined as the HMAC key, and the message binds the session id,
     * nonce and caller key, so a different hello gives a different key.
     */
    private fun sessionKey(ephemeral: ByteArray, identity: ByteArray, sessionId: String, hello: Hello): ByteArray =
        Crypto.hmac(ephemeral + identity, "session|$sessionId|${hello.nonceB64}|${hello.publicKeyB64}".encodeToByteArray())
}

/*
 * Encrypts and decrypts with AES-GCM under one session key. Both public methods go through run,
 * which builds a 12-byte nonce from the direction, chunk index and counter. The session id is
 * bound as additional data, so both sides need the same key, id, direction, index and counter.
 */
package app.net

import java.nio.ByteBuffer
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-GCM under a handshake's session key. The nonce is made of the direction, the chunk index and
 * the call counter, so each (direction, counter, index) encrypts one message only.
 */
class SessionCipher(private val sessionKey: ByteArray, val sessionId: String) {

    fun encrypt(outgoing: Boolean, counter: Long, index: Int, data: ByteArray): ByteArray =
        run(Cipher.ENCRYPT_MODE, outgoing, counter, index, data)

    fun decrypt(outgoing: Boolean, counter: Long, index: Int, data: ByteArray): ByteArray =
        run(Cipher.DECRYPT_MODE, outgoing, counter, index, data)

    private fun run(mode: Int, outgoing: Boolean, counter: Long, index: Int, data: ByteArray): ByteArray {
        // The layout is 1 direction byte, 3 index bytes and 8 counter bytes; only the low 24 bits
        // of the index are kept, so index 258 gives bytes 00 01 02.
        val nonce = ByteBuffer.allocate(12)
            .put(if (outgoing) 1.toByte() else 2.toByte())
            .put((index ushr 16).toByte()).put((index ushr 8).toByte()).put(index.toByte())
            .putLong(counter)
            .array()
        // A new Cipher is made on each call, so no cipher state is shared between calls.
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // With a 128-bit tag, decrypt throws AEADBadTagException if the data, nonce or session id
        // differ from what was encrypted.
        cipher.init(mode, SecretKeySpec(sessionKey, "AES"), GCMParameterSpec(128, nonce))
        cipher.updateAAD(sessionId.encodeToByteArray())
        return cipher.doFinal(data)
    }
}

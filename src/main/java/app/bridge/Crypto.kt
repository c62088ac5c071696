/*
 * A singleton of crypto helpers over the JCA. Each call fetches a fresh Mac, KeyFactory,
 * KeyAgreement or Cipher, so calls share only the SecureRandom. Keys travel as encoded byte
 * arrays, so what generateKeyPair returns is exactly what agree parses back.
 */
package app.bridge

import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Crypto primitives of the peer network: HMAC-SHA256, X25519 key pairs and agreement, AES. */
object Crypto {
    /**
     * Shared by every randomBytes call for the lifetime of the object.
     */
    private val random = SecureRandom()

    /** An encoded key pair: X.509 public key, PKCS#8 private key. */
    class KeyPair(@JvmField val publicKey: ByteArray, @JvmField val privateKey: ByteArray)

    fun hmac(key: ByteArray, data: ByteArray): ByteArray {
        // A new Mac per call, since a Mac instance holds state between init and doFinal.
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return mac.doFinal(data)
    }

    fun generateKeyPair(): KeyPair {
        val pair = KeyPairGenerator.getInstance("X25519").generateKeyPair()
        return KeyPair(pair.public.encoded, pair.private.encoded)
    }

    /** The X25519 shared secret of an own private key and another side's public key. */
    fun agree(privateKey: ByteArray, publicKey: ByteArray): ByteArray {
        val factory = KeyFactory.getInstance("X25519")
        val agreement = KeyAgreement.getInstance("X25519")
        agreement.init(factory.generatePrivate(PKCS8EncodedKeySpec(privateKey)))
        // lastPhase is true because X25519 agreement has two parties, so one phase completes it;
        // the secret is 32 bytes.
        agreement.doPhase(factory.generatePublic(X509EncodedKeySpec(publicKey)), true)
        return agreement.generateSecret()
    }

    /**
     * A count of 0 gives an empty array; a negative count throws NegativeArraySizeException.
     */
    fun randomBytes(count: Int): ByteArray = ByteArray(count).also { random.nextBytes(it) }

    /** AES-CBC with PKCS#7 padding; the caller authenticates the result separately. */
    fun crypt(encrypt: Boolean, key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray {
        // PKCS5Padding is the JCA name for this block padding. The key must be 16, 24 or 32 bytes
        // and the IV 16, or init throws. A 20-byte input encrypts to 32 bytes, because padding
        // always rounds up to the next whole block.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return cipher.doFinal(data)
    }
}

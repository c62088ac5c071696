/*
 * Constants plus one process-wide channel whose buffer holds TOKEN_COUNT * 64 strings, 256 with
 * these values. createSeedSource returns a new SecureRandom on each call, and RESEED_INTERVAL_MS
 * is 30 seconds.
 */
package app.casemap

import kotlinx.coroutines.channels.Channel
import java.security.SecureRandom

/**
 * The nonce settings of SeedTokenGenerator: how many tokens, the seed stride and length, and
 * how often the seed is renewed.
 */
internal object SeedTokenConfig {
    const val TOKEN_COUNT: Int = 4
    const val SEED_STRIDE: Int = 8
    const val SEED_LENGTH: Int = 16
    const val RESEED_INTERVAL_MS: Long = 30_000L

    val channel: Channel<String> = Channel(TOKEN_COUNT * 64)

    fun createSeedSource(): SecureRandom = SecureRandom()
}

/*
 * Produces an endless stream of 32-character hex tokens and sends them to SeedTokenConfig.channel
 * until an exception ends the loop. Each pass fills a buffer from a SHA1PRNG, overwrites every
 * SEED_STRIDE-th byte with bytes from the config's seed source, reseeds the generator, and splits
 * the hex text into tokens. It shuffles these with tokens left over from earlier passes and sends
 * the first half.
 */
package app.casemap

import java.security.SecureRandom
import kotlin.random.asKotlinRandom

internal class SeedTokenGenerator {

    /**
     * Twice as many slots as one pass fills, and it persists across passes, so unsent tokens
     * shuffled into the upper half can be sent later.
     */
    private val tokensDynamicListener = arrayOfNulls<String>(SeedTokenConfig.TOKEN_COUNT * 2)
    private val entropySharedRef = SeedTokenConfig.createSeedSource()
    private val secureRandomInstance = SecureRandom.getInstance("SHA1PRNG")
    private val randomProvider = secureRandomInstance.asKotlinRandom()

    /**
     * Integer division keeps every i * SEED_STRIDE index below bytes.size.
     */
    private val seedBytes = ByteArray(SeedTokenConfig.TOKEN_COUNT * 16 / SeedTokenConfig.SEED_STRIDE)
    private val bytes = ByteArray(SeedTokenConfig.TOKEN_COUNT * 16)

    private var lastReseedTime = 0L

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke() {
        val sink = SeedTokenConfig.channel

        // Initial seeding using configuration
        secureRandomInstance.setSeed(entropySharedRef.generateSeed(SeedTokenConfig.SEED_LENGTH))

        lastReseedTime = 0

        try {
            while (true) {
                // Generate seed bytes and random bytes
                entropySharedRef.nextBytes(seedBytes)
                secureRandomInstance.nextBytes(bytes)

                // Inject seed bytes into random byte array at intervals
                val interval = SeedTokenConfig.SEED_STRIDE
                for (i in seedBytes.indices) {
                    bytes[i * interval] = seedBytes[i]
                }

                val time = System.currentTimeMillis()
                // lastReseedTime starts at 0, so the first pass compares the current time against
                // the epoch.
                if ((time - lastReseedTime) > SeedTokenConfig.RESEED_INTERVAL_MS) {
                    secureRandomInstance.setSeed(lastReseedTime - time)
                    secureRandomInstance.setSeed(entropySharedRef.generateSeed(SeedTokenConfig.SEED_LENGTH))
                    lastReseedTime = time
                } else {
                    secureRandomInstance.setSeed(seedBytes)
                }

                val hex = bytes.toHexString()
                // Split into 32-character tokens
                val tokenLength = 32
                // With TOKEN_COUNT = 4, bytes holds 64 bytes, hex has 128 characters and count is
                // 4, filling slots 0–3 of 8.
                val count = hex.length / tokenLength
                for (i in 0 until count) {
                    val start = i * tokenLength
                    val end = start + tokenLength
                    tokensDynamicListener[i] = hex.substring(start, end)
                }

                // Fisher-Yates shuffle
                for (i in tokensDynamicListener.size - 1 downTo 1) {
                    val j = randomProvider.nextInt(i + 1)
                    val temp = tokensDynamicListener[i]
                    tokensDynamicListener[i] = tokensDynamicListener[j]
                    tokensDynamicListener[j] = temp
                }

                // Output first half
                val outputSize = tokensDynamicListener.size / 2
                for (i in 0 until outputSize) {
                    val token = tokensDynamicListener[i]
                    // Skips slots that have not been filled yet.
                    if (!token.isNullOrEmpty()) {
                        sink.send(token)
                    }
                }
            }
        } catch (cause: Throwable) {
            sink.close(cause)
        } finally {
            sink.close(null)
        }
    }
}

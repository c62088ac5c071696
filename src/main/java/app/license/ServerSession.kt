/*
 * Thin holders and helpers for server access. ServerSession forwards requests to ServerDiscovery,
 * LocalStore pairs the database with the clock, and two static utility objects supply random
 * bytes, the time and single-element sets.
 */
package app.license

import app.data.AppDatabase
import app.discovery.ServerDiscovery
import java.security.SecureRandom

/** The server-request holder as HomeLoader hands it out (case 8). */
class ServerSession(val discovery: ServerDiscovery) {
    /**
     * The third fetch argument is always null here.
     */
    suspend fun fetch(path: String, body: String?): String = discovery.fetch(path, body, null)
}

/** The local database with the app's clock (HomeLoader case 4). */
class LocalStore(val database: AppDatabase, val ticker: () -> Number)

object RandomUtil {
    /**
     * One SecureRandom is shared by every call.
     */
    private val random = SecureRandom()

    /**
     * A count of 0 gives an empty array; a negative count throws NegativeArraySizeException.
     */
    @JvmStatic
    fun bytes(count: Int): ByteArray = ByteArray(count).also { random.nextBytes(it) }
}

object CoreUtils {
    /**
     * Wall-clock time, which can jump when the system clock is changed.
     */
    @JvmStatic
    fun nowMillis(): Long = System.currentTimeMillis()

    /**
     * Returns a read-only set holding only the given value.
     */
    @JvmStatic
    fun setOfOne(value: String): Set<String> = setOf(value)
}

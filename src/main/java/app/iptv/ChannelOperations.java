/*
 * Static continuation-passing helpers that return immediately without suspending: readData gives
 * null and the other two give Unit.INSTANCE.
 */
package app.iptv;

import io.ktor.utils.io.ByteReadChannel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Ktor's header parsing and packet copy steps that the channel frames call; they do nothing.
 */
public final class ChannelOperations {
    /**
     * Callers receive null rather than a parsed value, so they must handle a null result.
     */
    public static Object readData(ByteReadChannel channel, Continuation completion) {
        return null;
    }

    public static Object writeData(Object from, Object to, Continuation completion) {
        return Unit.INSTANCE;
    }

    public static Object importData(Object first, Object second, Object third, Object fourth, long limit, Continuation completion) {
        return Unit.INSTANCE;
    }
}

package app.iptv;

import io.ktor.utils.io.ByteReadChannel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for Ktor's header parsing and packet copy functions that the copied frames re-enter;
 * they do nothing.
 */
public final class ChannelOperations {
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

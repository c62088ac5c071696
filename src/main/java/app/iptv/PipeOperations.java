package app.iptv;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteWriteChannel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Stand-in for the ktor-io copy and flush functions that the copied frames re-enter; they do nothing. */
public final class PipeOperations {
    public static Object flush(ByteReadChannel channel, Continuation completion) {
        return Unit.INSTANCE;
    }

    public static Object copy(ByteReadChannel from, ByteWriteChannel to, Continuation completion) {
        return Unit.INSTANCE;
    }

    public static Object transfer(ByteReadChannel channel, Continuation completion) {
        return Unit.INSTANCE;
    }

    public static Object pipe(ByteWriteChannel to, ByteReadChannel from, Continuation completion) {
        return Unit.INSTANCE;
    }
}

/*
 * Static helpers in continuation-passing form: each takes its channels and a Continuation and
 * returns Unit.INSTANCE at once without suspending, so callers see every step complete without any
 * bytes moving.
 */
package app.iptv;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteWriteChannel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The ktor-io copy and flush steps that the pipe frames call; they do nothing. */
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

    /**
     * Takes the destination first and the source second, the reverse of copy.
     */
    public static Object pipe(ByteWriteChannel to, ByteReadChannel from, Continuation completion) {
        return Unit.INSTANCE;
    }
}

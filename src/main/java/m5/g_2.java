/*
 * Both functions return Unit.INSTANCE at once and leave the channel, connection and output
 * untouched. A caller that re-enters them therefore sees a completed, non-suspended call, and
 * nothing is written.
 */
package m5;

import io.ktor.server.cio.backend.ServerIncomingConnection;
import io.ktor.utils.io.ByteChannel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.Channel;

/**
 * The private functions of Ktor's CIO ServerPipeline that the frames c_2 and d_2
 * re-enter: b is pipelineWriterLoop, c is respondBadRequest. They do nothing here.
 */
public final class g_2 {
    public static Object b(Channel channel, long timeout, ServerIncomingConnection connection, Continuation completion) {
        return Unit.INSTANCE;
    }

    public static Object c(Channel channel, ByteChannel output, Continuation completion) {
        return Unit.INSTANCE;
    }
}

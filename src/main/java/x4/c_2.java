/*
 * Open class whose two methods return null without resuming the continuation; N also ignores its
 * value.
 */
package x4;

import kotlin.coroutines.Continuation;

/**
 * A class of io.ktor.client.plugins.api whose suspend functions the frames
 * app.peer.ResultContinuation (R) and SuspendContinuation (N) re-enter; they give nothing.
 */
public class c_2 {
    public Object R(Continuation completion) {
        return null;
    }

    public Object N(Object value, Continuation completion) {
        return null;
    }
}

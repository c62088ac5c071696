/*
 * Fans events out to listeners: post calls every registered two-argument function with the kind
 * and the task, in registration order.
 */
package app.transfer;

import app.dispatch.DispatchKind;
import app.jobs.TransferTask;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;

/** A running transfer; its dispatcher tells the listeners about the events of its tasks. */
public final class TransferSession {
    public final Dispatcher dispatcher = new Dispatcher();

    public static final class Dispatcher {
        /**
         * The copy-on-write list lets listeners be added or removed while a post is iterating,
         * without changing that pass.
         */
        public final CopyOnWriteArrayList<Function2> listeners = new CopyOnWriteArrayList<>();

        public final void post(DispatchKind kind, TransferTask task) {
            for (Function2 listener : listeners) {
                listener.invoke(kind, task);
            }
        }
    }
}

/*
 * Sends one table name to the given emitter, chosen by the kind fixed at construction, and returns
 * Unit.
 */
package app.notify;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Table notifiers of the deletes of a source refresh, chosen by kind. */
public final class DeleteCallbacks implements Function1 {
    public final int kind;

    public DeleteCallbacks(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object emitter) {
        // An emitter that is not a Function1 throws ClassCastException.
        Function1 emit = (Function1) emitter;
        // Kind 11 emits "podcast_episode"; any kind not listed, including 0, falls to "stream".
        switch (this.kind) {
            case 6:
                emit.invoke("movie");
                break;
            case 9:
                emit.invoke("series");
                break;
            case 11:
                emit.invoke("podcast_episode");
                break;
            case 18:
                emit.invoke("stream_group");
                break;
            case 19:
                emit.invoke("episode");
                break;
            default:
                emit.invoke("stream");
                break;
        }
        return Unit.INSTANCE;
    }
}

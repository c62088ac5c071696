/*
 * Runs one of several three-argument callbacks behind C, choosing the behaviour from kind and
 * casting captured to the type that kind needs. Kind 0 queries programmes for a channel and time
 * span, kinds 1 and 2 release a mutex or semaphore, and kind 3 starts a forwarding job on the peer
 * manager's scope. Kind 4 passes the arguments on to a captured function, and any other kind
 * passes the throwable to a MultiCallback. Callers must pair each kind with the matching captured
 * type, or the cast in C fails.
 */
package app.license;

import app.discovery.ValueHandler;
import app.peer.ForwardJob;
import app.peer.PeerManager;
import app.store.AppQueries;
import app.store.MultiCallback;
import app.store.ProgrammesBetweenQuery;

public final class DispatchFunction implements z6.h_2 {
    /**
     * Fixed at construction and read on every call to C to pick the branch.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, because C casts it without checking.
     */
    public final Object captured;

    /**
     * This constructor always selects kind 1, so captured is the mutex that the release branch
     * uses.
     */
    public DispatchFunction(kotlinx.coroutines.sync.Mutex captured, kotlinx.coroutines.CancellableContinuation owner) {
        this.kind = 1;
        this.captured = captured;
    }

    /**
     * Builds any kind; the caller must supply a captured object of the type that kind's branch
     * casts to, for example a Semaphore for kind 2.
     */
    public DispatchFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object C(Object first, Object second, Object third) {
        switch (kind) {
            case 0: {
                ApiClient client = (ApiClient) captured;
                String channelKey = (String) first;
                // Start and end arrive boxed, so a null argument throws NullPointerException when
                // it is unboxed here.
                long startTime = (Long) second;
                long endTime = (Long) third;
                AppQueries database = client.database.appQueries;
                // Rows are mapped through ApiClient.toProgramme, wrapped as a member reference and
                // handed to the query through ValueHandler kind 7; whatever x0 returns is returned
                // as is.
                MemberReference mapper = new MemberReference(6, client, ApiClient.class, "toProgramme",
                        "toProgramme(JJLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Lcom/junqee/media/zap/core/Programme;",
                        0, 0);
                return new ProgrammesBetweenQuery(database, channelKey, startTime, endTime, new ValueHandler(7, mapper)).x0();
            }
            case 1: {
                kotlinx.coroutines.sync.Mutex mutex = (kotlinx.coroutines.sync.Mutex) captured;
                Throwable cause = (Throwable) first;
                kotlin.Unit unit = (kotlin.Unit) second;
                kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) third;
                // The argument values are not used.
                mutex.unlock(null);
                return k6.x_2.a;
            }
            case 2: {
                kotlinx.coroutines.sync.Semaphore semaphore = (kotlinx.coroutines.sync.Semaphore) captured;
                Throwable cause = (Throwable) first;
                kotlin.Unit unit = (kotlin.Unit) second;
                kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) third;
                // As in kind 1, the cast arguments are never read, so one permit is released
                // whatever cause is passed in.
                semaphore.release();
                return k6.x_2.a;
            }
            case 3: {
                PeerManager peerManager = (PeerManager) captured;
                String url = (String) first;
                // The port is unboxed, so a null second argument fails at this line.
                int port = (Integer) second;
                String category = (String) third;
                // Hands a new ForwardJob for this url, port and category to z9.c0_2.s together
                // with the peer manager's scope; C uses no value from that call.
                z9.c0_2.s(peerManager.scope, null, null, new ForwardJob(peerManager, url, port, category, null), 3);
                return k6.x_2.a;
            }
            case 4: {
                // A discovery callback given as a plain function: host, port, service name.
                ((kotlin.jvm.functions.Function3) captured).invoke(first, second, third);
                return k6.x_2.a;
            }
            // Every kind other than 0 to 4 lands here, so those kinds expect a MultiCallback. The
            // second argument is ignored.
            default: {
                MultiCallback callback = (MultiCallback) captured;
                Throwable cause = (Throwable) first;
                kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) third;
                callback.invoke(cause);
                return k6.x_2.a;
            }
        }
    }
}

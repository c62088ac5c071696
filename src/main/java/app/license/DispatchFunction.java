package app.license;

import app.discovery.ValueHandler;
import app.peer.ForwardJob;
import app.peer.PeerManager;
import app.store.AppQueries;
import app.store.MultiCallback;
import app.store.ProgrammesBetweenQuery;

/**
 * The kind value selects the behaviour, and captured must have the type that kind casts to.
 * Otherwise the cast throws ClassCastException.
 */
public final class DispatchFunction implements z6.h_2 {
    public final int kind;
    public final Object captured;

    /**
     * This constructor always selects kind 1, so captured is the ha.b_2 that the release branch
     * uses.
     */
    public DispatchFunction(ha.b_2 captured, ha.a_2 owner) {
        this.kind = 1;
        this.captured = captured;
    }

    public DispatchFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object C(Object first, Object second, Object third) {
        switch (kind) {
            case 0: {
                TvClient client = (TvClient) captured;
                String channelKey = (String) first;
                // Both times are unboxed, so a null start or end time throws NullPointerException.
                long startTime = (Long) second;
                long endTime = (Long) third;
                AppQueries database = client.database.appQueries;
                MemberReference mapper = new MemberReference(6, client, TvClient.class, "toProgramme",
                        "toProgramme(JJLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Lcom/junqee/media/zap/core/Programme;",
                        0, 0);
                return new ProgrammesBetweenQuery(database, channelKey, startTime, endTime, new ValueHandler(7, mapper)).x0();
            }
            case 1: {
                ha.b_2 mutex = (ha.b_2) captured;
                Throwable cause = (Throwable) first;
                k6.x_2 unit = (k6.x_2) second;
                o6.h_2 context = (o6.h_2) third;
                // The field is cleared on the mutex before d(null) runs. The argument values are
                // not used.
                ha.b_2.h.set(mutex, null);
                mutex.d(null);
                return k6.x_2.a;
            }
            case 2: {
                ha.f_2 semaphore = (ha.f_2) captured;
                Throwable cause = (Throwable) first;
                k6.x_2 unit = (k6.x_2) second;
                o6.h_2 context = (o6.h_2) third;
                semaphore.b();
                return k6.x_2.a;
            }
            case 3: {
                PeerManager peerManager = (PeerManager) captured;
                String url = (String) first;
                int port = (Integer) second;
                String category = (String) third;
                // Forwarding runs as a ForwardJob in the peer manager's scope, and this branch
                // returns unit.
                z9.c0_2.s(peerManager.scope, null, null, new ForwardJob(peerManager, url, port, category, null), 3);
                return k6.x_2.a;
            }
            // Every kind other than 0 to 3 lands here, so those kinds expect a MultiCallback. The
            // second argument is ignored.
            default: {
                MultiCallback callback = (MultiCallback) captured;
                Throwable cause = (Throwable) first;
                o6.h_2 context = (o6.h_2) third;
                callback.invoke(cause);
                return k6.x_2.a;
            }
        }
    }
}

/*
 * Zero-argument supplier whose action, fixed at construction, picks one read or side effect on the
 * owning ApiClient. Cases 0 to 14 and a default cover clock readings, removal of stored settings,
 * a license check, the local peer address and encoded public key, creation of a LocalStore or
 * ServerSession, starting the scheduler, bumping a counter, a relay flag, the app label and a
 * persistent install id. Side-effect branches return kotlin.Unit, the others their value.
 */
package app.license;

import app.data.AppDatabase;
import app.home.HomeClient;
import app.net.NetUtils;
import app.peer.CryptoUtils;
import app.peer.PeerManager;
import app.discovery.ServerDiscovery;
import app.store.AppQueries;
import java.util.Set;

public final class HomeLoader implements z6.a_2 {
    public final int action;
    public final ApiClient owner;

    public HomeLoader(ApiClient appContext, int i) {
        this.action = i;
        this.owner = appContext;
    }

    @Override
    public final Object d() {
        kotlin.Unit unit = k6.x_2.a;
        ApiClient owner = this.owner;
        switch (this.action) {
            case 0:
                // Cases 0, 7 and 9 all return the current clock value.
                return owner.clock.now();
            case 1:
                {
                    owner.database.queries.deleteSetting("easy.code");
                    return unit;
                }
            case 2:
                {
                    LicenseManager license = owner.license;
                    String stored = (String) license.database.queries.selectSetting("home.license").z0();
                    boolean licensed = true;
                    Grant info;
                    // The conditions are checked left to right and stop at the first failure, so
                    // parseLicense runs only when a stored value exists, and info's fields are
                    // read only after parsing produced a non-null result.
                    if (stored == null || (info = license.parseLicense(stored)) == null || !a7.k_2.b(info.state, "licensed")
                            || a7.k_2.b(info.kind, "promotion")) {
                        licensed = false;
                    }
                    return licensed;
                }
            case 3:
                {
                    PeerManager peers = owner.peers;
                    return NetUtils.formatAddress(peers.localHost, peers.localPort);
                }
            case 4:
                return new LocalStore(owner.database, owner.ticker);
            case 5:
                return CryptoUtils.encode((byte[]) owner.peers.keyPair().publicKey);
            case 6:
                return owner.license.isAccepted();
            case 7:
                return owner.clock.now();
            case 8:
                {
                    ServerDiscovery discovery = owner.discovery;
                    // Without a discovery component this returns null rather than a session, so
                    // callers must handle null.
                    return discovery != null ? new ServerSession(discovery) : null;
                }
            case 9:
                return owner.clock.now();
            case 10:
                owner.scheduler.start();
                return unit;
            case 11:
                {
                    HomeClient homeClient = owner.homeClient;
                    if (homeClient != null) {
                        // When no home client is present this does nothing and still returns Unit.
                        homeClient.database.queries.deleteSetting("home.device");
                    }
                    return unit;
                }
            case 12:
                {
                    // The flow's value must be a Number; each failed compareAndSet rereads the
                    // current value, so a concurrent update is never overwritten.
                    kotlinx.coroutines.flow.MutableStateFlow counter = owner.counter;
                    Object current;
                    // atomically increment the counter
                    while (!counter.compareAndSet(current = counter.getValue(), ((Number) current).longValue() + 1L)) {}
                    return unit;
                }
            case 13:
                // The stored setting is an off switch, hence the negation to report whether relay
                // use is allowed.
                return !a7.k_2.b(owner.database.queries.selectSetting("peer.relayOff").z0(), "1");
            case 14:
                return owner.getAppLabel();
            default:
                {
                    AppDatabase database = owner.database;
                    AppQueries queries = database.queries;
                    String existing = (String) queries.selectSetting("server.install").z0();
                    // An empty stored id counts as missing and is replaced.
                    if (existing != null && existing.length() > 0) {
                        return existing;
                    }
                    String generated = l6.i_2.o0(RandomUtil.bytes(18), new a7.d0_2(9));
                    // Saving the generated id means later calls return the same value instead of
                    // generating a new one.
                    queries.putSetting("server.install", generated);
                    return generated;
                }
        }
    }
}

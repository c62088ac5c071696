/*
 * Checks how PeerManager picks the own display name and how peer aliases replace listed names, all
 * on the core's store. A stored name wins unless it is blank; otherwise the cleaned device model
 * is used. A peer's stored alias replaces its cleaned name in the listed group unless the alias is
 * blank. The device model is set before the core is built, so the core sees the messy value.
 */
package app.peer

import app.testCore
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/** The own name and the peers' aliases the UI shows (PeerManager `getPeerName`, `getAlias`), on the core's PeerManager. */
@RunWith(RobolectricTestRunner::class)
class PeerNamesTest {
    private val core = run {
        // Tabs, a newline and outer spaces are in the model, so the expected "TV Box 4K" shows
        // that whitespace runs collapse to single spaces and the ends are trimmed.
        ShadowBuild.setModel(" TV\tBox\n 4K ")
        testCore()
    }
    private val peers = core.peers
    private val store = peers.mustStore()

    @After
    fun stop() {
        // Cancels the manager's scope job so coroutines the core started don't run on after the
        // test.
        peers.scope.coroutineContext[Job]?.cancel()
    }

    @Test
    fun ownNameAndPeerAliases() = runBlocking {
        // No stored name and no device name: the cleaned model stands for it.
        assertEquals("TV Box 4K", peers.getPeerName())
        store.setSetting("peer.name", "Wohnzimmer")
        assertEquals("Wohnzimmer", peers.getPeerName())
        store.setSetting("peer.name", " ")
        assertEquals("TV Box 4K", peers.getPeerName())

        // A peer is listed under its cleaned name until the user gives it an alias; a blank alias counts as none.
        val key = "B/" + peers.appId
        store.upsertPeer(key, "Name\tB", "Model B", 0L, null, null, null, 0L)
        // Each call waits at most 10 seconds for a refresh, then requires exactly one group peer
        // and returns its name.
        suspend fun listed() = withTimeout(10_000) { peers.refreshState() }.let { peers.groupPeers.value.single().name }
        assertNull(peers.getAlias(key))
        assertEquals("Name B", listed())
        store.setSetting("link.alias.$key", "Küche")
        assertEquals("Küche", peers.getAlias(key))
        assertEquals("Küche", listed())
        store.setSetting("link.alias.$key", "  ")
        assertNull(peers.getAlias(key))
        assertEquals("Name B", listed())
    }
}

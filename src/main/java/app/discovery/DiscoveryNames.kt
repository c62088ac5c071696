/*
 * Builds the NSD listeners for a ServerDiscovery from a plain DiscoveryCallback. dispatchOf adapts
 * the callback, so both listener kinds take the same type.
 */
package app.discovery

import app.license.DiscoveryCallback
import app.license.DispatchFunction

/** The NSD listeners under the names ServerDiscovery uses; a plain callback goes in a DispatchFunction (kind 4). */
fun ServiceDiscoveryListener(manager: ServerDiscovery, callback: DiscoveryCallback) =
    NsdDiscoveryListener(manager, dispatchOf(callback))

fun ServiceResolveListener(manager: ServerDiscovery, callback: DiscoveryCallback) =
    NsdResolveListener(manager, dispatchOf(callback))

/**
 * A callback that already is a DispatchFunction is reused rather than wrapped again.
 */
private fun dispatchOf(callback: DiscoveryCallback): DispatchFunction =
    callback as? DispatchFunction ?: DispatchFunction(4, callback)

/** The advertiser of the peer server is the NSD holder. */
typealias NsdAdvertiser = ServerDiscovery

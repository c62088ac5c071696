package app.bridge

/** Hooks the peer manager offers to the rest of the app (none are called yet). */
open class PeerHooks

/** Receives the peer manager's notices (none are sent yet). */
open class PeerNotifier

package app.net

import app.peer.Hello

/** An outgoing handshake: the hello sent and the private half of its one-time key pair. */
class PendingHello(val hello: Hello, val privateKey: ByteArray)

package app.http

/** Stand-in for ClientEngineClosedException ("Client already closed"). */
class ClientException(message: String, val kind: Int) : IllegalStateException(message)

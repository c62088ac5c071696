package app.http.response

import io.ktor.utils.io.ByteChannel

/** A CIO connection as the response writer loop reads it: its output channel. */
class ResponseTarget(val channel: ByteChannel)

package app.http.response

import io.ktor.utils.io.ByteChannel

/** Stand-in for the CIO connection as the response writer loop reads it (its output channel). */
class ResponseTarget(val channel: ByteChannel)

/*
 * Ktor client exception hook: it unwraps the cancellation wrapper from the cause, hands the result
 * to t_2.a with handlers and the request, and returns it. Both mode branches behave the same.
 */
package w4

import io.ktor.client.request.HttpRequest
import io.ktor.client.utils.unwrapCancellationException

class p_2(
    private val mode: Int,
    private val handlers: List<Any?>,
) : suspend (HttpRequest, Throwable) -> Throwable {

    override suspend fun invoke(request: HttpRequest, cause: Throwable): Throwable {
        if (mode == 0) {
            // Unwrapping first means the handlers and the caller see the underlying cause rather
            // than the cancellation wrapper.
            val unwrapped = cause.unwrapCancellationException()
            t_2.a(handlers, unwrapped, request)
            return unwrapped
        } else {
            val unwrapped = cause.unwrapCancellationException()
            t_2.a(handlers, unwrapped, request)
            return unwrapped
        }
    }
}

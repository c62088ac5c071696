package w4

class p_2(
    private val mode: Int,
    private val handlers: List<Any?>,
) : suspend (a5.b_2, Throwable) -> Throwable {

    /**
     * The handlers see, and the caller gets back, the unwrapped cause rather than the original.
     */
    override suspend fun invoke(request: a5.b_2, cause: Throwable): Throwable {
        if (mode == 0) {
            val unwrapped = c5.a_2.a(cause)
            t_2.a(handlers, unwrapped, request)
            return unwrapped
        } else {
            val unwrapped = c5.a_2.a(cause)
            t_2.a(handlers, unwrapped, request)
            return unwrapped
        }
    }
}

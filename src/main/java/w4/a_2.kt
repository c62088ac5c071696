package w4

class a_2(
    private val mode: Int,
    private val transform: suspend (Any?, Any?) -> h5.h_2?,
) : suspend (e6.f_2, Any?) -> Unit {

    override suspend fun invoke(context: e6.f_2, subject: Any?) {
        // Mode 0 only passes h5.h_2 subjects to transform; a null result is never forwarded.
        if (mode == 0) {
            if (subject !is h5.h_2) {
                return
            }
            val result = transform(context.j, subject) ?: return
            context.k(result)
        } else {
            val result = transform(context.j, subject)
            if (result != null) {
                context.k(result)
            }
        }
    }
}

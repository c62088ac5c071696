package w4

class a_2(
    private val mode: Int,
    private val transform: suspend (Any?, Any?) -> h5.h_2?,
) : suspend (io.ktor.util.pipeline.PipelineContext<Any, Any>, Any?) -> Unit {

    override suspend fun invoke(context: io.ktor.util.pipeline.PipelineContext<Any, Any>, subject: Any?) {
        // Mode 0 only passes h5.h_2 subjects to transform; a null result is never forwarded.
        if (mode == 0) {
            if (subject !is h5.h_2) {
                return
            }
            val result = transform(context.context, subject) ?: return
            context.proceedWith(result)
        } else {
            val result = transform(context.context, subject)
            if (result != null) {
                context.proceedWith(result)
            }
        }
    }
}

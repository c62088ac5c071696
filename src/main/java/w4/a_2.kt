/*
 * Wraps a transform function as a Ktor pipeline interceptor: a non-null result replaces the
 * subject through proceedWith. A null result leaves the pipeline to continue with its current
 * subject.
 */
package w4

import io.ktor.http.content.OutgoingContent

class a_2(
    private val mode: Int,
    private val transform: suspend (Any?, Any?) -> OutgoingContent?,
) : suspend (io.ktor.util.pipeline.PipelineContext<Any, Any>, Any?) -> Unit {

    override suspend fun invoke(context: io.ktor.util.pipeline.PipelineContext<Any, Any>, subject: Any?) {
        // Mode 0 only passes OutgoingContent subjects to transform; a null result is never forwarded.
        if (mode == 0) {
            if (subject !is OutgoingContent) {
                return
            }
            val result = transform(context.context, subject) ?: return
            context.proceedWith(result)
        } else {
            // Modes other than 0 pass every subject to transform, including subjects that are not
            // OutgoingContent.
            val result = transform(context.context, subject)
            if (result != null) {
                context.proceedWith(result)
            }
        }
    }
}

/*
 * Forwards each setProgress call straight to the callback given at construction, with nothing
 * stored or filtered.
 */
package app.license

/** Progress sink of a source refresh: the stage and the count of entries read so far. */
class ActionDispatcher(private val onProgress: (RefreshStage, Long) -> Unit) {
    fun setProgress(stage: RefreshStage, count: Long) {
        onProgress(stage, count)
    }
}

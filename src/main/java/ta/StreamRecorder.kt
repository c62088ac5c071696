package ta

import app.bridge.DispatchHolder

/** Records streams to files through the app's HTTP service; [clock] gives the time in ms. */
class StreamRecorder(
    @JvmField val http: DispatchHolder,
    @JvmField val clock: () -> Long,
    @JvmField val onProgress: (Any?, Any?) -> Any?,
)

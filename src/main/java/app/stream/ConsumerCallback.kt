/*
 * Forwards every write and the close to one JsonArraySink, and each element it yields is cast to
 * JsonObject, so a non-object element throws before consume sees it.
 */
package app.stream

import kotlinx.serialization.json.JsonObject
import n3.ByteSink
import n3.JsonArraySink

/** A byte sink for a streamed JSON array body that hands each object of the array to [consume]. */
class ConsumerCallback(consume: (JsonObject) -> Any?) : ByteSink {

    private val array = JsonArraySink { element -> consume(element as JsonObject) }

    override fun write(data: ByteArray, offset: Int, length: Int) {
        array.write(data, offset, length)
    }

    override fun close() {
        array.close()
    }
}

package app.io

import kotlinx.io.RawSink
import kotlinx.io.asSink

/** A kotlinx-io sink over an output stream (kotlinx.io asSink), under the name the copied sink copy uses. */
class OutputSink(output: ByteOutput) : RawSink by output.asSink()

package app.io

import kotlinx.io.RawSink
import kotlinx.io.asSink

/** A kotlinx-io sink over an output stream (kotlinx.io asSink). */
class OutputSink(output: ByteOutput) : RawSink by output.asSink()

package app.io

/** An output stream (java.io.OutputStream). */
typealias ByteOutput = java.io.OutputStream

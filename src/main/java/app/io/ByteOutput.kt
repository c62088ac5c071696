package app.io

/** An output stream under the name the copied sink copy uses. */
typealias ByteOutput = java.io.OutputStream

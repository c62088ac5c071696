/*
 * Makes ChunkBuffer in the buffer package another name for app.io.GrowableBuffer.
 */
package buffer

typealias ChunkBuffer = app.io.GrowableBuffer

/*
 * The three states of a recording; the dbValue string, not the enum name, is what gets stored.
 */
package app.license

/** State of a recording; [dbValue] is stored in recording.state. */
enum class RecordingState(@JvmField val dbValue: String) {
    RECORDING("recording"),
    DONE("done"),
    FAILED("failed"),
}

/*
 * A DeviceUnreachableException subtype that adds only two constructors, with or without a numeric
 * code.
 */
package app.bridge

import app.license.DeviceUnreachableException

/** A peer could not be reached or refused a call; a null message reads "device unreachable". */
class PeerException : DeviceUnreachableException {
    constructor(message: String?) : super(message)
    constructor(message: String?, code: Int) : super(message, code)
}

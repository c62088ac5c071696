/*
 * A fun interface, so any Kotlin lambda returning a Number can act as the clock.
 */
package util

/** A clock: the current time in ms. */
fun interface IdGenerator {
    fun now(): Number
}

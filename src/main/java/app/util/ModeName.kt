package app.util

/** A peer's mode as text. */
fun modeName(mode: Any): String = mode.toString()

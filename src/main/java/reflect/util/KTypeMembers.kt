/*
 * Short-named extension functions, internal to the module, that each read one kotlin.reflect
 * property directly.
 */
package reflect.util

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/** The kotlin.reflect members under the short names the reflection helpers call. */
internal fun KType.G(): Boolean = isMarkedNullable

internal fun KType.H(): KClassifier? = classifier

/**
 * isValue is true only for value classes.
 */
internal fun KClass<*>.K(): Boolean = isValue

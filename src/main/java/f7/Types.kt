/*
 * Gives the reflection helpers short aliases for kotlin.reflect types, plus a static conversion
 * from a KType to a Java reflection Type.
 */
package f7

import java.lang.reflect.Type
import kotlin.reflect.KCallable
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.javaType

/** The kotlin.reflect types under the short names the reflection helpers use. */
typealias t_2 = KType
typealias d_2 = KClass<*>
typealias c_2 = KCallable<*>
typealias g_2 = KFunction<*>
typealias s_2 = KProperty<*>
typealias l_2 = KParameter.Kind

/** The Java type of a Kotlin type. */
object c0_2 {
    /**
     * javaType is an experimental standard-library API, so the call needs this opt-in; JvmStatic
     * lets Java call c0_2.H directly.
     */
    @OptIn(ExperimentalStdlibApi::class)
    @JvmStatic
    fun H(type: KType, forceWrapper: Boolean): Type = type.javaType
}

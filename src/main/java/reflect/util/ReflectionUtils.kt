/*
 * Gathers unrelated static helpers behind one companion object: Kotlin type and descriptor
 * handling, Kotlin metadata reading, reflective member lookup, Ktor routing and header checks,
 * Android span and display queries, and small numeric and ASCII string utilities. Most helpers are
 * pure functions of their arguments; the only state they read is sealedRecordMethodCache, filled
 * on the first sealedRecordMethods call and then read by isSealed. Several helpers build on each
 * other: mapValueParameterType uses makeNullable and feeds hasDifferentPrimitiveParameters,
 * approximatingSubstitution maps through createCapturedIfNeeded, hasUpperBoundContaining relies on
 * containsTypeConstructor, matchSegment delegates failures to missingSegmentResult, and
 * findFunction compares through javaMethod. asList wraps an IntArray in y2.b_2, and toIntArray
 * copies from that same type.
 */
package reflect.util

import android.content.Context
import android.hardware.display.DisplayManager
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Display
import h9.b0_2
import h9.b1_2
import h9.c1_2
import h9.d0_2
import h9.i0_2
import h9.k0_2
import h9.o0_2
import h9.r0_2
import h9.t0
import h9.u0_2
import h9.v_2
import h9.z0_2
import h9.z_2
import i7.n3_2
import i7.r3_2
import i7.s3_2
import i7.t1_2
import o7.h0_2
import o7.m0_2
import o7.s_2
import r7.y_2
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.net.SocketAddress
import java.util.Arrays
import java.util.Collections

abstract class ReflectionUtils {

    abstract fun socketAddress(): SocketAddress

    companion object {
        @JvmField
        var traceTag: Long = 0

        @JvmField
        var traceEnabledMethod: Method? = null

        @JvmField
        var traceBeginMethod: Method? = null

        @JvmField
        var traceEndMethod: Method? = null

        /**
         * Stays null until sealedRecordMethods first runs, then keeps whichever o5.b_2 that call
         * built, including the all-null variant.
         */
        @JvmField
        var sealedRecordMethodCache: o5.b_2? = null

        @JvmStatic
        fun javaType(type: f7.t_2): Type {
            // A type of class s9.a_2 whose j?.d() gives a non-null Type short-circuits here; every
            // other input, and an s9.a_2 whose lookup gives null, falls back to f7.c0_2.H.
            if (type is s9.a_2) {
                val computed = type.j?.d() as Type?
                if (computed != null) {
                    return computed
                }
            }
            return f7.c0_2.H(type, false)
        }

        /** Prefers an upper bound that is a class (not an interface or annotation), else the first bound. */
        @JvmStatic
        fun representativeUpperBound(parameter: m0_2): z_2 {
            // A bound qualifies only when its descriptor is a y_2 whose x() is neither INTERFACE
            // nor ANNOTATION_CLASS. With bounds [interface, class] the second is returned; with
            // [interface, interface] the first is.
            val classBound = parameter.upperBounds.firstOrNull { bound ->
                val descriptor = bound.i0().p() as? y_2
                descriptor != null && descriptor.x() != o7.e_2.INTERFACE && descriptor.x() != o7.e_2.ANNOTATION_CLASS
            }
            // first() throws NoSuchElementException when the parameter has no upper bounds at all.
            return classBound ?: parameter.upperBounds.first()
        }

        @JvmStatic
        fun handleReflectionFailure(methodName: String, exception: Exception) {
            // The cause of an InvocationTargetException is rethrown as-is when it is a
            // RuntimeException; any other cause, including a checked exception or an Error, is
            // wrapped in a new RuntimeException.
            if (exception is InvocationTargetException) {
                val cause = exception.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            // Every other failure, such as a missing or inaccessible method, is only logged at
            // verbose level under the tag "Trace" and then swallowed.
            Log.v("Trace", "Unable to call $methodName via reflection", exception)
        }

        @JvmStatic
        fun hasUpperBoundContaining(parameter: m0_2, selfConstructor: o0_2?, visited: Set<m0_2>?): Boolean {
            // A bound qualifies when it mentions parameter.P().i0() anywhere in its argument tree;
            // when selfConstructor is non-null, the bound's own i0() must also equal it.
            return parameter.upperBounds.any { bound ->
                containsTypeConstructor(bound, parameter.P().i0(), visited) &&
                    (selfConstructor == null || bound.i0() == selfConstructor)
            }
        }

        @JvmStatic
        fun indexOf(array: IntArray, target: Int, start: Int, end: Int): Int {
            // Searches the half-open range [start, end). For [3, 5, 7] with target 7, start 0 and
            // end 2, only indices 0 and 1 are checked, so the result is -1.
            for (index in start until end) {
                if (array[index] == target) {
                    return index
                }
            }
            return -1
        }

        /** Looks up the sealed/record reflection methods once; they are null on runtimes without them. */
        @JvmStatic
        fun sealedRecordMethods(): o5.b_2 {
            val cached = sealedRecordMethodCache
            if (cached == null) {
                // If any one of the four lookups fails, the catch stores an all-null o5.b_2, so a
                // single missing method disables all four.
                val methods = try {
                    o5.b_2(
                        Class::class.java.getMethod("isSealed"),
                        Class::class.java.getMethod("getPermittedSubclasses"),
                        Class::class.java.getMethod("isRecord"),
                        Class::class.java.getMethod("getRecordComponents"),
                        20
                    )
                } catch (e: NoSuchMethodException) {
                    o5.b_2(null, null, null, null, 20)
                }
                // The failed-lookup result is cached too, so reflection is tried at most once on
                // the normal path.
                sealedRecordMethodCache = methods
                return methods
            }
            return cached
        }

        @JvmStatic
        fun hasNoOwner(descriptor: h0_2): Boolean {
            return descriptor.c() == null
        }

        @JvmStatic
        fun isPrimitiveNonVoid(type: f7.t_2): Boolean {
            // Returns true only when G() is false and the classifier's javaPrimitiveType exists
            // and is not Void.TYPE; a classifier that is not an f7.d_2 yields false.
            if (!type.G()) {
                val classifier = type.H() as? f7.d_2
                val javaClass = if (classifier != null) classifier.javaPrimitiveType else null
                if (javaClass != null && javaClass != Void.TYPE) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isSameType(first: z_2, second: z_2): Boolean {
            return i9.d_2.a.b(first, second)
        }

        @JvmStatic
        fun isNamedAfterContainer(property: s3_2): Boolean {
            // all() is true for an empty m(), so a property with no such entries passes this first
            // check.
            if (!property.m().all { (it as r3_2).n() == f7.l_2.INSTANCE }) {
                return false
            }
            val container = property.L() as? t1_2
            // When L() is not a t1_2, the right-hand side is null, so the check can pass only for
            // a null name.
            return property.name == container?.f0()?.m
        }

        @JvmStatic
        fun isUpperCaseAsciiAt(text: String, index: Int): Boolean {
            // Only the 26 ASCII letters count as upper case; an index outside the string throws
            // StringIndexOutOfBoundsException.
            val ch = text[index]
            return ch in 'A'..'Z'
        }

        @JvmStatic
        fun isSealed(type: Class<*>): Boolean? {
            // Null means the runtime lacked the looked-up methods; otherwise the result of
            // invoking the method stored in the cache's k field is returned.
            val method = sealedRecordMethods().k as Method? ?: return null
            return method.invoke(type) as Boolean
        }

        @JvmStatic
        fun makeNullable(type: z_2): b1_2 {
            return z0_2.g(type, true)
        }

        @JvmStatic
        fun mapValueParameterType(function: s_2, parameter: r7.p0_2): k8.l_2 {
            // The special case applies only to a function named "remove" that has exactly one
            // value parameter and passes the y8.d_2.i and l7.i_2.z checks.
            val isRemove = (function as r7.m).name.b() == "remove"
            val mappingMode = q9.c_2.j
            if (isRemove && function.n0().size == 1 && y8.d_2.i(function).t_4() !is g8.h_2 && !l7.i_2.z(function)) {
                val valueType = (function.a_4().n0().single() as r7.p0_2).b()
                val mapped = t5.d_2.B(valueType, k8.s_2.i, mappingMode) as k8.l_2
                // The nullable mapping is chosen only when the own value type maps to an INT
                // k8.k_2 and an overridden function exists whose container matches l7.o_2.K.a and
                // whose parameter maps to "java/lang/Object". If any check fails, control falls
                // through to the general rules below.
                if ((mapped as? k8.k_2)?.i == z8.c_2.INT) {
                    val overridden = c8.e_2.a(function)
                    if (overridden != null) {
                        val overriddenType = (overridden.a_4().n0().single() as r7.p0_2).b()
                        val overriddenMapped = t5.d_2.B(overriddenType, k8.s_2.i, mappingMode) as k8.l_2
                        val container = overridden.t_4()
                        if (u8.f_2.f(container) == l7.o_2.K.a &&
                            overriddenMapped is k8.j_2 && overriddenMapped.i == "java/lang/Object"
                        ) {
                            return t5.d_2.B(makeNullable(parameter.b()), k8.s_2.i, mappingMode) as k8.l_2
                        }
                    }
                }
            }

            // General rule: functions with zero or several parameters, or whose container is not a
            // y_2, get the parameter type mapped as declared.
            if (function.n0().size != 1) {
                return t5.d_2.B(parameter.b(), k8.s_2.i, mappingMode) as k8.l_2
            }
            val container = function.t_4() as? y_2
                ?: return t5.d_2.B(parameter.b(), k8.s_2.i, mappingMode) as k8.l_2
            val parameterClass = (function.n0().single() as r7.p0_2).b().i0().p() as? y_2
            // The nullable mapping is used only when the sole parameter's class exists,
            // l7.i_2.t(container) is non-null, and y8.d_2.g gives equal results for the container
            // and that class.
            if (parameterClass == null || l7.i_2.t(container) == null ||
                y8.d_2.g(container) != y8.d_2.g(parameterClass)
            ) {
                return t5.d_2.B(parameter.b(), k8.s_2.i, mappingMode) as k8.l_2
            }
            return t5.d_2.B(makeNullable(parameter.b()), k8.s_2.i, mappingMode) as k8.l_2
        }

        @JvmStatic
        fun readMetadata(metadata: Metadata): g7.d_2? {
            // An empty metadataVersion skips all parsing; the method then reports the malformed
            // instance through j1.n_2.o and returns null.
            if (metadata.metadataVersion.isNotEmpty()) {
                // The second argument is true when bit mask 8 of extraInt is set. Versions that
                // fail version.a(1, 1, 0) are rejected with IllegalArgumentException before any
                // parsing.
                val version = o8.f_2(metadata.metadataVersion, (metadata.extraInt and 8) != 0)
                val supported = version.a(1, 1, 0)
                if (!supported) {
                    val detail = if (supported) {
                        "while maximum supported version is " + (if (version.f) o8.f_2.g else o8.f_2.h) +
                            ". To support newer versions, update the kotlin-metadata-jvm library."
                    } else {
                        "while minimum supported version is 1.1.0 (Kotlin 1.0)."
                    }
                    throw IllegalArgumentException("Provided Metadata instance has version $version, $detail")
                }
                try {
                    // Dispatches on kind: values 1 through 5 each build their own a8 result, and
                    // any other kind returns a new, empty a8.j_2.
                    return when (metadata.kind) {
                        1 -> a8.f_2(metadata)
                        2 -> a8.g_2(metadata)
                        3 -> a8.j_2(metadata)
                        4 -> {
                            val partNames = metadata.data1.asList()
                            a8.d_2(metadata.metadataVersion)
                            val facade = a8.h_2()
                            // For kind 4, only data1 as a list is attached to the facade; the
                            // other metadata fields are not read on this branch.
                            facade.a = partNames
                            facade
                        }
                        5 -> a8.i_2(metadata)
                        else -> {
                            val unknown = a8.j_2()
                            a8.d_2(metadata.metadataVersion)
                            unknown
                        }
                    }
                } catch (e: Throwable) {
                    // IllegalArgumentException, VirtualMachineError and ThreadDeath propagate
                    // unchanged; any other throwable is wrapped in e5.a0_2 with the cause kept.
                    throw if (e !is IllegalArgumentException && e !is VirtualMachineError && e !is ThreadDeath) {
                        e5.a0_2("Exception occurred when reading Kotlin metadata", e)
                    } else {
                        e
                    }
                }
            }
            j1.n_2.o("Provided Metadata instance does not have metadataVersion in it and therefore is malformed and cannot be read.")
            return null
        }

        @JvmStatic
        fun withAnnotations(type: z_2, annotations: p7.h_2): z_2 {
            // When both annotation sets are empty, the same instance is returned and no new type
            // is built.
            if (type.annotations.isEmpty() && annotations.isEmpty()) {
                return type
            }
            return type.s0().v0(h9.c_2.s(type.c0(), annotations))
        }

        /** Replaces the type arguments of the bounds with projections of their own type parameters. */
        @JvmStatic
        fun replaceArgumentsWithStarProjections(type: z_2): b1_2? {
            val unwrapped = type.s0()
            val replaced: b1_2
            if (unwrapped is h9.s_2) {
                // The two bounds of an h9.s_2 are rewritten independently, and each only when it
                // has a non-empty g() list and a non-null p().
                var lowerBound = unwrapped.k
                if (lowerBound.i0().g().isNotEmpty() && lowerBound.i0().p() != null) {
                    lowerBound = h9.c_2.r(lowerBound, lowerBound.i0().g().map { i0_2(it) }, null, 2)
                }
                var upperBound = unwrapped.l
                if (upperBound.i0().g().isNotEmpty() && upperBound.i0().p() != null) {
                    upperBound = h9.c_2.r(upperBound, upperBound.i0().g().map { i0_2(it) }, null, 2)
                }
                replaced = h9.c_2.e(lowerBound, upperBound)
            } else {
                // Any unwrapped value that is neither h9.s_2 nor d0_2 is reported through
                // j1.n_2.c() and gives null.
                if (unwrapped !is d0_2) {
                    j1.n_2.c()
                    return null
                }
                replaced = if (unwrapped.i0().g().isNotEmpty() && unwrapped.i0().p() != null) {
                    h9.c_2.r(unwrapped, unwrapped.i0().g().map { i0_2(it) }, null, 2)
                } else {
                    unwrapped
                }
            }
            return h9.c_2.h(replaced, unwrapped)
        }

        @JvmStatic
        fun childContext(parent: o5.b_2, resolver: i8.a_2): f8.c_2 {
            return f8.c_2(parent, resolver, false)
        }

        @JvmStatic
        fun saturatedCast(value: Long): Int {
            // Clamps instead of wrapping: 3_000_000_000L gives Int.MAX_VALUE, while a plain
            // toInt() would give -1_294_967_296.
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        @JvmStatic
        fun findExtension(extensions: Collection<*>, type: z7.b_2): z7.a_2? {
            var found: z7.a_2? = null
            // Every element must be a z7.a_2, or the cast throws ClassCastException. Matching is
            // by equality of b() with type.
            for (element in extensions) {
                val extension = element as z7.a_2
                if (extension.b() != type) {
                    continue
                }
                // A second match reports through w1.c0_2.f and returns null at once, so exactly
                // one handler is required.
                if (found != null) {
                    w1.c0_2.f(type, "Multiple extensions handle the same extension type: ")
                    return null
                }
                found = extension
            }
            if (found != null) {
                return found
            }
            w1.c0_2.f(type, "No extensions handle the extension type: ")
            return null
        }

        /** Strips [prefix] and the following dot from [name]; returns [name] unchanged when it is not under [prefix]. */
        @JvmStatic
        fun relativeTo(name: r8.c_2, prefix: r8.c_2): r8.c_2 {
            val nameFqName = name.a
            val prefixFqName = prefix.a
            // The startsWith test runs first, so the character just past the prefix is read only
            // when the name text begins with the prefix text.
            if (name != prefix && !prefixFqName.c()) {
                val nameText = nameFqName.a
                val prefixText = prefixFqName.a
                // Requiring '.' right after the prefix stops partial-segment matches: with prefix
                // "a.b", the name "a.bc" is returned unchanged.
                if (!nameText.startsWith(prefixText) || nameText[prefixText.length] != '.') {
                    return name
                }
            }
            if (!prefixFqName.c()) {
                if (name == prefix) {
                    return r8.c_2.c
                }
                // For name "a.b.c" and prefix "a.b", the substring from index 4 gives "c".
                return r8.c_2(nameFqName.a.substring(prefixFqName.a.length + 1))
            }
            return name
        }

        @JvmStatic
        fun toIntArray(values: Collection<*>): IntArray {
            // A y2.b_2, as built by asList, is copied through copyOfRange, using its fields j, k
            // and l as the array, start and end.
            if (values is y2.b_2) {
                return Arrays.copyOfRange(values.j, values.k, values.l)
            }
            val boxed = values.toTypedArray()
            val length = boxed.size
            val result = IntArray(length)
            for (index in 0 until length) {
                // Each element must be a Number; a null element makes the cast throw, and a Long
                // or Double element is narrowed by toInt().
                result[index] = (boxed[index] as Number).toInt()
            }
            return result
        }

        @JvmStatic
        fun valueClassJavaClass(type: f7.t_2?): Class<*>? {
            val classifier = type?.H() as? f7.d_2
            // Only classifiers whose K() is true are considered. The boxed class is returned when
            // the type fails i7.f4_2.j, or when its underlying type from i7.f4_2.r exists, fails
            // that check too, and is not a non-void primitive.
            if (type != null && classifier != null && classifier.K()) {
                if (!i7.f4_2.j(type)) {
                    return classifier.javaObjectType
                }
                val underlying = i7.f4_2.r(type)
                if (underlying != null && !i7.f4_2.j(underlying) && !isPrimitiveNonVoid(underlying)) {
                    return classifier.javaObjectType
                }
            }
            return null
        }

        @JvmStatic
        fun typeParameterContainer(descriptor: y_2): t1_2? {
            val javaClass = i7.f4_2.p(descriptor)
            // The cast throws ClassCastException if the KClass is non-null but not a t1_2. A null
            // result is reported through a6.b_2.r with the descriptor's t_4() and gives null.
            val container = (if (javaClass != null) javaClass.kotlin else null) as t1_2?
            if (container != null) {
                return container
            }
            a6.b_2.r(descriptor.t_4(), "Type parameter container is not resolved: ")
            return null
        }

        @JvmStatic
        fun toLowerCaseAscii(text: String): String {
            val builder = StringBuilder(text.length)
            val length = text.length
            for (index in 0 until length) {
                var ch = text[index]
                // Only ASCII A to Z are lowered, so "ÄB" becomes "Äb".
                if (ch in 'A'..'Z') {
                    ch = Character.toLowerCase(ch)
                }
                builder.append(ch)
            }
            return builder.toString()
        }

        @JvmStatic
        fun truncateSectionName(text: String): String {
            // Strings of up to 127 characters are returned as-is; a 200-character string keeps its
            // first 127.
            if (text.length <= 127) {
                return text
            }
            return text.substring(0, 127)
        }

        /** Responds and finishes the pipeline when a request carries more than one Host header. */
        @JvmStatic
        suspend fun rejectMultipleHostHeaders(context: io.ktor.util.pipeline.PipelineContext<*, *>) {
            // getAll gives null when no Host header is present, and such requests pass through
            // like a single Host header.
            val hostHeaders = (context.context as io.ktor.server.application.PipelineCall).request.headers.getAll("Host") ?: return
            if (hostHeaders.size <= 1) {
                return
            }
            val call: io.ktor.server.application.ApplicationCall = context.context as io.ktor.server.application.PipelineCall
            val status = io.ktor.http.HttpStatusCode.BadRequest
            val statusClass = io.ktor.http.HttpStatusCode::class
            // If typeOf fails at runtime, TypeInfo gets a null Kotlin type and the response is
            // still sent, using the class reference only.
            val statusType = try {
                kotlin.reflect.typeOf<io.ktor.http.HttpStatusCode>()
            } catch (e: Throwable) {
                null
            }
            call.respond(status, io.ktor.util.reflect.TypeInfo(statusClass, statusType))
            // finish() stops the remaining interceptors, so routing never sees the rejected
            // request.
            context.finish()
        }

        @JvmStatic
        fun tryParseInt(text: String): Int? {
            val parsed: Long? = run {
                if (text.isEmpty()) {
                    return@run null
                }
                // A leading '-' sets start to 1, and a lone "-" is rejected right after. A '+'
                // sign is not accepted.
                val start = if (text[0] == '-') 1 else 0
                if (start == text.length) {
                    return@run null
                }
                var index = start + 1
                val firstChar = text[start]
                // Characters at or above 0x80 skip the lookup table and count as non-digits; any
                // table value outside 0 to 9 also rejects the text.
                val firstDigit = if (firstChar < '\u0080') y2.c_2.a[firstChar.code].toInt() else -1
                if (firstDigit < 0 || firstDigit >= 10) {
                    return@run null
                }
                // Accumulates negatively so that Long.MIN_VALUE can be represented.
                var accumulator = -firstDigit.toLong()
                val radix = 10L
                val limit = Long.MIN_VALUE / radix
                while (index < text.length) {
                    val ch = text[index]
                    index++
                    val digit = if (ch < '\u0080') y2.c_2.a[ch.code].toInt() else -1
                    // accumulator < limit means one more multiplication by 10 would pass
                    // Long.MIN_VALUE, so the text is rejected before it overflows.
                    if (digit < 0 || digit >= 10 || accumulator < limit) {
                        return@run null
                    }
                    val shifted = accumulator * radix
                    val digitValue = digit.toLong()
                    if (shifted < digitValue + Long.MIN_VALUE) {
                        return@run null
                    }
                    accumulator = shifted - digitValue
                }
                // Negative input keeps the negative accumulator: "-12" goes -1, then -10 - 2 =
                // -12.
                if (start != 0) {
                    return@run accumulator
                }
                // A positive value whose negation would be Long.MIN_VALUE cannot be negated, so it
                // is rejected.
                if (accumulator == Long.MIN_VALUE) {
                    return@run null
                }
                -accumulator
            }
            // The Long result must also fit an Int: "2147483648" parses to 2147483648L, whose
            // toInt() round trip differs, so the result is null.
            if (parsed != null && parsed == parsed.toInt().toLong()) {
                return parsed.toInt()
            }
            return null
        }

        /** Removes equal spans on the same range with flags 33 before setting [span] there. */
        @JvmStatic
        fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // getSpans returns only spans of the new span's own class. Spans that merely overlap,
            // or that carry other flags, are left in place next to the new one.
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end &&
                    builder.getSpanFlags(existing) == 33
                ) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, 33)
        }

        @JvmStatic
        fun approximatingSubstitution(substitution: u0_2): u0_2 {
            // zip stops at the shorter of the two arrays, so extra arguments or parameters are
            // dropped from the rebuilt v_2.
            if (substitution is v_2) {
                val parameters = substitution.b
                val arguments = substitution.c
                val approximated = arguments.zip(parameters).map { (argument, parameter) ->
                    createCapturedIfNeeded(argument, parameter)
                }
                return v_2(parameters, approximated.toTypedArray(), true)
            }
            // Any substitution that is not a v_2 is wrapped as a whole in t0 rather than rewritten
            // per argument.
            return t0(substitution, 1)
        }

        @JvmStatic
        fun asList(vararg values: Int): List<Int> {
            // An empty vararg returns the shared empty list; any other input is wrapped over the
            // whole array in y2.b_2, which toIntArray can copy back.
            if (values.isEmpty()) {
                return Collections.emptyList()
            }
            return y2.b_2(values, 0, values.size)
        }

        @JvmStatic
        fun capitalizeAscii(text: String): String {
            if (text.length == 0) {
                return text
            }
            val first = text[0]
            // Only an ASCII a to z first letter is raised: "hello" gives "Hello", while "ábc" and
            // "Hello" are returned unchanged.
            if (first in 'a'..'z') {
                val length = text.length
                return StringBuilder(length).append(Character.toUpperCase(first)).append(text, 1, text.length).toString()
            }
            return text
        }

        @JvmStatic
        fun checkNonNegative(value: Long, name: String) {
            // Zero passes; -1 with name "count" throws with the message "count (-1) must be >= 0".
            if (value < 0L) {
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        @JvmStatic
        fun checkRoundingUnnecessary(condition: Boolean) {
            if (!condition) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }

        @JvmStatic
        fun checkedCast(value: Long): Int {
            // The round trip catches truncation: 2147483648L becomes -2147483648, the comparison
            // fails, and Guava throws IllegalArgumentException with "Out of range: 2147483648".
            val result = value.toInt()
            com.google.common.base.Preconditions.checkArgument(result.toLong() == value, "Out of range: %s", value)
            return result
        }

        @JvmStatic
        fun closeQuietly(closeable: java.io.Closeable?) {
            // A null closeable is ignored. Only IOException is swallowed, so a RuntimeException
            // thrown by close() still propagates.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    // Failures while closing are ignored.
                }
            }
        }

        /** Whether [type] or any of its non-star, non-visited arguments has the given constructor. */
        @JvmStatic
        fun containsTypeConstructor(type: z_2, constructor: o0_2?, visited: Set<m0_2>?): Boolean {
            // Matches at this level first, then searches the arguments depth-first, stopping at
            // the first hit.
            if (type.i0() == constructor) {
                return true
            }
            val parameters = (type.i0().p() as? o7.h_2)?.o0()
            return type.b0().withIndex().any { (index, element) ->
                val argument = element as r0_2
                val parameter = parameters?.getOrNull(index) as m0_2?
                val skip = parameter != null && visited != null && visited.contains(parameter) || argument.c()
                !skip && containsTypeConstructor(argument.b(), constructor, visited)
            }
        }

        @JvmStatic
        fun toTypeVariance(variance: c1_2): k9.o_2? {
            // The mapping depends on c1_2's constant order: ordinals 0, 1 and 2 give INV, IN and
            // OUT, and any other ordinal is reported through j1.n_2.c() and gives null.
            return when (variance.ordinal) {
                0 -> k9.o_2.INV
                1 -> k9.o_2.IN
                2 -> k9.o_2.OUT
                else -> {
                    j1.n_2.c()
                    null
                }
            }
        }

        /** Flattens nested chained scopes and drops empty ones. */
        @JvmStatic
        fun createChainedScope(debugName: String, scopes: List<*>): b9.p_2 {
            val flattened = q9.f_2<b9.p_2>()
            for (element in scopes) {
                val scope = element as b9.p_2
                // The comparison is by identity, so only the shared b9.o_2.b instance is dropped.
                if (scope === b9.o_2.b) {
                    continue
                }
                if (scope is b9.a_2) {
                    // The array of a nested b9.a_2 is spliced in one level deep, without checking
                    // its elements.
                    flattened.addAll(scope.c.asList())
                    continue
                }
                flattened.add(scope)
            }
            // Branches on flattened.j: 0 gives the shared b9.o_2.b, 1 returns the first element
            // unwrapped, and any other count builds a new b9.a_2 named debugName.
            return when (flattened.j) {
                0 -> b9.o_2.b
                1 -> flattened[0]
                else -> b9.a_2(debugName, flattened.toTypedArray())
            }
        }

        @JvmStatic
        fun createCapturedIfNeeded(projection: r0_2, parameter: m0_2?): r0_2 {
            // A null parameter or an INVARIANT projection is returned unchanged, and no new object
            // is built.
            if (parameter == null || projection.a() == c1_2.INVARIANT) {
                return projection
            }
            // When parameter.V() equals the projection's variance, the result wraps either a b0_2
            // built from the projection (when c() is true) or the projection's own b(); otherwise
            // it wraps a v8.a_2 over a v8.c_2 made from the projection.
            if (parameter.V() == projection.a()) {
                if (projection.c()) {
                    val storageManager = g9.l_2.e
                    return i0_2(b0_2(storageManager, j7.d_2(9, projection)))
                }
                return i0_2(projection.b())
            }
            val capturedConstructor = v8.c_2(projection)
            val attributes = k0_2.l
            return i0_2(v8.a_2(projection, capturedConstructor, false, attributes))
        }

        @JvmStatic
        fun createProjection(type: z_2, variance: c1_2, parameter: m0_2?): i0_2 {
            // A variance equal to parameter.V() collapses to INVARIANT; with a null parameter, the
            // requested variance is kept.
            return i0_2(type, if (parameter?.V() == variance) c1_2.INVARIANT else variance)
        }

        @JvmStatic
        fun createValueClassAwareCaller(callable: n3_2, caller: j7.h_2, methods: List<*>, isDefault: Boolean): j7.h_2 {
            // Wrapping happens only when i7.f4_2.h accepts the type of some entry of g() or the
            // type from h(); otherwise the same caller object is returned.
            val needsWrapping = callable.g().any { i7.f4_2.h((it as r3_2).p()) } || i7.f4_2.h(callable.h())
            if (!needsWrapping) {
                return caller
            }
            return j7.b0_2(callable, caller, methods, isDefault)
        }

        /** Whether the default display reports HDR type 1 (Dolby Vision) support. */
        @JvmStatic
        fun supportsDolbyVision(context: Context): Boolean {
            // Each missing piece makes the method return false: an unavailable service, a null
            // display, a display with isHdr false, or null capabilities.
            val displayManager = context.getSystemService("display") as DisplayManager?
            val display: Display? = displayManager?.getDisplay(0)
            if (display != null && display.isHdr) {
                val hdrCapabilities = display.hdrCapabilities
                if (hdrCapabilities != null) {
                    for (hdrType in hdrCapabilities.supportedHdrTypes) {
                        if (hdrType == 1) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun hasDifferentPrimitiveParameters(superDescriptor: o7.b_2, subDescriptor: o7.b_2): Boolean {
            // Only an e8.e_2 overriding an s_2 is compared; every other pairing returns false. zip
            // pairs parameters by index and stops at the shorter list.
            if (subDescriptor is e8.e_2 && superDescriptor is s_2) {
                val subParameters = subDescriptor.I0_2().n0()
                val superParameters = superDescriptor.a_4().n0()
                for ((subElement, superElement) in subParameters.zip(superParameters)) {
                    val subParameter = subElement as r7.p0_2
                    val superParameter = superElement as r7.p0_2
                    val subIsPrimitive = mapValueParameterType(subDescriptor as s_2, subParameter) is k8.k_2
                    // A mismatch at any index, where one side maps to k8.k_2 and the other does
                    // not, returns true at once.
                    if (subIsPrimitive != mapValueParameterType(superDescriptor, superParameter) is k8.k_2) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun matchSegment(
            segments: List<String>,
            index: Int,
            name: String,
            prefix: String?,
            suffix: String?,
            optional: Boolean
        ): io.ktor.server.routing.RouteSelectorEvaluation {
            // An index past the end passes a null segment, which the helper turns into Failed or
            // Missing.
            if (index >= segments.size) {
                return missingSegmentResult(null, optional)
            }
            val segment = segments[index]
            if (segment.length == 0) {
                return missingSegmentResult(segment, optional)
            }
            var value: String
            if (prefix == null) {
                value = segment
            } else {
                if (!segment.startsWith(prefix)) {
                    return missingSegmentResult(segment, optional)
                }
                // With prefix "v" and suffix ".json", segment "v12.json" becomes "12" after drop
                // and dropLast.
                value = segment.drop(prefix.length)
            }
            if (suffix != null) {
                if (!value.endsWith(suffix)) {
                    return missingSegmentResult(segment, optional)
                }
                value = value.dropLast(suffix.length)
            }
            val parameter = io.ktor.http.parametersOf(name, listOf(value))
            // An empty prefix or suffix counts as absent here, so "v12.json" scores 0.9 while a
            // bare parameter scores 0.8. A match always consumes exactly one segment.
            val quality = if (prefix != null && prefix.length != 0 || suffix != null && suffix.length != 0) 0.9 else 0.8
            return io.ktor.server.routing.RouteSelectorEvaluation.Success(quality, parameter, 1)
        }

        /**
         * matchSegment passes null when the index is past the end, and passes the real segment
         * text when it is empty or lacks the prefix or suffix.
         */
        @JvmStatic
        fun missingSegmentResult(segment: String?, optional: Boolean): io.ktor.server.routing.RouteSelectorEvaluation {
            // A required segment always fails. An optional empty segment still matches at quality
            // 0.2. An optional absent or mismatched segment yields Missing.
            if (!optional) {
                return io.ktor.server.routing.RouteSelectorEvaluation.Failed
            }
            if (segment == null) {
                return io.ktor.server.routing.RouteSelectorEvaluation.Missing
            }
            if (segment.length == 0) {
                return io.ktor.server.routing.RouteSelectorEvaluation.Success(0.2, segmentIncrement = 1)
            }
            return io.ktor.server.routing.RouteSelectorEvaluation.Missing
        }

        @JvmStatic
        fun collectTypeParameters(type: z_2, baseType: d0_2, result: LinkedHashSet<m0_2>, excluded: Set<m0_2>?) {
            val classifier = type.i0().p()
            if (classifier is m0_2) {
                // A type parameter other than baseType's is recorded and not expanded; one that
                // matches baseType has its upper bounds searched instead.
                if (type.i0() != baseType.i0()) {
                    result.add(classifier)
                    return
                }
                for (bound in classifier.upperBounds) {
                    collectTypeParameters(bound, baseType, result, excluded)
                }
            } else {
                val parameters = (type.i0().p() as? o7.h_2)?.o0()
                for ((index, element) in type.b0().withIndex()) {
                    val argument = element as r0_2
                    val parameter = parameters?.getOrNull(index) as m0_2?
                    if ((parameter == null || excluded == null || !excluded.contains(parameter)) && !argument.c() &&
                        argument.b().i0().p() !in result && argument.b().i0() != baseType.i0()
                    ) {
                        collectTypeParameters(argument.b(), baseType, result, excluded)
                    }
                }
            }
        }

        /** Finds the function backed by [method], preferring one whose name matches. */
        @JvmStatic
        fun findFunction(callables: Collection<*>, method: Method): f7.g_2? {
            // The first pass accepts only a callable whose name matches and whose Java method
            // equals the given one; the second pass accepts a renamed callable that still maps to
            // the same Method.
            for (element in callables) {
                // Every element must be an f7.c_2, or the cast throws; elements that are not
                // f7.g_2 are skipped.
                val callable = element as f7.c_2
                if (callable is f7.g_2) {
                    if (callable.name == method.name && javaMethod(callable) == method) {
                        return callable
                    }
                }
            }
            for (element in callables) {
                val callable = element as f7.c_2
                if (callable is f7.g_2) {
                    if (callable.name != method.name && javaMethod(callable) == method) {
                        return callable
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun fromBytes(first: Byte, second: Byte, third: Byte, fourth: Byte): Int {
            // Big-endian packing: bytes 0x01, 0x02, 0x03 and 0x04 give 0x01020304. The first byte
            // is not masked, because its sign extension is shifted out and its sign bit lands in
            // bit 31.
            return (first.toInt() shl 24) or ((second.toInt() and 0xff) shl 16) or
                ((third.toInt() and 0xff) shl 8) or (fourth.toInt() and 0xff)
        }

        @JvmStatic
        fun builtIns(type: z_2): l7.i_2 {
            return type.i0().d()
        }

        @JvmStatic
        fun getUnboxMethod(type: Class<*>, callable: n3_2): Method? {
            try {
                // The lookup uses getDeclaredMethod with no parameter types, so only a
                // zero-argument "unbox-impl" declared on this exact class is found. Otherwise the
                // failure is reported through a6.b_2.k and null is returned.
                return type.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                a6.b_2.k("No unbox method found in inline class: ", type, " (calling ", callable)
                return null
            }
        }

        @JvmStatic
        fun javaField(property: f7.s_2): Field? {
            return i7.f4_2.b(property)?.A()
        }

        @JvmStatic
        fun javaMethod(function: f7.g_2): Method? {
            // as? yields null when the resolved Member is not a Method, for example a Constructor.
            val member: Member? = i7.f4_2.a(function)?.o()?.b()
            return member as? Method
        }
    }
}

/*
 * Supplies a coroutine context to merge into other contexts; since it is EmptyCoroutineContext,
 * adding it with + changes nothing.
 */
package app.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The class-loader-aware interceptor that Ktor's ServerConfig adds to the parent context in
 * development mode (internal to ktor-server-core); it adds nothing here.
 */
object ExtraContext {
    val element: CoroutineContext = EmptyCoroutineContext
}

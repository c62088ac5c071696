/*
 * Declares one suspending execute over Ktor request data; implementers also supply a coroutine
 * context as CoroutineScopes.
 */
package app.client

import io.ktor.client.request.HttpRequestData
import kotlinx.coroutines.CoroutineScope

/** A client engine: it runs requests within its own coroutine scope. */
interface ApiClient : CoroutineScope {
    suspend fun execute(request: HttpRequestData): Any?
}

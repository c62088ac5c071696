package app.client

import io.ktor.client.request.HttpRequestData
import kotlinx.coroutines.CoroutineScope

/** Stand-in for an HttpClientEngine as executeWithinCallContext uses it. */
interface ApiClient : CoroutineScope {
    suspend fun execute(request: HttpRequestData): Any?
}

/*
 * A suspending function of a coroutine scope that keeps a server, application, class loader and
 * kind, but whose invoke returns Unit without using any of them.
 */
package a3

import io.ktor.server.application.Application
import io.ktor.server.engine.EmbeddedServer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stand-in for EmbeddedServer's module-loading block (internal to ktor-server-core); it loads nothing. */
class x_2(
    private val server: EmbeddedServer<*, *>,
    private val application: Application,
    private val loader: ClassLoader,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

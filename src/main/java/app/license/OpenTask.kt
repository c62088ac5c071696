/*
 * Runs as a suspend function in a coroutine scope and returns what the model's library resolves
 * for the key; the scope plays no part.
 */
package app.license

import kotlinx.coroutines.CoroutineScope

/** Opens a library entry by key for openEntry (run through ApiClient.guarded): the resolved entry. */
class OpenTask(@JvmField val model: HomeModel, private val key: String, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = model.library.resolve(key)
}

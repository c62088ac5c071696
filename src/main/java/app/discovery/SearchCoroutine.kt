package app.discovery

import app.license.HomeModel
import app.license.OpenTask
import app.model.Podcast

/** Runs the open task for [key] through the model's guarded runner. */
suspend fun openEntry(model: HomeModel, key: String): Any? =
    HomeModel.guarded(OpenTask(model, key, null, 1))

/** Resolves [key] in the model's library. */
suspend fun resolveEntry(model: HomeModel, key: String): Any? =
    model.library.resolve(key)

/** Refreshes the model's sync state; failures are ignored. */
suspend fun refreshQuietly(model: HomeModel) {
    // runCatching also catches CancellationException, so cancellation during refresh is swallowed
    // too.
    runCatching { model.sync.refresh() }
}

/** Searches the directory for up to 100 popular entries matching [query]. */
suspend fun searchPopular(model: HomeModel, query: String): List<Podcast>? {
    // Any missing directory, response or results gives null, not an empty list.
    val directory = model.directory.value ?: return null
    val response = directory.search(query, "", "popular", 100) ?: return null
    val entries = response.results ?: return null
    // Empty artwork URLs become null, and every entry starts unsubscribed.
    return entries.map { entry ->
        Podcast(
            id = entry.id,
            title = entry.title,
            author = entry.author,
            description = entry.description,
            url = entry.feedUrl,
            image = entry.artworkUrl.ifEmpty { null },
            subscribed = false
        ).copy(categories = entry.categories)
    }
}

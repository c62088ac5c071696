/*
 * Downloads a drama list for one language from the client's base URL and turns it into Podcast
 * entries. invoke fetches the text and falls back once to the "de" list on a DataException.
 * loadFrom decodes it, drops items lacking an http feed or a title, and maps categories onto
 * default ids.
 */
package app.license

import i18n.Strings
import app.model.Podcast

/**
 * Lädt die Hörspiel-Liste für die angegebene Sprache vom Basis-Endpunkt des
 * ApiClient. Schlägt das Laden der sprachspezifischen Liste fehl, wird die
 * deutsche Liste geladen.
 */
class DramaListLoader(private val owner: ApiClient) {

    suspend operator fun invoke(filter: String): List<Podcast>? {
        // An empty baseUrl returns null without making any request.
        val baseUrl = owner.baseUrl.takeIf { it.isNotEmpty() } ?: return null
        // Lowercasing makes a filter such as "DE" match the "de" check in the fallback below.
        val requestedLang = filter.lowercase()

        val json = try {
            owner.dispatch.downloadFile("$baseUrl/sources/dramas-$requestedLang", null)
        } catch (inner: DataException) {
            // Fallback auf die deutsche Liste, wenn die sprachspezifische
            // Liste nicht geladen werden kann.
            if (requestedLang != "de") {
                // A failure of this second download propagates; there is no further fallback.
                val text = owner.dispatch.downloadFile("$baseUrl/sources/dramas-de", null)
                return loadFrom(text)
            } else throw inner
        }

        return loadFrom(json)
    }

    private fun loadFrom(json: String): List<Podcast> {
        val cats = CategoryDefaults.defaultCategories

        val podcastList = try {
            CategoryDefaults.json.decodeFromString(DramaTagsItems.Companion.serializer(), json)
        } catch (cause: Throwable) {
            // Any decoding error is rethrown as a DataException that keeps the original cause.
            throw DataException(4, Strings.translate("Die Liste der Hörspiele ist unlesbar."), cause)
        }

        return podcastList.items
            .filter { it.feed.startsWith("http") && !it.title.isBlank() }
            .map { podcast ->
                val catId = cats.firstOrNull { it.id == podcast.category }?.id ?: "mixed"
                // A category not among the defaults, for example "horror", becomes "mixed".
                Podcast(
                    url = podcast.feed,
                    title = podcast.title,
                    author = podcast.author,
                    description = podcast.description,
                    image = podcast.image,
                    language = podcast.lang,
                    subscribed = false,
                    category = catId,
                )
            }
    }
}

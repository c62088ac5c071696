/*
 * Runs one of several ApiClient-backed settings and status lookups chosen by kind, each on a fresh
 * copy made by create. Results differ by kind: a licence check, a Boolean, an optional label,
 * Unit, or the text or value returned by the server or the remote. Kinds that need discovery or
 * remote return null when that object is absent.
 */
package app.license

import app.text.labelOf

class SettingsLoader(val kind: Int, label: Any?, private val owner: ApiClient) {
    suspend operator fun invoke(continuation: Any?): Any? {
        return create(continuation).invokeSuspend(Unit)
    }

    /** Runs this loader's kind (LicenseManager reloads with it when the licence changes). */
    suspend fun load(): Any? = invoke(null)

    /** The media library's extra listing (kind 4), as JSON text. */
    suspend fun fetchExtraListing(): String? = load() as String?

    private fun create(continuation: Any?): SettingsLoader {
        return SettingsLoader(kind, null, owner)
    }

    private suspend fun invokeSuspend(o: Any?): Any? {
        when (kind) {
            0 -> {
                val manager = owner.licensing
                // The acceptance flag is written before checkLicense runs, and the result of that
                // check is what the loader returns.
                manager.settings.store.put("license.accepted", "1")
                return manager.checkLicense()
            }
            1 -> {
                val quality = ApiClient.execute(StreamQuality(owner, "stream.quality", null, 1))
                // True only when the stored value is exactly "low"; any other value, including
                // null, gives false.
                return quality == "low"
            }
            2 -> {
                val wifiOnly = ApiClient.execute(StreamQuality(owner, "downloads.wifiOnly", null, 1))
                // Null means there is nothing to wait for. The label is returned only when
                // wifiOnly is not "0" and the device is on mobile data; for example, "1" on mobile
                // data gives the label.
                if (wifiOnly == "0" || !owner.isOnMobileData()) {
                    return null
                }
                return labelOf("Wartet auf WLAN")
            }
            3 -> {
                val manager = owner.syncService
                manager.syncOnce()
                return kotlin.Unit
            }
            4 -> {
                val manager = owner.discovery ?: return null
                return manager.request("/api/v1/media-library/index", "{}", null)
            }
            5 -> {
                return ApiClient.refresh(owner)
            }
            6 -> {
                // Kind 6 returns the status value, and any other kind number returns the info
                // value; both return null if the remote or its result is missing.
                val remote = owner.remote ?: return null
                return remote.loadStatus()?.value
            }
            else -> {
                val remote = owner.remote ?: return null
                return remote.loadInfo(true)?.value
            }
        }
    }
}

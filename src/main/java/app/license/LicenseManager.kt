/*
 * Works out the app's license status from a key-value store, an optional remote config and the
 * device profile. checkLicense advances a stored last-seen time, returns a fresh trial before
 * acceptance, then tries a certificate fetched online, then the stored one, and finally a trial
 * counted from the first start. Certificates go through parseLicense, which checks key, signature,
 * product and device, and toLicenseResult, which maps a grant to a LicenseStatus. The entries
 * license.lastSeen, license.firstStart and home.license carry state between calls.
 */
package app.license

import app.license.status.LicenseStatus
import config.RemoteConfig
import kotlinx.serialization.json.Json
import app.data.AppDatabase
import kotlin.coroutines.cancellation.CancellationException
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
class LicenseManager(
    val settings: AppDatabase,
    private val config: RemoteConfig?,
    private val deviceInfo: DeviceProfile,
    private val clock: () -> Long,
    private val fallbackChecker: SettingsLoader
) {
    private val json: Json = Json { ignoreUnknownKeys = true }

    /** The same database, under the name HomeLoader reads. */
    @JvmField
    val database: AppDatabase = settings

    /**
     * Accepted when license.accepted is exactly "1" or home.device holds any non-empty value.
     */
    fun isAccepted(): Boolean {
        return settings.store.entry("license.accepted").value() == "1" ||
                !(settings.store.entry("home.device").value() as CharSequence?).isNullOrEmpty()
    }

    fun getDeviceCode(): String {
        // The whole id is returned when it is shorter than eight characters.
        return deviceInfo.id.takeLast(8)
    }

    suspend fun checkLicense(): LicenseStatus {
        // A missing or non-numeric lastSeen counts as 0.
        val lastSeen = (settings.store.entry("license.lastSeen").value() as String?)?.toLongOrNull() ?: 0L
        // The clock may not run backwards past the last time a license was seen.
        val now = maxOf(clock(), lastSeen)
        // Written only when time moves forward: clock 1000 with lastSeen 900 stores 1000, while
        // clock 800 keeps now at 900 and writes nothing.
        if (now > lastSeen) {
            settings.store.putString("license.lastSeen", now.toString())
        }

        if (!isAccepted()) {
            // Recomputed from now on every call, so before acceptance the trial end always lies
            // one trial period ahead.
            val trialEnd = now + TRIAL_PERIOD_MS
            return LicenseStatus(
                state = LicenseState.TRIAL,
                kind = null,
                expires = null,
                trialEnds = trialEnd,
                until = trialEnd,
                online = false,
                code = getDeviceCode(),
                tip = null
            )
        }

        // Stored once on the first accepted check and reused afterwards.
        val firstRun = (settings.store.entry("license.firstStart").value() as String?)?.toLongOrNull()
            ?: now.also {
                settings.store.putString("license.firstStart", it.toString())
            }

        val remote = config
        // The online path needs a non-blank device code, which parseLicense also uses as its key.
        if (remote != null && !deviceInfo.code.isBlank()) {
            try {
                val certificate = remote.client.fetchCertificate(firstRun)
                    ?: throw LicenseException("Keine Bescheinigung", null)
                val grant = parseLicense(certificate)
                    ?: throw LicenseException("Bescheinigung ung\u00fcltig", null)
                // The old certificate's id is read before it is overwritten, so a changed id can
                // trigger a reload.
                val previousId = (settings.store.entry("home.license").value() as String?)
                    ?.let { parseLicense(it) }
                    ?.id
                settings.store.putString("home.license", certificate)
                val currentId = grant.id
                if (previousId != null && currentId != null && previousId != currentId) {
                    try {
                        fallbackChecker.load()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // A failed reload does not invalidate the new certificate.
                    }
                }
                // lastSeen is set to the grant's issue time even if that is earlier, and issuedAt
                // also serves as now for the expiry check.
                settings.store.putString("license.lastSeen", grant.issuedAt.toString())
                return toLicenseResult(grant, grant.issuedAt, true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Fall back to the stored certificate below.
            }
        }

        // Offline, the stored certificate is judged against the local now and reported with online
        // false.
        val storedCode = settings.store.entry("home.license").value() as String?
        if (storedCode != null) {
            val cachedGrant = parseLicense(storedCode)
            if (cachedGrant != null) {
                return toLicenseResult(cachedGrant, now, false)
            }
        }

        // For example firstRun 0 gives trialEnd 604,800,000, and the state becomes EXPIRED once
        // now reaches it.
        val trialEnd = firstRun + TRIAL_PERIOD_MS
        return LicenseStatus(
            state = if (now >= trialEnd) LicenseState.EXPIRED else LicenseState.TRIAL,
            kind = null,
            expires = null,
            trialEnds = trialEnd,
            until = trialEnd,
            online = false,
            code = getDeviceCode(),
            tip = null
        )
    }

    fun toLicenseResult(grant: Grant, now: Long, online: Boolean): LicenseStatus {
        // Blocked wins whatever until says; trial and licensed hold only while until is strictly
        // after now, so until equal to now, or any other state string, is EXPIRED.
        val finalState = when {
            grant.state == "blocked" -> LicenseState.BLOCKED
            grant.state == "trial" && grant.until > now -> LicenseState.TRIAL
            grant.state == "licensed" && grant.until > now -> LicenseState.LICENSED
            else -> LicenseState.EXPIRED
        }

        // Kind is kept only for LICENSED and the contact tip only for BLOCKED; the dates are
        // copied from the grant unchanged.
        return LicenseStatus(
            state = finalState,
            kind = if (finalState == LicenseState.LICENSED) grant.kind else null,
            expires = grant.expires,
            trialEnds = grant.trialEnds,
            until = grant.until,
            online = online,
            code = getDeviceCode(),
            tip = if (finalState == LicenseState.BLOCKED) grant.contact else null
        )
    }

    fun parseLicense(code: String): Grant? {
        val deviceId = deviceInfo.id
        return runCatching {
            // Inside the inline runCatching lambda, return null leaves parseLicense itself, as do
            // the later returns.
            val publicKey = deviceInfo.code.takeUnless { it.isBlank() } ?: return null

            // A license is "<payload>.<signature>", both URL-safe Base64.
            val parts = code.split('.')
            if (parts.size != 2) return null

            // Decoding or JSON errors throw inside runCatching and turn into null.
            val payload = decoder.decode(parts[0])
            val signature = decoder.decode(parts[1])
            // The device code is trimmed and decoded with the standard Base64 alphabet, unlike the
            // URL-safe parts; a false result rejects the license.
            if (!o5.a_2.H(Base64.decode(publicKey.trim()), payload, signature)) return null

            val grant = json.decodeFromString(Grant.Companion.serializer(), payload.decodeToString())
            // Only product zap passes, and the device id must match unless the local id is empty
            // or the grant's id starts with dev:.
            if (grant.product == "zap") {
                if (deviceId.isNotEmpty() && grant.deviceId != deviceId && !grant.deviceId.startsWith("dev:")) {
                    null
                } else {
                    grant
                }
            } else {
                null
            }
        }.getOrNull()
    }

    companion object {
        /**
         * URL-safe alphabet, with padding allowed but not required.
         */
        val decoder: Base64 = Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL)

        /**
         * 604,800,000 ms is seven days.
         */
        private const val TRIAL_PERIOD_MS = 604_800_000L
    }
}

/*
 * Tests LicenseManager's trial and licence logic and the pairing calls, with an ApiClient on the
 * Robolectric application and, where a server is needed, a HomeServer. For that server, the URL is
 * written to "server.url" before a second client is built. All licence state lives in the
 * key-value store under keys such as license.firstStart, license.lastSeen, license.accepted,
 * home.device and home.license. The tests write these keys directly to set up cases and read them
 * back to check results. manager() takes a clock lambda, so a test moves time by changing a local
 * variable and calling checkLicense again. The tests cover trial status and acceptance, the
 * one-week trial against a clock set back, refusal of certificates with a bad signature,
 * grant-to-state mapping, pairing by code and by token, and licence details fetched with the
 * sign-in header.
 */
package app.license

import config.RemoteConfig
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.HomeServer
import java.security.KeyPairGenerator
import kotlin.io.encoding.Base64

/** The licence jobs: status, accept, device code, pairing, licence details. */
@RunWith(RobolectricTestRunner::class)
class LicenseJobsTest {
    /**
     * Built once per test instance; core() writes "server.url" through this client's store, and
     * the second client it builds is expected to read that setting from the same application.
     */
    private val api = ApiClient(RuntimeEnvironment.getApplication())
    /**
     * Stays null unless core() runs, so stop() only stops a server that was started.
     */
    private var home: HomeServer? = null
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604_800_000 ms, the trial length that every trial-end assertion
     * adds to the first start.
     */
    private val week = 604_800_000L

    @After
    fun stop() {
        home?.stop()
    }

    /**
     * Runs each suspend body under a 20 s timeout, so a hung server call fails the test instead of
     * blocking it.
     */
    private fun <T> run(block: suspend () -> T): T = runBlocking { withTimeout(20_000) { block() } }

    /**
     * Key defaults to empty and remote to null; every manager uses device id "device-0123abcd",
     * whose last eight characters form the device code.
     */
    private fun manager(clock: () -> Long, key: String = "", remote: RemoteConfig? = null) =
        LicenseManager(api.database, remote, DeviceProfile("device-0123abcd", key), clock, SettingsLoader(5, null, api))

    /** A core object whose app server is the stand-in (setting "server.url" set before it starts). */
    private fun core(): ApiClient {
        // Kept in home so the @After hook stops it.
        val started = HomeServer().start().also { home = it }
        // Must come before the ApiClient on the next line is built, since that client takes its
        // server when it starts.
        api.database.store.put("server.url", started.url)
        return ApiClient(RuntimeEnvironment.getApplication())
    }

    @Test
    fun checkThenAcceptThroughTheCore() = run {
        val before = System.currentTimeMillis()
        // Before acceptance the check reports TRIAL with validUntil at least a week ahead, and box
        // equals the device code, the last eight characters of the device id.
        val trial = api.license.checkLicense()
        assertEquals(LicenseState.TRIAL, trial.state)
        assertFalse(api.license.isAccepted())
        assertTrue(trial.validUntil >= before + week)
        assertEquals(api.device.id.takeLast(8), trial.box)
        assertEquals(api.license.getDeviceCode(), trial.box)
        // lastSeen is written on every check, but firstStart is not written until the licence is
        // accepted.
        assertTrue(api.database.store.entry("license.lastSeen").value()!!.toLong() >= before)
        assertNull(api.database.store.entry("license.firstStart").value())

        // Loading the settings accepts the licence; the trial end is then firstStart plus one
        // week, and online is false for this client.
        val accepted = SettingsLoader(0, null, api).load() as LicenseStatus
        assertTrue(api.license.isAccepted())
        val firstStart = api.database.store.entry("license.firstStart").value()!!.toLong()
        assertEquals(LicenseState.TRIAL, accepted.state)
        assertEquals(firstStart + week, accepted.trialEndsAt)
        assertFalse(accepted.online)
    }

    @Test
    fun trialEndsOneWeekAfterTheFirstAcceptedRunAndTheClockCannotGoBack() = run {
        // now is captured by the clock lambda, so the later changes to it move the manager's time.
        var now = 1_000_000L
        val license = manager({ now })
        assertEquals(LicenseState.TRIAL, license.checkLicense().state)
        assertNull(api.database.store.entry("license.firstStart").value())
        // A paired device id makes isAccepted true; the next check then records firstStart at the
        // current time, 1000000.
        api.database.store.put("home.device", "paired-device")
        assertTrue(license.isAccepted())
        license.checkLicense()
        assertEquals("1000000", api.database.store.entry("license.firstStart").value())
        // At 1_000_000 + 604_799_999 the trial still holds; one millisecond later it has expired,
        // so the trial is valid while now < firstStart + week.
        now += week - 1
        assertEquals(LicenseState.TRIAL, license.checkLicense().state)
        now += 1
        val expired = license.checkLicense()
        assertEquals(LicenseState.EXPIRED, expired.state)
        // validUntil is 1_000_000 + 604_800_000 = 605_800_000, the exact trial end.
        assertEquals(1_000_000L + week, expired.validUntil)
        // Setting the clock back does not bring the trial back.
        now = 1_000_000L
        assertEquals(LicenseState.EXPIRED, license.checkLicense().state)
        // lastSeen keeps 605800000, the latest time seen, rather than the clock that was set back.
        assertEquals((1_000_000L + week).toString(), api.database.store.entry("license.lastSeen").value())
    }

    @Test
    fun foreignCertificatesAreRefusedAndTheServerStandInRefuses() = run {
        // A fresh Ed25519 key pair whose private half is thrown away, so no signature in this test
        // can match it.
        val publicKey = Base64.encode(KeyPairGenerator.getInstance("Ed25519").generateKeyPair().public.encoded)
        val payload = LicenseManager.decoder.encode(
            """{"box":"device-0123abcd","app":"zap","state":"licensed","trialEnds":0,"until":9999999999999,"issued":1}"""
                .encodeToByteArray()
        )
        // A certificate is payload + "." + signature; here the signature is 64 bytes of 7, the
        // size of an Ed25519 signature.
        val forged = payload + "." + LicenseManager.decoder.encode(ByteArray(64) { 7 })
        val offline = manager({ 5_000L }, publicKey)
        // All three are refused: a bad signature, a payload with no signature part, and a manager
        // with no key at all.
        assertNull(offline.parseLicense(forged))
        assertNull(offline.parseLicense(payload))
        assertNull(manager({ 5_000L }).parseLicense(forged))

        // Marks the licence accepted and stores the forged certificate, so the check below must
        // contact the server instead of trusting the stored value.
        api.database.store.put("license.accepted", "1")
        api.database.store.put("home.license", forged)
        val license = manager({ 5_000L }, publicKey, core().remote)
        val status = license.checkLicense()
        // The server gives no licence, so the result falls back to a local trial that starts at
        // the clock value 5000.
        assertEquals(LicenseState.TRIAL, status.state)
        assertFalse(status.online)
        assertEquals(5_000L + week, status.trialEndsAt)
        assertTrue(home!!.requests.contains("POST /api/v1/license"))
        // The licence request carries firstRun set to the clock value, because firstStart was
        // recorded during this same check.
        assertTrue(home!!.bodies.any { it.contains("\"firstRun\":5000") })
        // The rejected certificate in the store is left as it was.
        assertEquals(forged, api.database.store.entry("home.license").value())
    }

    @Test
    fun grantStatesAreJudgedByStateAndUntil() {
        val license = manager({ 0L })
        fun grant(state: String, until: Long) =
            Grant(1023, "device-0123abcd", "zap", state, "year", 50L, 10L, until, 1L, "mail@example.org", "id-1")
        // Every grant is judged with 100L as the second argument: blocked keeps the contact and
        // drops the kind, while licensed with until 500 keeps the kind and drops the contact.
        val blocked = license.toLicenseResult(grant("blocked", 500L), 100L, true)
        assertEquals(LicenseState.BLOCKED, blocked.state)
        assertEquals("mail@example.org", blocked.contact)
        assertNull(blocked.kind)
        val licensed = license.toLicenseResult(grant("licensed", 500L), 100L, true)
        assertEquals(LicenseState.LICENSED, licensed.state)
        assertEquals("year", licensed.kind)
        assertNull(licensed.contact)
        assertEquals(LicenseState.TRIAL, license.toLicenseResult(grant("trial", 500L), 100L, false).state)
        // until equal to 100 gives EXPIRED, so a licence must end strictly later, and an unknown
        // state such as "other" also counts as expired.
        assertEquals(LicenseState.EXPIRED, license.toLicenseResult(grant("licensed", 100L), 100L, false).state)
        assertEquals(LicenseState.EXPIRED, license.toLicenseResult(grant("other", 500L), 100L, false).state)
    }

    @Test
    fun pairWithACodeAndRedeemAToken() = run {
        val core = core()
        // The server maps pairing codes and tokens to the device id it hands out.
        home!!.pairingCodes["123456"] = "device-paired"
        home!!.pairingTokens["token-1"] = "device-redeemed"
        assertFalse(core.license.isAccepted())
        // With 0 the lambda pairs by code and returns a PairingResult; with 1 it redeems a token
        // and returns the device id or null.
        assertEquals(PairingResult.OK, LicenseFetchLambda(core.pairing, "123456", 0).invoke())
        assertEquals("device-paired", core.database.store.entry("home.device").value())
        // Pairing counts as accepting the licence; the check after it recorded the first start.
        assertTrue(core.license.isAccepted())
        // The first start was written by the licence check that runs after pairing.
        assertTrue(core.database.store.entry("license.firstStart").value() != null)
        // A used or unknown code is refused.
        assertEquals(PairingResult.UNKNOWN_CODE, LicenseFetchLambda(core.pairing, "123456", 0).invoke())

        assertEquals("device-redeemed", LicenseFetchLambda(core.pairing, "token-1", 1).invoke())
        assertEquals("device-redeemed", core.database.store.entry("home.device").value())
        // A token works once; redeeming it again returns null.
        assertNull(LicenseFetchLambda(core.pairing, "token-1", 1).invoke())

        var synced = 0
        // A controller built without its first argument: a token redeem gives null, a code pairing
        // throws PairingException, and the sync callback is never called.
        val unset = PairingController(null, { synced++ }, core.license)
        assertNull(LicenseFetchLambda(unset, "token-1", 1).invoke())
        try {
            LicenseFetchLambda(unset, "123456", 0).invoke()
            fail()
        } catch (expected: PairingException) {
        }
        assertEquals(0, synced)
    }

    @Test
    fun licenceDetailsFromTheHomeServer() = run {
        val core = core()
        home!!.licenseDetails = """{"state":"trial","until":42}"""
        // The licence details come back as the server's raw body, unchanged, and the request is
        // sent with the home client's Authorization header.
        assertEquals("""{"state":"trial","until":42}""", SuspendCallWrapper(0, core.homeClient!!).invoke())
        assertEquals(core.homeClient!!.getAuthHeader(), home!!.lastAuthorization)
    }
}

/*
 * Packs one of three suspend jobs into a single callable object, chosen by variant: pairing with a
 * code, redeeming a token, or running a server start block under a timeout. The public
 * constructors fill the owner, first and second slots in a variant-specific layout, and invoke
 * casts them back by that same layout, so the two must stay in step.
 */
package app.license

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import text.Texts
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class LicenseFetchLambda private constructor(
    private val variant: Int,
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?
) : suspend () -> Any? {

    /**
     * Variant is expected to be 0 (pair) or 1 (redeem); for 1 the code goes into second and first
     * is null, otherwise it goes into first, which is where invoke reads it for 0.
     */
    constructor(controller: PairingController, code: String, variant: Int) :
        this(variant, controller, if (variant == 1) null else code, if (variant == 1) code else null)

    /**
     * Always variant 2, with the application in owner, the loader in first and the server in
     * second, as the else branch of invoke expects.
     */
    constructor(server: o5.h0_2, application: k5.b_2, loader: ClassLoader) :
        this(2, application, loader, server)

    override suspend fun invoke(): Any? = when (variant) {
        0 -> pair(owner as PairingController, first as String)
        1 -> redeem(owner as PairingController, second as String)
        else -> {
            startWithTimeout(second as o5.h0_2, owner as k5.b_2, first as ClassLoader)
            // The server branch yields Unit and discards whatever the timed block returned.
            Unit
        }
    }

    private suspend fun pair(controller: PairingController, code: String): PairingResult {
        val client = controller.client
            ?: throw PairingException(6, Texts.of("Koppeln ist in dieser Fassung nicht eingerichtet."), null)
        val response = client.pair(code)
        // A response that matches no entry's code becomes UNKNOWN_CODE instead of an error.
        val result = PairingResult.entries.firstOrNull { it.code == response } ?: PairingResult.UNKNOWN_CODE
        if (result != PairingResult.OK) {
            return result
        }
        // Only a successful pairing reaches here; sync errors propagate, while license check
        // errors are swallowed below.
        controller.synchronizer.sync()
        // A failed license refresh does not undo a successful pairing.
        runCatching { controller.licenseManager.checkLicense() }
        return result
    }

    private suspend fun redeem(controller: PairingController, token: String): String? {
        // A missing or disabled client, a failing redeem call or a null result all give null, and
        // in those cases the license is not rechecked.
        val client = controller.client?.takeIf { it.enabled } ?: return null
        val result = runCatching { client.redeem(token) }.getOrNull() ?: return null
        runCatching { controller.licenseManager.checkLicense() }
        return result
    }

    private suspend fun startWithTimeout(server: o5.h0_2, application: k5.b_2, loader: ClassLoader) {
        // The property, when present, must parse as whole milliseconds or toLong throws; without
        // it the timeout is 10 seconds.
        val property = (server.environment.config as io.ktor.server.config.MapApplicationConfig).propertyOrNull("ktor.application.startupTimeoutMillis")
        val timeout = if (property != null) {
            property.getString().toLong().toDuration(DurationUnit.MILLISECONDS)
        } else {
            10.toDuration(DurationUnit.SECONDS)
        }
        // withTimeout cancels the block and throws TimeoutCancellationException once the timeout
        // passes.
        @Suppress("UNCHECKED_CAST")
        withTimeout(timeout, a3.x_2(server, application, loader, null, 8) as suspend CoroutineScope.() -> Any?)
    }
}

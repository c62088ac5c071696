package app.license.status

import app.license.LicenseState

/** LicenseManager builds its statuses with these names; the Java class takes them in this order. */
fun LicenseStatus(
    state: LicenseState,
    kind: String?,
    expires: Long?,
    trialEnds: Long?,
    until: Long,
    online: Boolean,
    code: String,
    tip: String?
): app.license.LicenseStatus = app.license.LicenseStatus(state, kind, expires, trialEnds, until, online, code, tip)

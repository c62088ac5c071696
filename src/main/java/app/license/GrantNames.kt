/*
 * Each property only forwards to a Grant field under another name; nothing is computed or stored.
 */
package app.license

/** The names LicenseManager reads a grant by. */
val Grant.id: String? get() = code
val Grant.issuedAt: Long get() = issued
val Grant.product: String get() = app
val Grant.deviceId: String get() = box

package app.license

/**
 * This device's identity and the licence key: [id] binds licence grants to the device, [code] is
 * the base64 public key that verifies licence certificates (blank: no online check).
 */
data class DeviceProfile(val id: String, val code: String)

package app.link

/** Where an accepted peer was seen and the session it confirmed. */
data class PeerLink(val address: String, val id: String)

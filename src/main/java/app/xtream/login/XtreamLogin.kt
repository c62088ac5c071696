package app.xtream.login

/** An Xtream Codes account: server base URL (without trailing slash), user name and password. */
class XtreamLogin(
    @JvmField val serverUrl: String,
    @JvmField val username: String,
    @JvmField val password: String,
)

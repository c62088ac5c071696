package app.license

/** The online licence check failed (no or an invalid certificate). */
class LicenseException(message: String, cause: Throwable?) : Exception(message, cause)

/** The app server answered with an error status. */
open class ServerException(message: String, cause: Throwable?) : Exception(message, cause)

/** The app server is busy (429). */
class BusyServerException(message: String, cause: Throwable?) : ServerException(message, cause)

/** The app server could not be reached. */
class ConnectionException(message: String, cause: Throwable?) : Exception(message, cause)

/** Pairing with the home server failed; [code] is a category like DataException's. */
class PairingException(val code: Int, message: String, cause: Throwable?) : Exception(message, cause)

package core

/** A failed fetch of a source; the same exception as the other source errors. */
typealias FetchException = app.license.DataException

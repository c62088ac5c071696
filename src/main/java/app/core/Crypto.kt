/*
 * Lets app.core code name app.bridge.Crypto without importing the bridge package.
 */
package app.core

typealias Crypto = app.bridge.Crypto

/*
 * Every occurrence of the slot is replaced, and a template without it comes back unchanged:
 * "x?{token}" with t gives "x?&action=t".
 */
package app.url

/**
 * A request URL with a token slot: `{token}` in [template] is replaced by `&action=<token>`, or
 * removed when the token is null (the plain login call).
 */
class UrlTemplate(@JvmField val template: String) {

    fun resolve(token: String?): String = template.replace(SLOT, if (token == null) "" else "&action=$token")

    companion object {
        const val SLOT = "{token}"
    }
}

package i18n

import app.text.MessageFormatter

/** UI text of a source text with "{name}" placeholders (MessageFormatter). */
fun translate(text: String, vararg args: Pair<String, Any?>): String = MessageFormatter.format(text, arrayOf(*args))

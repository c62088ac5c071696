package app.text

/** UI text of a source text (MessageFormatter). */
fun labelOf(text: String): String = MessageFormatter.format(text)

package app.net

/** One peer that reached this device: its address and the name it announced. */
class Connection(val host: String, val port: Int, val name: String)

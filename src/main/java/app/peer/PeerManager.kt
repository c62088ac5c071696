/*
 * Runs this device's side of a peer network: an embedded HTTP server whose routes call back into
 * this class, LAN discovery that probes each found address, and outgoing encrypted sessions built
 * by a handshake, cached per peer key and used for calls, settings sync and file ranges. Incoming
 * calls are authenticated in readCall by session id and a per-call counter, then dispatched by
 * handleCall, which hands peers outside the own group only the public calls. Settings sync pulls
 * the peer's changes, then pushes the ones the peer has not seen, filtering to shared paths for
 * peers of another app. Shared maps are each guarded by their own Mutex, and results are published
 * through state flows for the UI.
 */
package app.peer

import app.bridge.Crypto
import app.bridge.PeerException
import app.bridge.PeerHooks
import app.bridge.PeerNotifier
import app.data.AppDatabase
import app.discovery.ServerDiscovery
import app.handshake.Handshake
import app.ids.PeerIds
import app.io.GrowableBuffer
import app.net.PeerHttp
import app.net.PendingHello
import app.net.SessionCipher
import app.relay.RelayClient
import app.store.AppQueries
import app.sync.SettingsSync
import app.web.PeerConnectionPoint
import app.web.installPeerRoutes
import io.ktor.http.HttpStatusCode
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.header
import app.core.FileUrl
import io.ktor.server.request.receive
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeFully
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A null homeGroup makes loadSession and handshake return null, so no session can exist. A null
 * fetchPass means no pass can be fetched. acceptsRemote false makes handleRemote deny every
 * command.
 */
@OptIn(ExperimentalEncodingApi::class)
class PeerManager(
    private val app: AppDatabase,
    private val http: PeerHttp,
    private val clock: () -> Long,
    private val sync: SettingsSync,
    private val fetchPass: (suspend () -> String?)?,
    private val onPassReset: () -> Unit,
    private val homeGroup: ByteArray?,
    private val deviceId: String,
    private val deviceLabel: String,
    private val deviceName: String,
    private val listMedia: suspend () -> List<MediaItem>,
    val hooks: PeerHooks,
    private val onChangesApplied: () -> Unit,
    val queueSource: suspend () -> List<MediaItem>,
    val historySource: suspend () -> List<MediaItem>,
    private val relayClient: RelayClient?,
    private val relayEnabled: () -> Boolean,
    val appId: String,
    val onRemoteChanged: () -> Unit,
    val notifier: PeerNotifier,
    val onLinksChanged: () -> Unit,
    val onStateChanged: () -> Unit,
    private val acceptsRemote: Boolean
) {
    /**
     * While 0, maybeStartDiscovery does not start the search. probePeer compares a found port with
     * it to recognise this device's own service.
     */
    @JvmField
    var localPort = 0
    /**
     * Cached by loadSession on success. It is read without a lock by handleCall, probePeer,
     * isPeerInGroup and the route helpers, and stays null until a pass first loads.
     */
    var currentSession: PeerPass? = null
    /**
     * Set by triggerSearch; publishPeers also retries starting discovery while this is true and
     * the search has not started.
     */
    var searchEnabled = false
    /**
     * Only ever set to true in this class, so discovery is started at most once per manager.
     */
    var searchStarted = false
    /**
     * Time of the last relay peer query; fetchRelayPeers answers from peerEntries for 30 s after
     * it.
     */
    var lastRefreshMillis = 0L
    var pendingCount = 0
    /**
     * While null, maybeStartDiscovery does nothing.
     */
    var discovery: ServerDiscovery? = null

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * relayEnabled is wrapped in a lambda, so the poller reads the current setting on each use
     * rather than a snapshot.
     */
    val relayPoller: RelayPoller? =
        if (relayClient != null) RelayPoller(http, relayClient, { relayEnabled() }, { publishPeers() }, scope) else null

    /**
     * Peers of this app; otherPeers holds those of other apps. publishPeers rebuilds both from the
     * store on every call.
     */
    val groupPeers = MutableStateFlow<List<PeerInfo>>(emptyList())
    val otherPeers = MutableStateFlow<List<PeerInfo>>(emptyList())
    /**
     * Peer key to last contact time in ms. publishPeers counts a peer online for 3 min after it.
     * The map is cleared when the pass's group changes.
     */
    val peerSeenAt = HashMap<String, Long>()
    /**
     * Whether the last contact with a peer went through the relay. It is shown only while the peer
     * is online.
     */
    val peerRelayed = HashMap<String, Boolean>()
    /**
     * Serialises loadSession, so pass fetching, key creation and group resets never run twice at
     * once.
     */
    val sessionGate = Mutex()
    /**
     * Every host and port probePeer was asked about, guarded by peerGate. reconnectKnown probes
     * the ones no stored peer row matches again.
     */
    val knownAddresses = LinkedHashSet<Pair<String, Int>>()
    val peerGate = Mutex()
    val startGate = Mutex()
    /**
     * Swallows uncaught exceptions of the server coroutines, so they do not reach the scope's
     * default handler.
     */
    val errorHandler = CoroutineExceptionHandler { _, _ -> }
    /**
     * Held for a whole syncWith, so only one peer is synced at a time across all keys.
     */
    val syncGate = Mutex()
    /**
     * Devices of another group found by probePeer, offered for pairing, guarded by pendingGate.
     * publishPending drops entries older than 30 min.
     */
    val pendingEntries = HashMap<String, Pending>()
    val pendingGate = Mutex()
    /**
     * "host:port" to (label, time of the last failed probe). A blank new name keeps the earlier
     * label.
     */
    val failedProbes = HashMap<String, Pair<String, Long>>()
    /**
     * Host to the time of its last successful info probe.
     */
    val probedAt = HashMap<String, Long>()
    val pendingPeers = MutableStateFlow<List<Pending>>(emptyList())
    /**
     * Join requests by id, guarded by requestGate. publishIncoming drops entries older than 2 min.
     * The map is also exposed as joinEntries.
     */
    val recentRequests = LinkedHashMap<String, IncomingEntry>()
    val requestGate = Mutex()
    val incomingRequests = MutableStateFlow<List<IncomingRequest>>(emptyList())
    /**
     * Keys allowed remote control without a give link. deniedSince blocks new asks for 10 min.
     * Both are guarded by askGate.
     */
    val allowedPeers = HashSet<String>()
    val deniedSince = HashMap<String, Long>()
    val askGate = Mutex()
    /**
     * Open remote-control asks for the UI. handleRemote drops asks older than 2 min whenever it
     * adds one.
     */
    val remoteRequests = MutableStateFlow<List<RemoteAsk>>(emptyList())
    /**
     * handleRemote uses tryEmit, which never suspends. Once the 32 extra slots are full with a
     * subscriber lagging, further events are dropped.
     */
    val remoteEvents = MutableSharedFlow<RemoteEvent>(extraBufferCapacity = 32)
    /**
     * A concurrent map because call and the file methods remove entries without holding cacheGate.
     */
    val sessionCache = ConcurrentHashMap<String, PeerConnection>()
    val cacheGate = Mutex()
    /**
     * The last relay answer, mapped to peer keys; returned while the 30 s throttle holds.
     */
    var peerEntries: Set<String> = emptySet()
    val lookupGate = Mutex()
    val pendingLookups = HashMap<String, Any>()
    /**
     * Incoming session id to session, guarded by infoGate. readCall accepts only ids found here.
     */
    val inboundSessions = HashMap<String, InboundSession>()
    val infoGate = Mutex()

    val store: AppQueries get() = app.queries

    /**
     * Answers an already authenticated and decrypted call. A peer whose group differs from the own
     * pass's group gets only "media" (if given the media link), "hi" (without seenSeq) and
     * "remote". Every other type answers empty. Own-group peers of another app are refused
     * "remote" and "media", and get pushed and pulled changes limited to shared paths.
     */
    suspend fun handleCall(session: InboundSession, request: PeerRequest): PeerResponse {
        val info = session.info
        val peerApp = info.app
        val key = PeerIds.key(info.deviceId, peerApp)
        val foreign = peerApp != appId
        val group = info.group
        // With no own pass the comparison is against null, so a peer with a group is handled as
        // outside the group.
        val own = currentSession ?: loadSession(false)
        // peers outside the own group only get the public calls
        if (group != own?.info?.group) {
            when (request.type) {
                "media" -> {
                    if ("media" in getGiveLinks(key)) {
                        return PeerResponse(media = listMedia())
                    }
                    return PeerResponse()
                }
                "hi" -> return PeerResponse(
                    name = getPeerName(),
                    model = deviceLabel,
                    links = getGiveLinks(key).toList(),
                    tv = acceptsRemote
                )
                "remote" -> return PeerResponse(remote = handleRemote(key, request.remote ?: RemoteCommand()))
            }
            return PeerResponse()
        }
        when (request.type) {
            "remote" -> {
                if (foreign) return PeerResponse()
                return PeerResponse(remote = handleRemote(key, request.remote ?: RemoteCommand()))
            }
            "hi" -> {
                // The reply's seenSeq is the last sequence this device stored for the caller.
                // syncWith on the other side starts pushing from it.
                val self = loadSession(false)
                if (self != null) {
                    sync.registerDevice(PeerIds.key(self.info.deviceId, appId))
                }
                return PeerResponse(
                    name = getPeerName(),
                    model = deviceLabel,
                    seenSeq = store.peer(key).executeAsOneOrNull()?.seenSeq ?: 0L,
                    tv = acceptsRemote
                )
            }
            "push" -> {
                // Changes from another app are cut down to shared paths before they are applied.
                var changes = request.changes
                if (foreign) {
                    changes = changes.filter { SettingsSync.shared(it.path) }
                }
                val applied = sync.apply(changes)
                // Stores the batch's seq as this peer's seenSeq, so the next "hi" tells the sender
                // to push from there.
                store.updateSeen(request.seq, clock(), key)
                if (applied > 0) {
                    onChangesApplied()
                }
                publishPeers()
                return PeerResponse()
            }
            "media" -> {
                if (foreign) return PeerResponse()
                return PeerResponse(media = listMedia())
            }
            "changes" -> {
                // A null filter returns every change; for another app only shared paths are sent.
                val batch = sync.changesSince(request.since, if (foreign) SettingsSync.Companion::shared else null)
                return PeerResponse(changes = batch.changes, nextSeq = batch.nextSeq, hasMore = batch.hasMore)
            }
        }
        // An unknown type answers with an error field, which call on the sending side turns into a
        // PeerException.
        return PeerResponse(error = "Unbekannt: " + request.type)
    }

    /**
     * Starts discovery once, under startGate, when a finder exists, the search is enabled, the
     * server port is known, and, for app "zap" only, the search setting is "1" or a peer is
     * stored. Each found service launches its own probePeer.
     */
    suspend fun maybeStartDiscovery() {
        startGate.withLock {
            val finder = discovery
            if (finder != null && searchEnabled && !searchStarted && localPort != 0 &&
                (appId != "zap" ||
                    store.setting("peer.search").executeAsOneOrNull() == "1" ||
                    store.peers().executeAsList().isNotEmpty())
            ) {
                searchStarted = true
                finder.start { host, port, name -> scope.launch { probePeer(host, port, name) } }
            }
        }
    }

    /**
     * Binds on all interfaces and waits up to 3 s for the connector to report its port. For
     * example, port 0 returns the port the system picked. Any failure other than cancellation,
     * including that timeout, stops the server and yields null.
     */
    suspend fun startServer(port: Int): Pair<EmbeddedServer<*, *>, Int>? {
        val server = scope.embeddedServer(
            CIO,
            port = port,
            host = "0.0.0.0",
            parentCoroutineContext = errorHandler
        ) { installPeerRoutes(this@PeerManager) }
        try {
            val job = scope.launch(errorHandler) { server.start(wait = true) }
            // Waiting on the resolved connector is what tells a successful bind from one that
            // never completes.
            val bound = withTimeoutOrNull(3000L) { server.engine.resolvedConnectors().first().port }
            if (bound == null) {
                job.cancel(null)
                throw PeerException("Port $port", 0)
            }
            return server to bound
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            try {
                server.stop(0L, 200L)
            } catch (ignored: Throwable) {
            }
            return null
        }
    }

    /**
     * Authenticates a call by the X-Peer-Session and X-Peer-Counter headers, rejects replayed
     * counters, and decrypts the body with that counter. It returns null after it has already
     * answered 401 or 400, so callers must not respond again. A "hi" call also refreshes the
     * caller's stored peer row.
     */
    suspend fun readCall(context: RoutingContext): Triple<InboundSession, Long, PeerRequest>? {
        val call = context.call
        val sessionId = call.request.header("X-Peer-Session")
        val counter = call.request.header("X-Peer-Counter")?.toLongOrNull()
        val body = call.receive<ByteArray>()
        val session = infoGate.withLock { if (sessionId != null) inboundSessions[sessionId] else null }
        if (session != null && counter != null) {
            val fresh = infoGate.withLock {
                // counters at or below the floor or already seen are replays
                if (counter > session.floor && session.seen.add(counter)) {
                    if (session.seen.size > 2000) {
                        val oldest = session.seen.sorted().take(1000)
                        session.seen.removeAll(oldest.toSet())
                        session.floor = oldest.last()
                    }
                    true
                } else {
                    false
                }
            }
            if (fresh) {
                // Only a fresh, non-replayed call marks the session as used.
                session.lastUsed = clock()
                val request = runCatching {
                    PeerProtocol.json.decodeFromString(
                        PeerRequest.serializer(),
                        session.cipher.decrypt(true, counter, 0, body).decodeToString()
                    )
                }.getOrNull()
                // A fresh counter with an undecryptable or unparsable body answers 400; the
                // counter stays consumed.
                if (request == null) {
                    call.respondText("", status = HttpStatusCode.BadRequest)
                    return null
                }
                if (request.type == "hi") {
                    val remoteAddress = InetSocketAddress.createUnresolved((call.request.local as PeerConnectionPoint).remoteAddress, 0)
                    var host: String? = if (remoteAddress != null) {
                        (remoteAddress as? InetSocketAddress)?.hostString ?: ""
                    } else {
                        "unknown"
                    }
                    // a relayed hello arrives through the local relay tunnel
                    val relayed = call.request.header("X-Peer-Relayed") == "1" &&
                        (host == "127.0.0.1" || host == "::1" || host == "0:0:0:0:0:0:0:1")
                    val info = session.info
                    val key = PeerIds.key(info.deviceId, info.app)
                    val row = store.peer(key).executeAsOneOrNull()
                    var name = request.name
                    if (name.isBlank()) {
                        name = row?.name ?: ""
                    }
                    var model = request.model
                    if (model.isBlank()) {
                        model = row?.model ?: ""
                    }
                    val seenSeq = row?.seenSeq ?: 0L
                    // The loopback address of the tunnel is not the peer's, so the stored host and
                    // port are kept.
                    if (relayed) {
                        host = row?.host
                    }
                    // A direct hello with port 0 or less keeps the stored port. For example,
                    // request.port 0 with a stored port 4711 stores 4711.
                    val port = if (relayed) row?.port else request.port.takeIf { it > 0 }?.toLong() ?: row?.port
                    store.upsertPeer(key, name, model, seenSeq, host, port, row?.syncedAt, clock())
                    peerSeenAt[key] = clock()
                    peerRelayed[key] = relayed
                    store.setSetting("peer.tv.$key", if (!request.tv) "0" else "1")
                }
                return Triple(session, counter, request)
            }
        }
        call.respondText("", status = HttpStatusCode.Unauthorized)
        return null
    }

    /**
     * Drops join requests older than 2 min, then publishes the rest in insertion order.
     */
    suspend fun publishIncoming() {
        val now = clock()
        val list = requestGate.withLock {
            val iterator = recentRequests.values.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (now - entry.request.receivedAt > 120000L) {
                    iterator.remove()
                }
            }
            recentRequests.values.toList().map { it.request }
        }
        incomingRequests.value = list
    }

    /**
     * Syncs with one peer under syncGate, returning quietly when no pass or connection exists.
     * After the "hi" exchange, a key listed among the pass's members only gets its granted links
     * and row refreshed, without exchanging changes. Any other peer gets its changes pulled first,
     * then the changes it has not seen pushed.
     */
    @Throws(PeerException::class)
    suspend fun syncWith(key: String) {
        syncGate.withLock {
            val session = loadSession(false) ?: return
            sync.registerDevice(PeerIds.key(session.info.deviceId, appId))
            val connection = connect(key) ?: return
            val hello = call(
                connection,
                PeerRequest("hi", name = getPeerName(), model = deviceLabel, port = localPort, tv = acceptsRemote)
            )
            store.setSetting("peer.tv.$key", if (hello.tv) "1" else "0")
            val row = store.peer(key).executeAsOneOrNull()
            if (isPeerInGroup(key)) {
                // Records which kinds the peer gives this device, limited to allowedKinds.
                store.setSetting("link.gets.$key", hello.links.filter { it in allowedKinds }.joinToString(","))
                store.upsertPeer(
                    key,
                    hello.name,
                    hello.model,
                    row?.seenSeq ?: 0L,
                    connection.host ?: row?.host,
                    connection.port?.toLong() ?: row?.port,
                    clock(),
                    clock()
                )
                peerSeenAt[key] = clock()
                // Relay connections are built without a host, so a null host marks the link as
                // relayed.
                peerRelayed[key] = connection.host == null
                return
            }
            val foreign = PeerIds.appOf(key) != appId
            var applied = 0
            // Starts at the stored seenSeq. If a call throws midway, the row is not updated, so
            // the next sync fetches those batches again.
            var since = row?.seenSeq ?: 0L
            // pull the peer's changes first
            while (true) {
                val response = call(connection, PeerRequest("changes", since = since))
                val changes = if (foreign) {
                    response.changes.filter { SettingsSync.shared(it.path) }
                } else {
                    response.changes
                }
                applied += sync.apply(changes)
                since = response.nextSeq
                if (!response.hasMore) {
                    // seenSeq is stored only after the last batch, as the nextSeq of that batch.
                    store.upsertPeer(
                        key,
                        hello.name,
                        hello.model,
                        since,
                        connection.host ?: row?.host,
                        connection.port?.toLong() ?: row?.port,
                        clock(),
                        clock()
                    )
                    break
                }
            }
            // then push what the peer has not seen yet
            var pushFrom = hello.seenSeq
            while (true) {
                val batch = sync.changesSince(pushFrom, if (foreign) SettingsSync.Companion::shared else null)
                // A filtered batch can be empty while more follow; it is skipped, not sent.
                if (batch.changes.isNotEmpty()) {
                    // seq lets the peer record how far it has received.
                    call(connection, PeerRequest("push", changes = batch.changes, seq = batch.nextSeq))
                }
                pushFrom = batch.nextSeq
                if (!batch.hasMore) break
            }
            peerSeenAt[key] = clock()
            peerRelayed[key] = connection.host == null
            if (applied > 0) {
                onChangesApplied()
            }
        }
    }

    /**
     * A blank alias counts as none.
     */
    fun getAlias(peer: String): String? {
        val alias = store.setting("link.alias.$peer").executeAsOneOrNull()
        if (alias != null && !alias.isBlank()) {
            return alias
        }
        return null
    }

    /**
     * Sends one encrypted request and decrypts the reply with the same counter. The request uses
     * direction true and the reply direction false, both at index 0. A transport failure or a
     * non-200 status evicts the cached connection, so the next connect handshakes again. An error
     * field in the reply throws without evicting it.
     */
    @Throws(PeerException::class)
    suspend fun call(connection: PeerConnection, request: PeerRequest): PeerResponse {
        val counter = connection.nextCounter()
        val body = connection.cipher.encrypt(
            true,
            counter,
            0,
            PeerProtocol.json.encodeToString(PeerRequest.serializer(), request).encodeToByteArray()
        )
        // The buffer grows as needed. copyOf(size) passes only the bytes actually received to
        // decrypt.
        val buffer = GrowableBuffer(4096)
        val status = try {
            http.post(
                connection.baseUrl + "/peer/v1/call" + connection.query,
                body,
                connection.headers(counter)
            ) { channel -> buffer.readFrom(channel) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            sessionCache.remove(connection.key)
            throw PeerException(e.message)
        }
        if (status != 200) {
            sessionCache.remove(connection.key)
            throw PeerException("Status $status", 0)
        }
        val response = PeerProtocol.json.decodeFromString(
            PeerResponse.serializer(),
            connection.cipher.decrypt(false, counter, 0, buffer.bytes.copyOf(buffer.size)).decodeToString()
        )
        val error = response.error
        if (error != null) {
            throw PeerException(error, 0)
        }
        return response
    }

    /**
     * Requests a byte range of a peer's file and streams the decrypted chunks to sink. progress
     * receives the running total of delivered bytes. Exceptions from the post propagate unchanged,
     * and only a non-200 status evicts the cached connection.
     */
    @Throws(PeerException::class)
    suspend fun downloadFile(
        key: String,
        path: String,
        size: Long,
        hash: String,
        offset: Long,
        length: Long,
        progress: (Long) -> Unit,
        sink: suspend (ByteArray) -> Unit
    ) {
        val connection = connect(key) ?: throw PeerException(null)
        val counter = connection.nextCounter()
        val request = PeerRequest(
            "file",
            file = path,
            fileSize = size,
            fileHash = hash,
            offset = offset,
            length = length
        )
        val body = connection.cipher.encrypt(
            true,
            counter,
            0,
            PeerProtocol.json.encodeToString(PeerRequest.serializer(), request).encodeToByteArray()
        )
        val buffer = GrowableBuffer(FILE_CHUNK + 1024)
        val status = http.post(
            connection.baseUrl + "/peer/v1/file" + connection.query,
            body,
            connection.headers(counter)
        ) { channel -> receiveFile(channel, buffer, connection, counter, progress, sink) }
        if (status != 200) {
            sessionCache.remove(key)
            throw PeerException("Status $status", 0)
        }
    }

    /**
     * Probes one found address. It skips this device's own site-local IPv4 on the own port, and
     * records the address in knownAddresses. It then reads the peer's unauthenticated info.
     * Devices of another group are listed as pending. Devices of the own group are stored and
     * synced at once, then the peer lists are published.
     */
    suspend fun probePeer(host: String, port: Int, name: String) {
        if (port == localPort) {
            val ownAddresses = runCatching {
                Collections.list(NetworkInterface.getNetworkInterfaces())
                    .filter { it.isUp && !it.isLoopback && !it.isVirtual }
                    .sortedWith(compareBy { it.name })
                    .flatMap { Collections.list(it.inetAddresses).filterIsInstance<Inet4Address>() }
                    .filter { it.isSiteLocalAddress }
                    .mapNotNull { it.hostAddress }
            }.getOrElse { emptyList() }
            // this device answering on its own address
            if (host in ownAddresses) return
        }
        peerGate.withLock {
            knownAddresses.add(host to port)
        }
        val session = currentSession ?: loadSession(false) ?: return
        val info = runCatching {
            PeerProtocol.json.decodeFromString(
                DeviceInfo.serializer(),
                http.get("http://" + PeerIds.urlHost(host) + ":" + port + "/peer/v1/info", null)
            )
        }.getOrNull()
        pendingGate.withLock {
            val address = "$host:$port"
            // A failed probe keeps or records a label and the failure time; a success clears the
            // failure.
            if (info == null) {
                var label = name
                if (label.isBlank()) {
                    label = failedProbes[address]?.first ?: ""
                }
                failedProbes[address] = label to clock()
            } else {
                failedProbes.remove(address)
                probedAt[host] = clock()
            }
        }
        if (info == null) return
        val device = info.deviceId
        var peerApp = info.app
        if (peerApp.isBlank()) {
            // A blank app in the info is taken as "zap".
            peerApp = "zap"
        }
        // The same device id running another app still counts as a separate peer.
        if (PeerIds.compatible(appId, peerApp) && (device != deviceId || peerApp != appId)) {
            val key = PeerIds.key(device, peerApp)
            // The group hash is the first 16 hex characters (8 bytes) of the HMAC over "group|"
            // and the own group. It has to equal the hash the peer reported.
            val groupBytes = ("group|" + session.info.group).encodeToByteArray()
            val groupHash = Crypto.hmac("home-peer-v1".encodeToByteArray(), groupBytes)
                .joinToString("") { "%02x".format(it) }
                .take(16)
            // a device of another group is only offered for pairing
            if (info.groupHash != groupHash && key !in session.info.members) {
                pendingGate.withLock {
                    pendingEntries[key] = Pending(
                        info.deviceId,
                        PeerIds.cleanName(info.name),
                        host,
                        port,
                        clock(),
                        peerApp,
                        info.version,
                        info.platform,
                        info.features
                    )
                }
                publishPending()
                return
            }
            pendingGate.withLock {
                pendingEntries.remove(key)
            }
            publishPending()
            val row = store.peer(key).executeAsOneOrNull()
            var peerName = info.name
            if (peerName.isBlank()) {
                peerName = row?.name ?: ""
            }
            store.upsertPeer(
                key,
                peerName,
                row?.model ?: "",
                row?.seenSeq ?: 0L,
                host,
                port.toLong(),
                row?.syncedAt,
                clock()
            )
            // Sync errors are ignored so that publishPeers still runs.
            try {
                syncWith(key)
            } catch (e: Throwable) {
            }
            publishPeers()
        }
    }

    /**
     * Reads the comma-separated kinds granted to a peer, keeping only allowedKinds. A missing
     * setting splits to one empty item, which is filtered out and gives an empty set. For example,
     * "media,foo" gives {media}.
     */
    fun getGiveLinks(peer: String): Set<String> =
        (store.setting("link.give.$peer").executeAsOneOrNull() ?: "")
            .split(',')
            .filter { it in allowedKinds }
            .toSet()

    /**
     * Builds the session from the long-term keys and a pass, under sessionGate. A stored pass
     * counts only if it parses for the secret and its keyHash matches the own public key. A pass
     * is fetched when forced, missing or near expiry. A fetched pass for another key triggers
     * onPassReset and one retry. If the pass's group differs from "sync.group", the group is reset
     * in one transaction and the contact times are cleared.
     */
    suspend fun loadSession(force: Boolean): PeerPass? {
        val database = sync.database
        sessionGate.withLock {
            val secret = homeGroup ?: return null
            val (privateKey, publicKey) = loadOrCreateKeys()
            val now = clock()
            val stored = store.setting("peer.pass").executeAsOneOrNull()
            var pass: Pair<String, PassInfo>? = null
            if (stored != null) {
                pass = PassInfo.parse(stored, secret, now)?.let { stored to it }
                if (pass == null || pass.second.keyHash != PeerProtocol.keyId(publicKey)) {
                    pass = null
                }
            }
            // a stored pass is fetched again when forced, missing or expiring within 6 h
            if (force || pass == null || pass.second.expiresAt - now < 21600000L) {
                val fetch = fetchPass
                val fetched = if (fetch == null) null else runCatching { fetch() }.getOrNull()
                val candidate = fetched?.let { token -> PassInfo.parse(token, secret, now)?.let { token to it } }
                if (candidate == null || candidate.second.keyHash == PeerProtocol.keyId(publicKey)) {
                    if (candidate != null) {
                        pass = candidate
                    }
                } else {
                    onPassReset()
                    val retried = if (fetch == null) null else runCatching { fetch() }.getOrNull()
                    val renewed = retried?.let { token -> PassInfo.parse(token, secret, now)?.let { token to it } }
                    if (renewed != null && renewed.second.keyHash == PeerProtocol.keyId(publicKey)) {
                        pass = renewed
                    }
                }
                if (pass != null) {
                    store.setSetting("peer.pass", pass.first)
                }
            }
            // Without a pass the method returns null but leaves the previous currentSession in
            // place.
            val current = pass ?: return null
            if (database.queries.setting("sync.group").executeAsOneOrNull() != current.second.group) {
                // The joined flag is read here and then cleared, so join must set it before
                // loadSession(true).
                val joined = store.setting("sync.joined").executeAsOneOrNull() == "1"
                val group = current.second.group
                database.transaction { sync.resetGroup(group, joined) }
                store.deleteSetting("sync.joined")
                peerSeenAt.clear()
            }
            val session = PeerPass(privateKey, publicKey, current.first, current.second)
            currentSession = session
            return session
        }
    }

    /**
     * Marks the device as joined and enables search, forces a new pass, probes the remembered
     * addresses again, then syncs every peer. The flags must be set first, because loadSession
     * reads "sync.joined" when the group changes.
     */
    suspend fun join() {
        store.setSetting("sync.joined", "1")
        store.setSetting("peer.search", "1")
        loadSession(true)
        reconnectKnown()
        syncAll()
    }

    /**
     * Returns (private, public) from the settings, or creates and stores a new pair. New keys make
     * any stored pass unusable, so it is deleted and onPassReset is called.
     */
    fun loadOrCreateKeys(): Pair<ByteArray, ByteArray> {
        val priv = store.setting("peer.private").executeAsOneOrNull()
        val pub = store.setting("peer.public").executeAsOneOrNull()
        if (priv != null && pub != null) {
            return PeerProtocol.base64.decode(priv) to PeerProtocol.base64.decode(pub)
        }
        val keys = Crypto.generateKeyPair()
        val publicKey = keys.publicKey
        val privateKey = keys.privateKey
        store.setSetting("peer.private", PeerProtocol.base64.encode(privateKey))
        store.setSetting("peer.public", PeerProtocol.base64.encode(publicKey))
        store.deleteSetting("peer.pass")
        onPassReset()
        return privateKey to publicKey
    }

    suspend fun refresh() {
        loadSession(true)
        reconnectKnown()
        publishPeers()
    }

    /**
     * Returns a connection under cacheGate, reusing a cached one, else handshaking directly with
     * the stored host and port within 4 s. If that fails and the relay is on with a token, it
     * handshakes through the relay with no timeout of its own. Without a stored row it returns
     * null, without trying the relay.
     */
    suspend fun connect(key: String): PeerConnection? {
        cacheGate.withLock {
            val cached = sessionCache[key]
            // cached connections are reused for 10 min
            if (cached != null && clock() - cached.createdAt < 600000L) {
                return cached
            }
            val row = store.peer(key).executeAsOneOrNull() ?: return null
            val host = row.host
            val port = row.port?.toInt()
            var connection: PeerConnection? = null
            if (host != null && port != null) {
                connection = withTimeoutOrNull(4000L) {
                    handshake(key, "http://" + PeerIds.urlHost(host) + ":" + port, emptyMap(), host, port, "")
                }
            }
            if (connection == null) {
                val relay = relayClient?.takeIf { relayEnabled() }
                if (relay != null) {
                    val token = runCatching { relay.token() }.getOrNull()
                    if (token != null) {
                        val foreignApp = PeerIds.appOf(key).takeIf { it != appId }
                        val query = if (foreignApp != null) "?app=$foreignApp" else ""
                        // The relay path uses the part of the key before the first '/', or the
                        // whole key if it has none. Another app is named in the ?app= query.
                        val url = relay.url.trimEnd('/') + "/relay/v1/to/" + key.substringBefore('/')
                        connection = handshake(
                            key,
                            url,
                            Collections.singletonMap("Authorization", token),
                            null,
                            null,
                            query
                        )
                    }
                }
            }
            if (connection == null) return null
            sessionCache[key] = connection
            return connection
        }
    }

    /**
     * Reads only the cached session; false when none is loaded.
     */
    fun isPeerInGroup(peer: String): Boolean =
        (currentSession?.info?.members?.toSet() ?: emptySet()).contains(peer)

    /**
     * Uses the "peer.name" setting, then the trimmed device name, then the cleaned device label,
     * and finally "Zap".
     */
    fun getPeerName(): String {
        val stored = store.setting("peer.name").executeAsOneOrNull()
        if (stored != null && !stored.isBlank()) {
            return stored
        }
        var name = deviceName.trim()
        if (name.isBlank()) {
            name = PeerIds.cleanName(deviceLabel)
        }
        return if (name.isBlank()) "Zap" else name
    }

    /**
     * Opens an encrypted session. It sends a hello with the pass token, a fresh ephemeral public
     * key and 16 random bytes, then verifies the welcome. It rejects answers from a device other
     * than key, and posts the confirm. Any failed step returns null rather than throwing.
     */
    suspend fun handshake(
        key: String,
        url: String,
        headers: Map<String, String>,
        host: String?,
        port: Int?,
        query: String
    ): PeerConnection? {
        val session = loadSession(false) ?: return null
        val secret = homeGroup ?: return null
        val keys = Crypto.generateKeyPair()
        val hello = Hello(
            session.token,
            PeerProtocol.base64.encode(keys.publicKey),
            PeerProtocol.base64.encode(Crypto.randomBytes(16))
        )
        val pending = PendingHello(hello, keys.privateKey)
        val reply = postJson(
            url + "/peer/v1/hello" + query,
            PeerProtocol.json.encodeToString(Hello.serializer(), hello),
            headers
        ) ?: return null
        val welcome = runCatching {
            PeerProtocol.json.decodeFromString(Welcome.serializer(), reply)
        }.getOrNull() ?: return null
        val result = runCatching {
            Handshake.verify(session, pending, welcome, secret, clock())
        }.getOrNull() ?: return null
        val info = result.info
        // the answer has to come from the peer that was asked for
        if (PeerIds.key(info.deviceId, info.app) != key) return null
        postJson(
            url + "/peer/v1/confirm" + query,
            PeerProtocol.json.encodeToString(Confirm.serializer(), result.confirm),
            headers
        ) ?: return null
        // The cipher is keyed with the derived session key and the id from the welcome.
        return PeerConnection(
            key,
            url,
            headers,
            host,
            port,
            SessionCipher(result.sessionKey, welcome.sessionId),
            clock(),
            query
        )
    }

    /**
     * Any exception or non-200 status gives null.
     */
    suspend fun postJson(url: String, body: String, headers: Map<String, String>): String? =
        runCatching {
            val (status, text) = http.postText(url, body, headers)
            if (status == 200) text else null
        }.getOrNull()

    /**
     * Rebuilds both peer lists from the stored rows, first starting discovery if it is enabled but
     * not yet started. The shown id is the first 12 characters of the key, and the alias wins over
     * the stored name.
     */
    fun publishPeers() {
        if (searchEnabled && !searchStarted) {
            scope.launch { maybeStartDiscovery() }
        }
        val now = clock()
        val all = store.peers().executeAsList().map { row ->
            val key = row.box
            // seen within the last 3 min
            val online = (peerSeenAt[key] ?: 0L) > now - 180000L
            PeerInfo(
                key.take(12),
                getAlias(key) ?: PeerIds.cleanName(row.name),
                row.model,
                online,
                row.syncedAt,
                row.seenAt,
                online && peerRelayed[key] == true,
                row.box,
                PeerIds.appOf(row.box),
                isPeerInGroup(key),
                store.setting("peer.tv.$key").executeAsOneOrNull() == "1"
            )
        }
        groupPeers.value = all.filter { it.app == appId }
        otherPeers.value = all.filter { it.app != appId }
    }

    /**
     * Drops pending devices found more than 30 min ago and publishes the rest newest first.
     */
    suspend fun publishPending() {
        val now = clock()
        val list = pendingGate.withLock {
            val iterator = pendingEntries.values.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (now - entry.foundAt > 1800000L) {
                    iterator.remove()
                }
            }
            pendingEntries.values.sortedWith(compareByDescending { it.foundAt })
        }
        pendingPeers.value = list
    }

    /**
     * Probes again, one by one, each remembered address that no stored peer row matches exactly by
     * host and port. Errors are ignored so the loop goes on.
     */
    suspend fun reconnectKnown() {
        val addresses = peerGate.withLock { knownAddresses.toList() }
        val stored = store.peers().executeAsList().mapNotNull { row ->
            row.host?.let { host -> host to (row.port ?: 0L).toInt() }
        }.toSet()
        for ((host, port) in addresses) {
            if ((host to port) !in stored) {
                try {
                    probePeer(host, port, "")
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * Returns the peer keys the relay knows of, or an empty set when there is no relay or it is
     * off. Ids with a '/' are split into device and app; others get this device's app. A failed
     * query caches an empty set for the next 30 s.
     */
    suspend fun fetchRelayPeers(): Set<String> {
        val client = relayClient
        if (client == null || !relayEnabled()) {
            return emptySet()
        }
        val now = clock()
        // the relay is asked at most every 30 s
        if (now - lastRefreshMillis < 30000L) {
            return peerEntries
        }
        lastRefreshMillis = now
        val ids = runCatching { client.peers() }.getOrElse { emptySet() }
        peerEntries = ids.map {
            if ('/' in it) {
                PeerIds.key(it.substringBefore('/'), it.substringAfter('/'))
            } else {
                PeerIds.key(it, appId)
            }
        }.toSet()
        return peerEntries
    }

    /**
     * Decides a remote command in this order: a device that does not accept remote control denies
     * all commands. A peer given the "remote" link or listed in allowedPeers is accepted, and all
     * its actions but "state" are emitted as events. An unallowed "end" is answered ok. A peer
     * denied within 10 min is refused. Anyone else gets at most one open ask per key and the
     * answer "ask".
     */
    suspend fun handleRemote(key: String, command: RemoteCommand): RemoteResult {
        if (!acceptsRemote) {
            return RemoteResult("denied", 0)
        }
        val allowed = if ("remote" in getGiveLinks(key)) {
            true
        } else {
            askGate.withLock { key in allowedPeers }
        }
        if (!allowed && command.action == "end") {
            return RemoteResult("ok", 0)
        }
        if (allowed) {
            if (command.action != "state") {
                remoteEvents.tryEmit(
                    RemoteEvent(
                        command.action,
                        command.payload,
                        command.value,
                        PeerIds.cleanName(command.sender),
                        command.extra
                    )
                )
            }
            return RemoteResult("ok")
        }
        val now = clock()
        askGate.withLock {
            val denied = deniedSince[key]
            // a denied peer may not ask again for 10 min
            if (denied != null && now - denied < 600000L) {
                return RemoteResult("denied", 0)
            }
            var asks = remoteRequests.value.filter { now - it.askedAt < 120000L }
            var name = command.sender
            if (name.isBlank()) {
                name = getAlias(key) ?: store.peer(key).executeAsOneOrNull()?.name ?: ""
            }
            if (asks.none { it.key == key }) {
                // The ask id is 18 hex characters from 9 random bytes.
                val id = Crypto.randomBytes(9).joinToString("") { "%02x".format(it) }
                asks = asks + RemoteAsk(id, key, PeerIds.cleanName(name), now)
            }
            remoteRequests.value = asks
        }
        return RemoteResult("ask", 0)
    }

    /**
     * Syncs every stored peer that has both host and port or that the relay lists; && binds before
     * ||. Each failure is ignored so the rest still sync, and the lists are published afterwards.
     */
    suspend fun syncAll() {
        val session = loadSession(false) ?: return
        sync.registerDevice(PeerIds.key(session.info.deviceId, appId))
        val relayed = fetchRelayPeers()
        for (row in store.peers().executeAsList()) {
            if (row.host != null && row.port != null || row.box in relayed) {
                try {
                    syncWith(row.box)
                } catch (e: Throwable) {
                }
            }
        }
        publishPeers()
    }

    /** The Wi-Fi (site-local IPv4) address the server is reached at; set when the server binds. */
    @JvmField var localHost: String? = null

    /** The mode (app) this device runs in. */
    val mode: String get() = appId

    /** This device's session; the join route needs one. */
    val hostSession: PeerPass? get() = currentSession
    val cachedGroup: PeerPass? get() = currentSession

    /** Whether this device's licence is in force (the info route reports it; the core keeps it). */
    val licensed = MutableStateFlow(false)

    /** Join requests by id (the join route), guarded by [peersMutex]: the requests the UI lists ([incomingRequests]). */
    val peersMutex get() = requestGate
    @Suppress("UNCHECKED_CAST")
    val joinEntries get() = recentRequests as LinkedHashMap<String, PeerEntry>

    /** Handshakes answered here that wait for their confirm, and the confirmed ones, guarded by [mutex]. */
    val mutex = Mutex()
    /**
     * Filled by answerHello and keyed by session id.
     */
    val pendingHandshakes = HashMap<String, Pair<InboundSession, PendingHandshake>>()
    val acceptedPeers = HashMap<String, AcceptedPeer>()

    /** Box-mode pairing: the code on screen (setting "easy.code"; null: none), its key salt, the lock-out (the core's). */
    val pairingState = PairingState { store.setting("easy.code").executeAsOneOrNull() }
    val pairingSalt: ByteArray = "home-easy-pair-v1".encodeToByteArray()
    var lockout = Lockout {}
    /**
     * Throws on any use until a real completer is assigned.
     */
    var pairingClient: PairingCompleter = PairingCompleter { _, _ -> throw IllegalStateException("Koppeln ist nicht eingerichtet") }
    val peerJson get() = PeerProtocol.json
    val infoLock: Mutex get() = infoGate

    /** The folder of a file root ("recording", "download", ...) by id; null: unknown. */
    var rootResolver: (String, String) -> String? = { _, _ -> null }

    fun deviceName(): String = getPeerName()

    /** The wall clock in ms (the join and confirm routes read it). */
    fun clock(): Long = clock.invoke()

    val localDeviceId: String get() = deviceId

    fun mustStore(): AppQueries = store

    fun fromBase64(text: String): ByteArray = PeerProtocol.base64.decode(text)

    fun constantTimeEquals(a: ByteArray, b: ByteArray): Boolean = CryptoUtils.constantTimeEquals(a, b)

    suspend fun loadGroup(force: Boolean): PeerPass? = loadSession(force)

    fun notifyPeersChanged() = onStateChanged()

    suspend fun syncOnce() = syncAll()

    /** Drops stale requests and devices and publishes the lists again. */
    suspend fun refreshState() {
        publishIncoming()
        publishPending()
        publishPeers()
    }

    /**
     * Returns the first site-local IPv4 of any up, non-loopback, non-virtual interface, in
     * enumeration order. Null when none exists or listing the interfaces fails.
     */
    fun wifiAddress(): String? = runCatching {
        Collections.list(NetworkInterface.getNetworkInterfaces())
            .filter { it.isUp && !it.isLoopback && !it.isVirtual }
            .flatMap { Collections.list(it.inetAddresses).filterIsInstance<Inet4Address>() }
            .firstOrNull { it.isSiteLocalAddress }?.hostAddress
    }.getOrNull()

    /** POST /peer/v1/hello: answers the handshake and keeps it until its confirm arrives. */
    suspend fun answerHello(context: RoutingContext) {
        val call = context.call
        val hello = runCatching {
            PeerProtocol.json.decodeFromString(Hello.serializer(), call.receive<String>())
        }.getOrNull()
        val own = currentSession ?: loadSession(false)
        val secret = homeGroup
        val answer = if (hello != null && own != null && secret != null) {
            Handshake.answer(own, hello, secret, clock())
        } else {
            null
        }
        if (answer == null) {
            call.respondText("", status = HttpStatusCode.Unauthorized)
            return
        }
        val id = answer.welcome.sessionId
        val session = InboundSession(answer.info, SessionCipher(answer.sessionKey, id), clock())
        val address = call.request.local.remoteAddress
        mutex.withLock {
            pendingHandshakes[id] = session to PendingHandshake(answer.confirmKey, address, answer.info.deviceId)
        }
        call.respondText(
            PeerProtocol.json.encodeToString(Welcome.serializer(), answer.welcome),
            io.ktor.http.ContentType.Application.Json
        )
    }

    /** The file a /peer/v1/file call asks for; null when the call was refused (already answered). */
    suspend fun readFileRequest(context: RoutingContext): Triple<FileTarget, Long, FileRequest>? {
        // A null from readCall means it has already answered.
        val (session, counter, request) = readCall(context) ?: return null
        val key = PeerIds.key(session.info.deviceId, session.info.app)
        val own = currentSession ?: loadSession(false)
        // Files go to the own group and to peers that were given the media link.
        if (request.type != "file" || (session.info.group != own?.info?.group && "media" !in getGiveLinks(key))) {
            context.call.respondText("", status = HttpStatusCode.Forbidden)
            return null
        }
        // The counter and offset travel with the session, so the reply frames are encrypted under
        // the request's counter.
        return Triple(FileTarget(session, counter, request.offset), request.length, FileRequest.parse(request.file))
    }

    /**
     * Writes a file reply: frames of a 4-byte length and an encrypted part; the first part is the
     * [FileReplyHead], the others the bytes of the range.
     */
    suspend fun ByteWriteChannel.streamFile(url: FileUrl?, file: FileRequest, target: FileTarget, length: Long) {
        var index = 0
        suspend fun frame(data: ByteArray) {
            val sealed = target.session.cipher.encrypt(false, target.counter, index++, data)
            writeFully(ByteBuffer.allocate(4).putInt(sealed.size).array())
            writeFully(sealed)
        }
        fun head(response: FileReplyHead) =
            PeerProtocol.json.encodeToString(FileReplyHead.serializer(), response).encodeToByteArray()
        if (url == null) {
            frame(head(FileReplyHead(error = "Datei nicht gefunden: " + file.path)))
            return
        }
        val total = url.file.length()
        val start = target.offset.coerceIn(0L, total)
        // For example, total 1000, offset 100 and length 50 give bytes 100..149; a negative length
        // gives 100..999.
        val end = if (length < 0) total - 1 else minOf(total - 1, start + length - 1)
        frame(head(FileReplyHead(null, total, start, end)))
        RandomAccessFile(url.file, "r").use { input ->
            input.seek(start)
            var left = end - start + 1
            val buffer = ByteArray(FILE_CHUNK)
            while (left > 0) {
                val read = input.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
                if (read < 0) break
                frame(buffer.copyOf(read))
                left -= read
            }
        }
    }

    /** Reads a file reply (see [streamFile]); [onHead] gets total size, first and last byte. */
    suspend fun receiveFile(
        channel: ByteReadChannel,
        buffer: GrowableBuffer,
        connection: PeerConnection,
        counter: Long,
        progress: (Long) -> Unit,
        sink: suspend (ByteArray) -> Unit,
        onHead: suspend (Long, Long, Long) -> Unit = { _, _, _ -> }
    ) {
        // Reads the response in 64 KiB pieces and hands each non-empty piece to the FrameForwarder
        // along with the connection and counter. The forwarding lambda passes bytes to sink, then
        // reports the cumulative count. A read of -1 ends the loop.
        var received = 0L
        val forwarder = FrameForwarder(buffer, connection, counter, Ref.IntRef(), Ref.BooleanRef(), onHead) { bytes ->
            sink(bytes)
            received += bytes.size
            progress(received)
        }
        val chunk = ByteArray(65536)
        while (true) {
            val read = channel.readAvailable(chunk, 0, chunk.size)
            if (read < 0) break
            if (read > 0) forwarder.invoke(chunk, read)
        }
    }

    /** Fetches one range of a peer's file for the media route ([end] -1: to the end). */
    suspend fun handleRequest(
        box: String,
        kind: String,
        id: Long,
        path: String,
        offset: Long,
        end: Long,
        onHead: (Triple<Long, Long, Long>) -> Any?,
        onChunk: suspend (ByteArray) -> Unit
    ) {
        val connection = connect(box) ?: throw PeerException(null)
        val counter = connection.nextCounter()
        val request = PeerRequest("file", file = "$kind/$id/$path", offset = offset, length = if (end < 0) -1 else end - offset + 1)
        val body = connection.cipher.encrypt(
            true,
            counter,
            0,
            PeerProtocol.json.encodeToString(PeerRequest.serializer(), request).encodeToByteArray()
        )
        val status = http.post(connection.baseUrl + "/peer/v1/file" + connection.query, body, connection.headers(counter)) { channel ->
            receiveFile(channel, GrowableBuffer(FILE_CHUNK + 1024), connection, counter, {}, onChunk) { total, start, last ->
                onHead(Triple(total, start, last))
            }
        }
        if (status != 200) {
            sessionCache.remove(box)
            throw PeerException("Status $status", 0)
        }
    }

    suspend fun postMessage(url: String, body: String, headers: Map<String, String>): String? = postJson(url, body, headers)

    /** This device's long-term key pair. */
    fun keyPair(): Crypto.KeyPair = loadOrCreateKeys().let { (privateKey, publicKey) -> Crypto.KeyPair(publicKey, privateKey) }

    suspend fun helloPeer(
        key: String,
        url: String,
        headers: Map<String, String>,
        host: String?,
        port: Int?,
        query: String
    ): PeerConnection? = handshake(key, url, headers, host, port, query)

    companion object {
        // The only link kinds kept in both the given and received link settings.
        @JvmField
        val allowedKinds = setOf("media", "remote")

        /** Turns the LAN search on and starts it once it is due (SuspendTask kind 7). */
        @JvmStatic
        suspend fun triggerSearch(manager: PeerManager) {
            manager.searchEnabled = true
            manager.maybeStartDiscovery()
        }

        @JvmStatic
        suspend fun openPort(manager: PeerManager, port: Int) = manager.startServer(port)

        @JvmStatic
        suspend fun pruneRecent(manager: PeerManager) = manager.publishIncoming()

        @JvmStatic
        suspend fun receiveHello(manager: PeerManager, context: RoutingContext) = manager.readCall(context)

        // 256 KiB: the largest plain chunk per file frame, also used to size receive buffers.
        private const val FILE_CHUNK = 262144
    }
}

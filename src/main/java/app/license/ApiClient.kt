/*
 * Builds the whole app core when constructed: the application Context, a coroutine scope for the
 * life of the process, a clock and the database, then the network, licence, peer, recording and
 * crash services, each wired to those declared before it. Property initializers run top to bottom,
 * so eager calls may only use fields above them; lambdas that read later fields such as peers must
 * not run before construction ends. start launches the long-running jobs once. updateSource
 * reloads a source, stores it, imports its EPG and rebuilds channels through refreshChannels. Work
 * goes to Dispatchers.IO through execute, and each finished change bumps counter.
 */
package app.license

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.bridge.DispatchHolder
import app.bridge.PeerHooks
import app.bridge.PeerNotifier
import app.channels.ChannelClassifier
import app.db.ParameterizedQuery
import app.discovery.ClientRequest
import app.store.QueryCallbacks
import app.store.StreamInOrder
import app.sync.tasks.ContentFilter
import app.sync.tasks.TaskDispatcher
import app.text.TextNormalizer
import app.store.SourceRow
import app.xtream.sync.ArchivePodcastLoader
import app.data.AppDatabase
import app.discovery.DiscoveryCoroutine
import app.discovery.SearchCoroutine
import app.discovery.ServerDiscovery
import app.easy.EasyStore
import app.home.HomeClient
import app.net.HttpTransport
import app.notify.RowCache
import app.peer.PairingCompleter
import app.model.SourceContent
import app.sellelio.ListingClient
import app.sellelio.SellelioListing
import app.store.TmdbMatchRow
import app.store.TvSourceQuery
import app.xtream.login.XtreamLogin
import util.IdGenerator
import xmltv.EpgImport
import app.peer.PeerManager
import app.iptv.SuspendTask
import app.peer.PeerClient
import app.peer.PeerServer
import app.peer.RelayPeerClient
import app.profiles.ProfileStore
import app.recording.MediaItemParser
import app.recording.RecordingRepository
import app.settings.Settings
import app.sync.SettingsSync
import config.LicenseClient
import config.RemoteConfig
import app.relay.RelayClient
import crash.CrashReport
import crash.CrashReportStore
import crash.PendingSendAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.store.RowMapper
import app.store.SettingQuery
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/** The Kotlin search/refresh helpers of SearchCoroutine.kt know the core object by this name. */
typealias HomeModel = ApiClient

/**
 * The app's core object: creates the database and every service on it, wires them together and
 * starts the background jobs. Made once by AppBootstrap.createApiClient.
 */
class ApiClient(context: Context) {

    /**
     * The application context keeps the core from holding an Activity for the life of the process;
     * the given context is used only when applicationContext is null.
     */
    @JvmField val context: Context = context.applicationContext ?: context

    /** The scope of every job of the core; it lives as long as the process. */
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Wall clock in ms: Java calls now() or d(), Kotlin code invokes it. */
    @JvmField val clock: Clock = Clock()
    /**
     * ticker is the same Clock instance as clock, so both names read one time source.
     */
    @JvmField val ticker: Clock = clock

    @JvmField val database: AppDatabase = AppDatabase(this.context)
    /**
     * storage and database are one object, so transactions opened through either name share the
     * same connection state.
     */
    @JvmField val storage: AppDatabase = database

    /** Change ticks: each increment tells the UI that data changed (HomeLoader case 12). */
    @JvmField val counter: MutableStateFlow<Long> = MutableStateFlow(0L)
    /**
     * Exposes counter as a read-only Flow; writes must go through counter itself.
     */
    @JvmField val dispatcher: Flow<Long> = counter

    /** Events from other devices (remote commands); never ends. */
    val updates: kotlinx.coroutines.flow.SharedFlow<Any?> get() = peers.remoteEvents

    /** "easy": this build is the box-mode app (its activity lives in the easy package). */
    @JvmField val mode: String = "easy"

    /**
     * One DispatchHolder is shared by the transport, relay, peers, recordings, media parser and
     * every loader in load and loadEpg.
     */
    @JvmField val dispatch: DispatchHolder = DispatchHolder()

    /**
     * Seeded once from clock.now() at construction, so ids rise from that instant rather than from
     * zero.
     */
    @JvmField val ids: Ids = Ids(clock.now())

    @JvmField val cache: RowCache = RowCache(this.context)
    /**
     * notifier is the same RowCache as cache, not a second cache.
     */
    @JvmField val notifier: RowCache = cache

    @JvmField val profiles: ProfileStore = ProfileStore(database)

    /**
     * The lambda reads the database store each time Settings calls it with a key.
     */
    private val settings: Settings = Settings { key -> database.store.entry(key).value() }

    /** The bearer token of the app server: this installation's, from the sign-in service. */
    private val tokens: TokenProvider = signin.SignIn { HomeLoader(this, 15).d() as String }

    /** Server requests of the app server (base URL from setting "server.url"). */
    @JvmField val discovery: ServerDiscovery? =
        ServerDiscovery(HttpTransport(dispatch), settings, SessionStore(), profiles, tokens)

    /**
     * discovery is assigned just above, so the !! holds here; the later homeClient!! calls rely on
     * this line having run during construction.
     */
    @JvmField val homeClient: HomeClient? = HomeClient(database, discovery!!, settings, tokens)

    /**
     * A getter, so every read goes back to settings.serverUrl; a changed server URL takes effect
     * on the next use instead of being fixed at construction.
     */
    val baseUrl: String get() = settings.serverUrl

    /**
     * HomeLoader kind 15 is read eagerly here, during construction, so whatever it needs must
     * already be initialized above; its result is cast to String and becomes the device id.
     */
    @JvmField val device: DeviceProfile = DeviceProfile(HomeLoader(this, 15).d() as String, "")

    /**
     * The licence client is keyed by the device id, which is why device is declared first.
     */
    @JvmField val remote: RemoteConfig? = RemoteConfig(LicenseClient(discovery!!, device.id))

    /**
     * The clock goes in as a lambda, so each licence check reads the current time rather than the
     * construction time.
     */
    @JvmField val license: LicenseManager =
        LicenseManager(database, remote, device, { clock.now() }, SettingsLoader(5, null, this))
    /**
     * licensing and license are one LicenseManager.
     */
    @JvmField val licensing: LicenseManager = license

    /**
     * Built before peers because PeerManager takes syncSettings as a constructor argument.
     */
    @JvmField val syncSettings: SettingsSync = SettingsSync(
        database, clock, profiles, DownloadGroupLambda(this, 1), DownloadGroupLambda(this, 2), HomeLoader(this, 12)
    )

    /**
     * One HomeLoader instance serves as the relay switch for both the relay and the peers; each
     * call to d() is cast to Boolean.
     */
    private val relayOn = HomeLoader(this, 13)

    /**
     * The port lambda reads peers, which is declared below, so RelayPeerClient must not call it
     * before construction completes or it would find peers unset.
     */
    @JvmField val relay: RelayPeerClient =
        RelayPeerClient(dispatch, homeClient!!, { peers.localPort }, { relayOn.d() as Boolean }, scope)

    /** The peer group: passes from the home server, checked with its key (setting "server.passKey", base64). */
    @JvmField val peers: PeerManager = PeerManager(
        database, dispatch, { clock.now() }, syncSettings,
        { homeClient!!.fetchPass(HomeLoader(this, 5).d() as String, mode) }, { HomeLoader(this, 11).d() },
        settings.get("server.passKey")?.let { app.peer.PeerProtocol.base64.decode(it) },
        device.id, Build.MODEL ?: "", "", { emptyList() }, PeerHooks(), { HomeLoader(this, 12).d() },
        { emptyList() }, { emptyList() }, RelayClient(homeClient!!, discovery!!), { relayOn.d() as Boolean }, mode,
        { HomeLoader(this, 12).d() }, PeerNotifier(), { HomeLoader(this, 12).d() }, { HomeLoader(this, 12).d() },
        true
    )

    /** Runs the periodic peer sync (SettingsLoader kind 3). */
    @JvmField val syncService: PeerManager = peers

    /** LAN discovery of other devices; PeerManager searches with it. */
    @JvmField val lan: ServerDiscovery = ServerDiscovery(this.context)

    /**
     * One background scope is shared by the recording repository, the media parser and the crash
     * report store.
     */
    private val background = ea.BackgroundScope()

    @JvmField val recordingRepository: RecordingRepository = RecordingRepository(
        database, dispatch, { clock.now() }, background, LambdaAdapter(0, this), HomeLoader(this, 9),
        DispatchFunction(0, this), LambdaAdapter(0, this)
    )

    @JvmField val mediaParser: MediaItemParser = MediaItemParser(
        database, dispatch, HomeLoader(this, 7), background, LambdaAdapter(0, this), SettingsLoader(2, null, this),
        HomeLoader(this, 0), DownloadGroupLambda(this, 0), SearchCoroutine(this, null, 2), SettingsLoader(1, null, this)
    )

    /**
     * EasyStore receives the kind 15 loader object itself, whereas device above read its value
     * once at construction.
     */
    @JvmField val easy: EasyStore = EasyStore(database, HomeLoader(this, 15), clock)

    @JvmField val crashReports: CrashReportStore =
        CrashReportStore(database, homeClient, device, { clock.now() }, background)

    /**
     * Scheduler is an inner class, so it reaches scope and recordingRepository; ApiClient.start is
     * what triggers it.
     */
    @JvmField val scheduler: Scheduler = Scheduler()

    /** The podcast directory of the app server. */
    @JvmField val directory: StateFlow<Directory?> = MutableStateFlow(Directory(discovery!!))

    /**
     * Library and Sync are inner classes tied to this instance, so they use its database and
     * peers.
     */
    @JvmField val library: Library = Library()
    @JvmField val sync: Sync = Sync()

    /** Pairing with the app server by a code or a token (LicenseFetchLambda); a pairing joins the group. */
    @JvmField val pairing: PairingController = PairingController(
        PairingClient(discovery!!) { device -> database.store.putString("home.device", device) },
        Synchronizer { peers.join() }, license
    )

    /** The folder of a recording or download by id (SwitchFunction mode 0). */
    private val roots = SwitchFunction(2, this, ApiClient::class.java, "rootOf", "rootOf(Ljava/lang/String;J)Ljava/lang/String;", 0, 0, 0)

    /**
     * Runs after every property above is set, so peers, lan, roots and pairing all exist before
     * these hooks are installed.
     */
    init {
        peers.discovery = lan
        // A non-numeric id gives null instead of throwing, e.g. "42" asks roots for id 42, while
        // "abc" resolves to null.
        peers.rootResolver = { kind, id -> id.toLongOrNull()?.let { roots.E(kind, it) as String? } }
        peers.lockout = app.peer.Lockout { HomeLoader(this, 1).d() }
        // Box-mode pairing: the phone sends how to pair ("token" redeems a token, else a code) and the value.
        peers.pairingClient = PairingCompleter { how, value ->
            when (val result = LicenseFetchLambda(pairing, value, if (how == "token") 1 else 0).invoke()) {
                is PairingResult -> result.code
                else -> result as String? ?: PairingResult.UNKNOWN_CODE.code
            }
        }
    }

    /** The app's name as the launcher shows it. */
    fun getAppLabel(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * Reports false when there is no ConnectivityManager, no active network, or no capabilities
     * for it.
     */
    fun isOnMobileData(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Only cellular without Wi-Fi counts, so a network carrying both transports reports false.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
            !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /** Row mapper of the programme query (DispatchFunction case 0 references it). */
    fun toProgramme(
        start: Long,
        stop: Long,
        title: String,
        subtitle: String?,
        description: String?,
        category: String?,
    ): Programme = Programme(start, stop, title, subtitle, description, category)

    /** Runs a suspend block (a Function1 taking the continuation) on the database dispatcher. */
    suspend fun fetch(block: Any): Any? {
        // The unchecked cast works because a suspend () -> Any? is a Function1 of its continuation
        // at run time; any other object fails when execute invokes it.
        @Suppress("UNCHECKED_CAST")
        return execute(block as suspend () -> Any?)
    }

    /** The context the import and EPG code writes through. */
    @JvmField val importContext: ClientRequest = ClientRequest(this)

    /**
     * Refreshes one source: loads its list again and stores the content in one transaction; the
     * source row gets the refresh time, or the error text when the load fails. Then [onDone].
     */
    suspend fun updateSource(id: Long, onDone: () -> Unit) {
        // Loads every source and picks the id in memory; an unknown id returns from updateSource
        // at once, skipping the counter bump and onDone.
        val source = execute {
            database.queries.allSources().executeAsList().map { it as SourceRow }.firstOrNull { it.id == id }
        } ?: return
        // A source with an empty url is skipped unless it is a library source, but it still bumps
        // counter and runs onDone below.
        if (source.url.isNotEmpty() || source.kind == KIND_LIBRARY) {
            val driver = database.queries.driver
            try {
                // load is not wrapped in execute; only the database writes below are moved onto
                // the IO dispatcher.
                val content = load(source)
                // The content transaction and the refreshed_at update share one execute block, and
                // the UPDATE runs only after the transaction returns, so a failure in the
                // transaction leaves the old timestamp and goes to the error branch.
                execute {
                    database.transaction {
                        SourceSyncTask(importContext, id, content, MatchIndex(emptyList<TmdbMatchRow>()), LinkedHashMap<Any?, Any?>(), 1).invoke(this)
                    }
                    // The trailing 2 is the parameter count, and the binders number those
                    // parameters from 0.
                    driver.execute(null, "UPDATE source SET refreshed_at = ?, last_error = NULL WHERE id = ?", 2) {
                        bindLong(0, clock.now())
                        bindLong(1, id)
                    }
                }
                // EPG import follows the stored content and gets the EPG URLs that the loaded list
                // declared.
                loadEpg(source, content.epgUrls)
                // Channels are rebuilt only on this success path; a failed load leaves the channel
                // table as it was.
                execute { refreshChannels(id) }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Cancellation is rethrown, so a cancelled refresh is never written to last_error.
                throw e
            } catch (e: Exception) {
                execute {
                    driver.execute(null, "UPDATE source SET last_error = ? WHERE id = ?", 2) {
                        // Falls back to toString when the exception has no message, so the error
                        // branch always writes a non-null last_error.
                        bindString(0, e.message ?: e.toString())
                        bindLong(1, id)
                    }
                }
            }
            // Runs after either outcome, so listeners on the source table re-query after every
            // refresh attempt.
            database.queries.notifyQueries(SOURCE_NOTIFY_ID) { emit -> emit("source") }
        }
        // Bumped for every source that was found, even when nothing was loaded, so the UI reloads
        // after each such call.
        counter.value = counter.value + 1
        onDone()
    }

    /** The content of a source by its kind: an Xtream account, the media library, a podcast feed, else a list URL. */
    private suspend fun load(source: SourceRow): SourceContent = when (source.kind) {
        KIND_XTREAM -> dispatch.fetchLiveData(
            XtreamLogin(source.url.trimEnd('/'), source.username ?: "", source.password ?: ""), z6.g_2 { _, _ -> Unit })
        // Reads baseUrl at call time, so a changed server URL applies on the next refresh;
        // progress reports are discarded.
        KIND_LIBRARY -> SellelioListing(ListingClient(dispatch, baseUrl), IdGenerator { clock.now() },
            SettingsLoader(4, null, this)).loadListings(ActionDispatcher { _, _ -> })
        // A podcast source yields at most one podcast, and listOfNotNull turns a null load into an
        // empty list.
        KIND_PODCAST -> SourceContent(podcasts = listOfNotNull(
            ArchivePodcastLoader(dispatch, source.userAgent).loadArchivePodcast(source.url, source.name)))
        else -> ArchivePodcastLoader(dispatch, source.userAgent).loadChannelList(source.url, source.name, null, null)
    }

    /**
     * EPG import of the source's `epg_url`, else of the list's `url-tvg`; then the streams get their EPG ids.
     * A failed EPG load leaves the old programmes.
     */
    private suspend fun loadEpg(source: SourceRow, listUrls: List<String>) {
        // A non-blank epg_url wins and is split on commas, e.g. "a.xml, b.xml" gives two trimmed
        // URLs; a null or blank one falls back to the list's URLs.
        val urls = source.epgUrl?.takeIf { it.isNotBlank() }?.split(',')?.map { it.trim() } ?: listUrls
        // With no URL at all, nothing is imported and the streams keep their current EPG ids.
        if (urls.isEmpty()) return
        for (url in urls) {
            // Each URL is tried on its own, and a failure skips just that URL, so one bad guide
            // does not stop the rest; cancellation is still rethrown.
            runCatching { EpgImport(dispatch, importContext).import(source.id, url, source.userAgent, clock.now()) }
                .onFailure { if (it is kotlinx.coroutines.CancellationException) throw it }
        }
        // The id mapping runs even when every import failed, using whatever rows the query finds.
        execute {
            val ids = HashSet<Any?>()
            val byLowerCase = HashMap<Any?, Any?>()
            val byChannelKey = HashMap<Any?, Any?>()
            // Each row becomes a pair built from its columns 0 and 1.
            val rows = TvSourceQuery(database.queries, source.id, { row: Any? -> (row as s2.a_2).getString(0) to row.getString(1) }, 3)
            for ((xmlId, name) in rows.executeAsList() as List<Pair<String?, String?>>) {
                // Rows without an id are skipped; a row with an id but no name still enters the
                // exact and lower-case maps.
                if (xmlId == null) continue
                ids.add(xmlId)
                // putIfAbsent keeps the first id seen for each lower-cased form, e.g. "Ch1.uk"
                // then "ch1.uk" both map from "ch1.uk" to "Ch1.uk".
                byLowerCase.putIfAbsent(xmlId.lowercase(Locale.ROOT), xmlId)
                // Names are matched by NameNormalizer.channelKey, and again the first row wins.
                if (name != null) byChannelKey.putIfAbsent(NameNormalizer.channelKey(name), xmlId)
            }
            database.transaction { SourceSyncTask(importContext, source.id, ids, byLowerCase, byChannelKey, 0).invoke(this) }
        }
    }

    /**
     * After a change of the sources (a refresh of [sourceId] or its delete): the channel table from the
     * enabled sources' streams and its numbers, the podcast de-dup of the source and the hidden flags.
     */
    fun refreshChannels(sourceId: Long) {
        // Keyed by channel key in arrival order, so the first stream of a channel gives it its
        // name and its place.
        val channels = LinkedHashMap<Any?, Any?>()
        val names = LinkedHashMap<Any?, Any?>()
        val rules = ChannelClassifier.rules
        // Streams come only from enabled sources, ordered by source position, source id and stream
        // position; that order decides which stream wins in the merges below.
        val streams = ParameterizedQuery(STREAMS_QUERY_ID, arrayOf("stream", "source"), database.queries.driver, "streamsInOrder",
            "SELECT s.channel_key, s.name, s.logo, s.country, s.source_id, s.epg_id, s.adult, s.tvg_id, s.group_title, s.lang, " +
                "s.tag, s.audio, s.genres, s.url, s.sort_area, s.sort_categories, s.sort_genres, NULL FROM stream s " +
                "JOIN source src ON src.id = s.source_id WHERE src.enabled = 1 ORDER BY src.position, src.id, s.position",
            QueryCallbacks(29)).executeAsList()
        for (stream in streams as List<StreamInOrder>) {
            // The cast to ChannelInput holds because this map is only ever filled by this
            // getOrPut.
            val input = channels.getOrPut(stream.channelKey) { ChannelInput(stream.channelKey, stream.name) } as ChannelInput
            // First non-null wins for logo, country, lang and tag, so the value from the
            // higher-placed source sticks.
            input.logo = input.logo ?: stream.logo
            input.country = input.country ?: stream.country
            // epgId and epgSourceId are set together from the same stream, so the id always
            // belongs to the recorded source.
            if (input.epgId == null && stream.epgId != null) {
                input.epgId = stream.epgId
                input.epgSourceId = stream.sourceId
            }
            input.lang = input.lang ?: stream.lang
            input.tag = input.tag ?: stream.tag
            // Adult, radio and non-stop flags are sticky: a single flagged stream marks the whole
            // channel.
            input.isAdult = input.isAdult || stream.adult == 1L
            input.isRadio = input.isRadio || stream.audio == 1L
            // Non-stop channels by the keywords of their names or the address of their streams.
            input.isNonstop = input.isNonstop || (rules.urlPattern as Regex).containsMatchIn(stream.url) ||
                rules.nonstopKeywords.any { TextNormalizer.containsTerm(TextNormalizer.normalize(stream.name), it as String) }
            // Genres are split on commas without trimming, e.g. "news, sport" adds "news" and "
            // sport".
            stream.genres?.let { input.tags.addAll(it.split(',')) }
            input.groups.add(stream.groupTitle)
            // Counts every stream merged into the channel, including duplicates from different
            // sources.
            input.streamCount++
            (names.getOrPut(stream.channelKey) { ArrayList<String>() } as ArrayList<String>).add(stream.name)
        }
        // Both refresher passes share one transaction, so channel rows and their names commit or
        // roll back together.
        database.transaction {
            ChannelRefresher(LinkedHashMap<Any?, Any?>(), this@ApiClient, channels).a(null)
            ChannelRefresher(this@ApiClient, names, LinkedHashMap<Any?, Any?>()).a(null)
        }
        // Numbering runs between the two transactions, after the channel rows are committed.
        ChannelNumbering(database).renumberChannels()
        // The per-source and hidden-flag passes run in their own transaction, after numbering.
        database.transaction {
            TaskDispatcher(2, importContext, sourceId).invoke(null)
            TaskDispatcher(3, TextResolver(database), ContentFilter(database)).invoke(null)
        }
    }

    /** Starts the jobs that run for the life of the app; later calls do nothing. */
    fun start() {
        // compareAndSet lets only the first call through; repeated or concurrent calls return
        // here.
        if (!started.compareAndSet(false, true)) return
        // scope uses a SupervisorJob, so a failure in one launched job does not cancel the others.
        scope.launch(block = DiscoveryCoroutine(PeerServer(peers, PeerClient(peers, scope)), lan, null, 12) as suspend CoroutineScope.() -> Unit)
        scope.launch { relay.keepAuthorized() }
        scope.launch(block = SuspendTask(7, peers) as suspend CoroutineScope.() -> Unit)
        // The licence refresh runs alongside the other jobs; start does not wait for it.
        scope.launch { refresh(this@ApiClient) }
        scope.launch {
            // Sent reports leave the pending list; the others stay for the next start.
            val unsent = crashReports.loadPending().filterNot { crashReports.sendPending(crashReports, it) }
            // The stored pending list is replaced by the unsent reports only; when every send
            // succeeds, an empty list is written.
            database.queries.putSetting("crash.pending", crashReports.json.encodeToString(ListSerializer(CrashReport.serializer()), unsent))
        }
        // A crash is reported (or kept pending) before the previous handler ends the process.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // The new handler wraps the one installed before it and passes each error on afterwards.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            runCatching {
                val report = CrashReport.of(error, clock.now(), null, device.id)
                // runBlocking keeps the crashing thread waiting until the report is handled, and
                // runCatching stops a failure in reporting from hiding the original error.
                runBlocking(Dispatchers.IO) { PendingSendAction(crashReports, report, report.key).invoke(this) }
            }
            // Called even when reporting failed; a null previous handler means nothing further
            // runs here.
            previous?.uncaughtException(thread, error)
        }
        // Scheduler has its own guard, so starting it more than once has no extra effect.
        scheduler.start()
    }

    /**
     * Declared after start but initialized during construction like every property, so it is ready
     * before start can be called.
     */
    private val started = AtomicBoolean(false)

    /** Milliseconds since the epoch; the same object is a Function0 for the Java callers. */
    class Clock : z6.a_2 {
        // Wall-clock time, so values can jump when the device clock is changed.
        fun now(): Long = System.currentTimeMillis()

        // d returns the same value as now(), boxed as Any.
        override fun d(): Any = now()
    }

    /** Fallback ids (e.g. of notifications), rising from the start time. */
    class Ids(start: Long) {
        private val last = AtomicLong(start)

        /**
         * Atomic, so concurrent callers get distinct ids; seeded at 1000, the calls return 1001,
         * 1002 and so on.
         */
        fun next(): Long = last.incrementAndGet()
    }

    /** Starts the recording schedule: rows left "recording" are settled once at start. */
    inner class Scheduler {
        private val running = AtomicBoolean(false)

        fun start() {
            // A second start finds running already set and returns without launching again.
            if (!running.compareAndSet(false, true)) return
            // Launched in the core scope and not awaited, so start returns before the recordings
            // are loaded.
            scope.launch { recordingRepository.loadRecordings() }
        }
    }

    /** Podcasts of the library by key (the podcastByKey row), for the search helpers. */
    inner class Library {
        /**
         * Runs the query on IO; a key with no row gives null, and executeAsOneOrNull throws if
         * more than one row matches.
         */
        suspend fun resolve(key: String): Any? =
            execute { SettingQuery(database.queries, key, RowMapper(20), 2).executeAsOneOrNull() }
    }

    /** Search in the podcast directory of the app server. */
    class Directory(private val server: ServerDiscovery) {
        /**
         * ignoreUnknownKeys lets replies carry fields that SearchReply lacks without failing to
         * decode.
         */
        private val json = Json { ignoreUnknownKeys = true }

        suspend fun search(query: String, language: String, sort: String, limit: Int): SearchReply? {
            val body = json.encodeToString(
                DirectoryQuery.Companion.serializer(),
                DirectoryQuery(127, null, language, null, query, sort, 0, 0),
            )
            val reply = server.fetch("/api/v1/podcasts/browse", body, null)
            // A body that fails to parse gives null instead of an exception. take trims results on
            // this side, e.g. 30 hits with limit 10 keep the first 10, a null list stays null, and
            // a negative limit makes take throw.
            return runCatching { json.decodeFromString(SearchReply.serializer(), reply) }.getOrNull()
                ?.let { it.copy(results = it.results?.take(limit)) }
        }
    }

    /**
     * Every field has a default, so a reply without results decodes with a null list.
     */
    @Serializable
    data class SearchReply(val results: List<SearchHit>? = null)

    /**
     * A missing title, feedUrl or artworkUrl decodes as an empty string, not null, and missing
     * categories as an empty list.
     */
    @Serializable
    data class SearchHit(
        val id: String? = null,
        val title: String = "",
        val author: String? = null,
        val description: String? = null,
        val feedUrl: String = "",
        val artworkUrl: String = "",
        val categories: List<String> = emptyList(),
    )

    /** Quiet refresh of the peer sync for the search helpers. */
    inner class Sync {
        suspend fun refresh() {
            // Delegates to one peers.syncOnce call and returns when that sync returns.
            peers.syncOnce()
        }
    }

    companion object {
        /**
         * Fixed identifiers passed to notifyQueries and ParameterizedQuery, so the notify and the
         * streams query use the same keys on every run.
         */
        private const val SOURCE_NOTIFY_ID = 1_366_920_114
        private const val STREAMS_QUERY_ID = 1_893_431_052

        /** Source kinds with their own import; every other kind is a list URL (M3U, PLS, XSPF, RSS, OPML, radio JSON). */
        const val KIND_XTREAM = "xtream"
        const val KIND_LIBRARY = "library"
        const val KIND_PODCAST = "podcast"

        /** Runs [block] on the IO dispatcher (the database and network dispatcher). */
        @JvmStatic
        suspend fun <T> execute(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

        /** Checks the licence again and tells the UI; the new status is the result. */
        @JvmStatic
        suspend fun refresh(api: ApiClient): LicenseStatus {
            // The status decides the peers' licensed flag: only LICENSED sets it true, and every
            // other state clears it.
            val status = api.license.checkLicense()
            api.peers.licensed.value = status.state == LicenseState.LICENSED
            // Bumped even when the status did not change, so the UI always re-reads after a check.
            api.counter.value = api.counter.value + 1
            return status
        }

        /** Runs [task] and gives null instead of an exception (cancellation still ends it). */
        @JvmStatic
        suspend fun guarded(task: OpenTask): Any? = try {
            // The task is invoked with its own model's scope as the argument, not the caller's
            // scope.
            task.invoke(task.model.scope)
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown so a cancelled caller still stops; every other Exception
            // becomes null.
            throw e
        } catch (e: Exception) {
            null
        }

        /** Re-entered only by the frame RetryContinuation; the body of this call is not in the code. */
        @JvmStatic
        suspend fun retry(api: ApiClient, key: String?, token: String?): Any? =
            throw UnsupportedOperationException("retry")

        /** Re-entered only by the frame SuspendListState; the body of this call is not in the code. */
        @JvmStatic
        suspend fun loadList(api: ApiClient): List<Any?> = throw UnsupportedOperationException("loadList")

        /** Byte size as text, e.g. "1.5 MB". */
        @JvmStatic
        fun formatBytes(bytes: Long): String {
            // Below 1024 the count is printed whole, e.g. 512 gives "512 B".
            if (bytes < 1024L) return "$bytes B"
            val units = arrayOf("KB", "MB", "GB", "TB")
            var value = bytes / 1024.0
            var unit = 0
            // Divides until under 1024 or at TB, e.g. 1572864 is 1536.0 KB, then 1.5 MB; anything
            // larger stays in TB, such as "2048.0 TB".
            while (value >= 1024.0 && unit < units.size - 1) {
                value /= 1024.0
                unit++
            }
            // Locale.ROOT keeps a dot as the decimal separator whatever the device locale.
            return String.format(Locale.ROOT, "%.1f %s", value, units[unit])
        }

        /**
         * Another name for formatBytes, giving the same text.
         */
        @JvmStatic
        fun formatSize(bytes: Long): String = formatBytes(bytes)
    }
}

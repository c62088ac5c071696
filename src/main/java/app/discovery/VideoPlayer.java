/*
 * Wraps a media player behind a Flutter texture and streams its state to Dart over an event
 * channel named "easy/player/<textureId>". The constructor sets the HTTP request headers, builds
 * the player and gives it a single media item (plus at most one subtitle). It then prepares the
 * player, installs the stream handler and posts progressRunnable on the main-thread handler. The
 * overridden o.k0_2 methods turn metadata, video size, errors, tracks, state and cues into maps
 * and pass them to sendEvent. sendEvent queues those maps in pendingEvents while eventSink is
 * null. The surface callbacks detach and reattach the player's output and record this in
 * surfaceDetached.
 */
package app.discovery;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import h0.k1_2;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import o.b1_2;
import o.s0_2;
import o.t0;
import o.x0_2;
import o.y0_2;
import o.z0_2;

import v.a1_2;
import v.c1_2;
import v.g1_2;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

public final class VideoPlayer implements o.k0_2, TextureRegistry.SurfaceProducer.Callback {

    public final v.c0_2 player;

    public final TextureRegistry.SurfaceProducer surfaceProducer;

    /**
     * Null means no subtitle item is attached to the media item.
     */
    public final String subtitleUrl;

    /**
     * Taken from the surface producer; it also makes the event channel name unique per player.
     */
    public final long textureId;

    public final EventChannel eventChannel;
    /**
     * While this is null, sendEvent stores maps in pendingEvents instead of delivering them.
     */
    public EventChannel.EventSink eventSink;
    /**
     * sendEvent only appends to this list; each entry is a map that already holds its "event" key.
     */
    public final ArrayList pendingEvents;

    /**
     * Bound to the main looper; the constructor's last step posts progressRunnable here.
     */
    public final Handler handler;
    public final TaskRunner progressRunnable;

    /**
     * Invoked from E after the state event has been sent.
     */
    public final kotlin.jvm.functions.Function0 onUpdate;
    public boolean disposed;
    /**
     * Starts true because no surface is attached yet; only the constructor's surface check and
     * onSurfaceAvailable set it false.
     */
    public boolean surfaceDetached;

    public VideoPlayer(
        Context androidContext,
        TextureRegistry.SurfaceProducer surfaceProducer,
        BinaryMessenger messenger,
        String videoUrl,
        Map headers,
        boolean hls,
        boolean progressive,
        String subtitleUrl,
        String subtitleLang,
        boolean forceLowestBitrate,
        kotlin.jvm.functions.Function0 onUpdate
    ) {
        // Throws NullPointerException for a null messenger before any field is assigned.
        messenger.getClass();

        this.surfaceProducer = surfaceProducer;
        this.subtitleUrl = subtitleUrl;
        this.onUpdate = onUpdate;

        textureId = surfaceProducer.id();
        eventChannel = new EventChannel(messenger, "easy/player/" + textureId);
        pendingEvents = new ArrayList();

        Looper looper = Looper.getMainLooper();
        handler = new Handler(looper);
        surfaceDetached = true;
        progressRunnable = new TaskRunner(0, this);

        k1.e_2 httpConfig = new k1.e_2(1);
        httpConfig.l = true;
        httpConfig.j = 20000;
        httpConfig.k = 20000;

        // The User-Agent header is passed to the HTTP factory separately below.
        Map requestHeaders = new LinkedHashMap();
        // Copies every header except User-Agent into requestHeaders; the LinkedHashMap keeps the
        // caller's order.
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            if (!v9.x_2.U((String) entry.getKey(), "User-Agent", true)) {
                requestHeaders.put(entry.getKey(), entry.getValue());
            }
        }
        k1.i_2 requestProperties = (k1.i_2) httpConfig.m;
        // Clearing and refilling under the holder's lock makes requestHeaders replace any earlier
        // properties instead of merging with them.
        synchronized (requestProperties) {
            requestProperties.l = null;
            ((HashMap) requestProperties.k).clear();
            ((HashMap) requestProperties.k).putAll(requestHeaders);
        }

        // Finds the first User-Agent entry. next is reset to null on each pass, so an exhausted
        // iterator leaves entry2 null and httpConfig.n untouched.
        Iterator iterator = headers.entrySet().iterator();
        Object next;
        while (true) {
            next = null;
            if (!iterator.hasNext()) {
                break;
            }
            next = iterator.next();
            if (v9.x_2.U((String) ((Map.Entry) next).getKey(), "User-Agent", true)) {
                break;
            }
        }
        Map.Entry entry2 = (Map.Entry) next;
        if (entry2 != null) {
            httpConfig.n = (String) entry2.getValue();
        }

        v.j_2 playerBuilder = new v.j_2(androidContext);

        k1.i_2 dispatchHolder = new k1.i_2(androidContext, 21);
        p0.k_2 extractorsFactory = new p0.k_2();
        h0.s_2 mediaSourceFactory = new h0.s_2(dispatchHolder, extractorsFactory);

        // This second holder, built from httpConfig, replaces the first one as
        // mediaSourceFactory.b.
        k1.i_2 dispatchHolder2 = new k1.i_2(androidContext, httpConfig);
        mediaSourceFactory.b = dispatchHolder2;
        h0.q_2 factoryLoader = mediaSourceFactory.a;
        // The loader's two maps are cleared only when the holder really changes, so entries built
        // for the old holder are dropped.
        if (dispatchHolder2 != (k1.i_2) factoryLoader.e) {
            factoryLoader.e = dispatchHolder2;
            ((HashMap) factoryLoader.c).clear();
            ((HashMap) factoryLoader.d).clear();
        }

        // Each builder change is guarded by checkState; w is set true just before building, so any
        // later change to this builder throws IllegalStateException.
        Preconditions.checkState(!playerBuilder.w);
        playerBuilder.d = new h0.p_2(1, mediaSourceFactory);

        o.d_2 loadControlBuilder = new o.d_2(3);
        Preconditions.checkState(!playerBuilder.w);
        playerBuilder.i = loadControlBuilder;
        playerBuilder.j = true;
        Preconditions.checkState(!playerBuilder.w);
        playerBuilder.w = true;
        player = new v.c0_2(playerBuilder);

        player.E();

        // Copies the current parameters into a builder, changes them and applies the result
        // through player.x. selectTrack uses the same pattern.
        k0.k_2 params = player.j.d();
        params.getClass();
        k0.j_2 paramsBuilder = new k0.j_2(params);

        // By selectTrack's convention, b(type, true) disables a type. Type 3 is the list sent as
        // "text" in f, so text starts disabled until selectTrack enables it.
        paramsBuilder.b(3, true);
        paramsBuilder.u = forceLowestBitrate;
        player.x(new k0.k_2(paramsBuilder));

        player.n.a(this);

        PlayerErrorForwarder errorForwarder = new PlayerErrorForwarder(this);
        w.d_2 eventLogger = player.t;
        eventLogger.getClass();
        eventLogger.f.a(errorForwarder);

        // The callback is registered before asking for a surface. If getSurface returns null, the
        // player stays detached until onSurfaceAvailable runs.
        this.surfaceProducer.setCallback(this);
        Surface surface = this.surfaceProducer.getSurface();
        if (surface != null) {
            player.z(surface);
            surfaceDetached = false;
        }

        o.q_2 clippingBuilder = new o.q_2();
        new z0_2();

        List emptyList = Collections.EMPTY_LIST;
        ImmutableList subLinks = ImmutableList.of();
        o.t_2 tagSource = new o.t_2();
        o.w_2 cueSource = o.w_2.a;

        // hls=true with progressive=false gives "application/x-mpegURL"; both false leave mimeType
        // null.
        Uri videoUri = Uri.parse(videoUrl);
        // progressive is checked after hls, so a progressive source always gets "audio/x-unknown",
        // even when hls is also set.
        String mimeType = hls ? "application/x-mpegURL" : null;
        if (progressive) {
            mimeType = "audio/x-unknown";
        }

        // Builds a single subtitle entry from subtitleUrl and subtitleLang when a URL is given.
        String subUrl = this.subtitleUrl;
        if (subUrl != null) {
            Uri subUri = Uri.parse(subUrl);
            o.ConfigHolder subBuilder = new o.ConfigHolder(13);
            subBuilder.k = subUri;
            String ext = this.subtitleUrl;
            ext.getClass();
            String path = Uri.parse(ext).getPath();
            if (path == null) {
                path = "";
            }
            // Only the URI path is examined, and Locale.ROOT lowercasing lets an upper-case
            // extension such as .SRT match. A null path becomes "" and falls through to the TTML
            // default.
            path = path.toLowerCase(Locale.ROOT);
            path.getClass();
            // Subtitle MIME type is derived from the file extension.
            String subMime;
            if (v9.x_2.T(path, ".vtt", false)) {
                subMime = "text/vtt";
            } else if (v9.x_2.T(path, ".srt", false)) {
                subMime = "application/x-subrip";
            } else if (v9.x_2.T(path, ".ass", false) || v9.x_2.T(path, ".ssa", false)) {
                subMime = "text/x-ssa";
            } else {
                subMime = "application/ttml+xml";
            }
            subBuilder.l = o.f0_2.n(subMime);
            subBuilder.m = subtitleLang;
            subLinks = ImmutableList.copyOf(
                u9.a_2.S(new o.y_2(subBuilder))
            );
        }

        o.v_2 sourceItem = videoUri != null
            ? new o.v_2(videoUri, mimeType, null, emptyList, subLinks, -9223372036854775807L)
            : null;

        // Exactly one media item is built, with an empty id string and the source item made above.
        ImmutableList mediaItems = ImmutableList.of(new o.z_2(
            "",
            new o.s_2(clippingBuilder),
            sourceItem,
            new o.u_2(tagSource),
            o.c0_2.B,
            cueSource
        ));

        // Converts each media item into a source through player.s.d, keeping the list order.
        player.E();
        ArrayList concatenatedSources = new ArrayList();
        for (int i = 0; i < mediaItems.size(); i++) {
            o.z_2 item = (o.z_2) mediaItems.get(i);
            concatenatedSources.add(player.s.d(item));
        }

        player.E();
        player.j(player.d0);
        player.g();
        player.I = player.I + 1;

        // The snapshot list is rebuilt so that index i matches newSources index i; each entry
        // copies the wrapper's b and a.
        ArrayList allSources = player.mediaSourceHolderSnapshots;
        allSources.clear();

        ArrayList newSources = new ArrayList();
        for (int i = 0; i < concatenatedSources.size(); i++) {
            h0.a_2 source = (h0.a_2) concatenatedSources.get(i);
            boolean shuffle = player.useLazyPreparation;
            a1_2 sourceWrapper = new a1_2(source, shuffle);
            newSources.add(sourceWrapper);
            Object id = sourceWrapper.b;
            h0.a0_2 media = sourceWrapper.a;
            allSources.add(i, new v.z_2(id, media));
        }

        // The new order is sized to the number of sources, one here. Its Random is seeded from the
        // old order's a.nextLong().
        k1_2 shuffleOrder = player.N;
        int size = newSources.size();
        shuffleOrder.getClass();
        long randomSeed = shuffleOrder.a.nextLong();
        Random random = new Random(randomSeed);
        player.N = new k1_2(random).a(size);

        g1_2 timeline = new g1_2(allSources, player.N);
        int windowCount = timeline.d;
        // Throws only when the timeline is non-empty and its window count d is -1 or less.
        if (!timeline.p() && -1 >= windowCount) {
            throw new e5.k0_2(3);
        }

        int index = timeline.a(false);
        // -9223372036854775807L marks an unset time.
        c1_2 newState = player.r(player.d0, timeline, player.s(timeline, index, -9223372036854775807L));
        // A state of 1 (idle, see below) is kept. Otherwise an empty timeline gives 4, and an
        // index inside the window count gives 2. With one window and index 0 this yields 2; index
        // -1 keeps the state.
        int states = newState.e;
        if (states != 1) {
            if (timeline.p()) {
                states = 4;
            } else if (index != -1) {
                states = index < windowCount ? 2 : 4;
            }
        }

        c1_2 finalState = v.c0_2.q(newState, states);

        v.j0_2 internalPlayer = player.m;
        long contentPos = r.h0_2.K(-9223372036854775807L);
        k1_2 currentOrder = player.N;
        // Posts message 17 with the sources, shuffle order, start index and converted unset
        // position to player.m.q.
        internalPlayer.q.a(17, new v.f0_2(newSources, currentOrder, index, contentPos)).b();

        // Set only when the old timeline is non-empty and its period id differs from the new
        // state's.
        boolean isSourceChanged = false;
        if (!player.d0.b.a.equals(finalState.b.a) && !player.d0.a.p()) {
            isSourceChanged = true;
        }
        player.C(finalState, 0, isSourceChanged, 4, player.h(finalState), -1);

        // Prepare the player if it is still idle.
        v.c0_2 finalPlayer = player;
        finalPlayer.E();
        c1_2 currentState = finalPlayer.d0;
        // When idle, the new state is 2 if the timeline is non-empty and 4 otherwise, the same
        // rule as above. Message 29 is then posted before the state is applied.
        if (currentState.e == 1) {
            c1_2 clearedState = currentState.f(null);
            c1_2 bufferingState = v.c0_2.q(clearedState, !clearedState.a.p() ? 2 : 4);
            finalPlayer.I++;

            r.d0_2 playbackHandler = finalPlayer.m.q;
            playbackHandler.getClass();
            r.c0_2 prepareMsg = r.d0_2.b();
            prepareMsg.a = playbackHandler.a.obtainMessage(29);
            prepareMsg.b();

            finalPlayer.C(bufferingState, 1, false, 5, -9223372036854775807L, -1);
        }

        // The stream handler and the progress task come last, after the player is fully set up.
        EventChannel channel = eventChannel;
        PlayerStreamHandler streamHandler = new PlayerStreamHandler(this);
        channel.setStreamHandler(streamHandler);
        handler.post(progressRunnable);
    }

    /** Collects the supported tracks of the given type as maps for the event channel. */
    public static final ArrayList buildTrackList(y0_2 tracks, int trackType) {
        // An id has the form "groupIndex:trackIndex", for example "1:0" for the first track of the
        // second group; selectTrack parses that form back into two indices.
        ImmutableList groups = tracks.a;
        groups.getClass();
        ArrayList result = new ArrayList();
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            x0_2 group = (x0_2) groups.get(groupIndex);
            // Groups of other track types are skipped whole, and within a group only tracks whose
            // d entry is 4 are listed.
            if (group.b.c != trackType) {
                continue;
            }
            for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
                if (group.d[trackIndex] != 4) {
                    continue;
                }
                o.o_2 format = group.b.d[trackIndex];
                format.getClass();
                Integer channels = format.F;
                // A channel count of -1 is sent as null rather than as -1.
                if (format.F == -1) {
                    channels = null;
                }
                // describesVideo reflects bit 0x200 of the format's f flags.
                boolean describesVideo = (format.f & 0x200) != 0;
                result.add(l6.a0_2.T(new kotlin.Pair[]{
                    new kotlin.Pair("id", groupIndex + ":" + trackIndex),
                    new kotlin.Pair("label", format.b),
                    new kotlin.Pair("language", format.d),
                    new kotlin.Pair("selected", group.e[trackIndex]),
                    new kotlin.Pair("channels", channels),
                    new kotlin.Pair("describesVideo", describesVideo)
                }));
            }
        }
        return result;
    }

    /**
     * Puts the "event" pair first, followed by the extras in call order. For example,
     * sendEvent("size", width, height, ratio) yields event, width, height, ratio.
     */
    public final void sendEvent(String event, kotlin.Pair... extras) {
        ArrayList mapEntries = new ArrayList();
        mapEntries.add(new kotlin.Pair("event", event));
        for (kotlin.Pair extra : extras) {
            mapEntries.add(extra);
        }

        Map map = l6.a0_2.T((kotlin.Pair[]) mapEntries.toArray(new kotlin.Pair[0]));
        if (eventSink != null) {
            eventSink.success(map);
        } else {
            pendingEvents.add(map);
        }
    }

    /**
     * Scans every metadata entry in order, so a later title or artist overwrites an earlier one.
     */
    @Override
    public final void B(o.e0_2 metadata) {
        metadata.getClass();
        String title = null;
        String artist = null;
        for (o.d0_2 entry : metadata.a) {
            entry.getClass();
            if (entry instanceof c1.c_2) {
                String streamTitle = ((c1.c_2) entry).b;
                if (streamTitle != null) {
                    String trimmed = v9.p_2.N0(streamTitle).toString();
                    if (trimmed.length() > 0) {
                        title = trimmed;
                    }
                }
            } else if (entry instanceof d1.n_2) {
                d1.n_2 frame = (d1.n_2) entry;
                ImmutableList values = frame.c;
                // A TIT2 or TPE1 frame with no first value sets its field back to null. This can
                // cancel an ICY title found earlier.
                switch (frame.a) {
                    case "TPE1": {
                        values.getClass();
                        String first = (String) l6.n_2.G0(values);
                        artist = first != null ? v9.p_2.N0(first).toString() : null;
                        break;
                    }
                    case "TIT2": {
                        values.getClass();
                        String first = (String) l6.n_2.G0(values);
                        title = first != null ? v9.p_2.N0(first).toString() : null;
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        // The event is sent only with a non-empty title; artist may still be null.
        if (title != null && title.length() != 0) {
            sendEvent("meta", new kotlin.Pair("title", title), new kotlin.Pair("artist", artist));
        }
    }

    /**
     * The booleans come from p.m() compared with 3, 2 and 4. duration goes through getDuration, so
     * an unknown duration is sent as 0.
     */
    public final void sendPlayerState() {
        v.c0_2 p = player;
        kotlin.Pair ready = new kotlin.Pair("ready", p.m() == 3);
        kotlin.Pair buffering = new kotlin.Pair("buffering", p.m() == 2);
        kotlin.Pair ended = new kotlin.Pair("ended", p.m() == 4);
        kotlin.Pair playing = new kotlin.Pair("playing", Boolean.valueOf(p.o()));
        kotlin.Pair duration = new kotlin.Pair("duration", Long.valueOf(getDuration()));
        kotlin.Pair position = new kotlin.Pair("position", Long.valueOf(p.g()));
        sendEvent("state", ready, buffering, ended, playing, duration, position);
    }

    @Override
    public final void E(boolean isPlaying) {
        sendPlayerState();
        onUpdate.invoke();
    }

    @Override
    public final void a(b1_2 videoSize) {
        videoSize.getClass();
        int height = videoSize.b;
        int width = videoSize.a;
        // The event is skipped when either dimension is zero; ratio is widened from c to double.
        if (width != 0 && height != 0) {
            sendEvent("size",
                new kotlin.Pair("width", width),
                new kotlin.Pair("height", height),
                new kotlin.Pair("ratio", (double) videoSize.c));
        }
    }

    @Override
    public final void b(o.h0_2 error) {
        error.getClass();
        int code = error.j;
        String codeName;
        switch (code) {
            case -100: codeName = "ERROR_CODE_DISCONNECTED"; break;
            case -6: codeName = "ERROR_CODE_NOT_SUPPORTED"; break;
            case -4: codeName = "ERROR_CODE_PERMISSION_DENIED"; break;
            case -3: codeName = "ERROR_CODE_BAD_VALUE"; break;
            case -2: codeName = "ERROR_CODE_INVALID_STATE"; break;
            case 7000: codeName = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"; break;
            case 7001: codeName = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"; break;
            case -110: codeName = "ERROR_CODE_CONTENT_ALREADY_PLAYING"; break;
            case -109: codeName = "ERROR_CODE_END_OF_PLAYLIST"; break;
            case -108: codeName = "ERROR_CODE_SETUP_REQUIRED"; break;
            case -107: codeName = "ERROR_CODE_SKIP_LIMIT_REACHED"; break;
            case -106: codeName = "ERROR_CODE_NOT_AVAILABLE_IN_REGION"; break;
            case -105: codeName = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED"; break;
            case -104: codeName = "ERROR_CODE_CONCURRENT_STREAM_LIMIT"; break;
            case -103: codeName = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED"; break;
            case -102: codeName = "ERROR_CODE_AUTHENTICATION_EXPIRED"; break;
            case 1000: codeName = "ERROR_CODE_UNSPECIFIED"; break;
            case 1001: codeName = "ERROR_CODE_REMOTE_ERROR"; break;
            case 1002: codeName = "ERROR_CODE_BEHIND_LIVE_WINDOW"; break;
            case 1003: codeName = "ERROR_CODE_TIMEOUT"; break;
            case 1004: codeName = "ERROR_CODE_FAILED_RUNTIME_CHECK"; break;
            case 2000: codeName = "ERROR_CODE_IO_UNSPECIFIED"; break;
            case 2001: codeName = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"; break;
            case 2002: codeName = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"; break;
            case 2003: codeName = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"; break;
            case 2004: codeName = "ERROR_CODE_IO_BAD_HTTP_STATUS"; break;
            case 2005: codeName = "ERROR_CODE_IO_FILE_NOT_FOUND"; break;
            case 2006: codeName = "ERROR_CODE_IO_NO_PERMISSION"; break;
            case 2007: codeName = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"; break;
            case 2008: codeName = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"; break;
            case 3001: codeName = "ERROR_CODE_PARSING_CONTAINER_MALFORMED"; break;
            case 3002: codeName = "ERROR_CODE_PARSING_MANIFEST_MALFORMED"; break;
            case 3003: codeName = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"; break;
            case 3004: codeName = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"; break;
            case 4001: codeName = "ERROR_CODE_DECODER_INIT_FAILED"; break;
            case 4002: codeName = "ERROR_CODE_DECODER_QUERY_FAILED"; break;
            case 4003: codeName = "ERROR_CODE_DECODING_FAILED"; break;
            case 4004: codeName = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"; break;
            case 4005: codeName = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"; break;
            case 4006: codeName = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED"; break;
            case 5001: codeName = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"; break;
            case 5002: codeName = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"; break;
            case 5003: codeName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED"; break;
            case 5004: codeName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED"; break;
            case 6000: codeName = "ERROR_CODE_DRM_UNSPECIFIED"; break;
            case 6001: codeName = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"; break;
            case 6002: codeName = "ERROR_CODE_DRM_PROVISIONING_FAILED"; break;
            case 6003: codeName = "ERROR_CODE_DRM_CONTENT_ERROR"; break;
            case 6004: codeName = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"; break;
            case 6005: codeName = "ERROR_CODE_DRM_DISALLOWED_OPERATION"; break;
            case 6006: codeName = "ERROR_CODE_DRM_SYSTEM_ERROR"; break;
            case 6007: codeName = "ERROR_CODE_DRM_DEVICE_REVOKED"; break;
            case 6008: codeName = "ERROR_CODE_DRM_LICENSE_EXPIRED"; break;
            default:
                // Unlisted codes of 1000000 or more are labelled custom, and all other unlisted
                // codes invalid.
                codeName = code >= 1000000 ? "custom error code" : "invalid error code";
                break;
        }
        // A null message is appended as the text "null" by string concatenation; a null cause
        // message becomes "".
        String message = error.getMessage();
        Throwable cause = error.getCause();
        String causeMessage = cause != null ? cause.getMessage() : null;
        if (causeMessage == null) {
            causeMessage = "";
        }
        sendEvent("error", new kotlin.Pair("message", codeName + ": " + message + " " + causeMessage));
    }

    @Override
    public final void f(y0_2 tracks) {
        tracks.getClass();
        ArrayList audio = buildTrackList(tracks, 1);
        ArrayList text = buildTrackList(tracks, 3);

        ImmutableList groups = tracks.a;
        boolean hasVideo = false;
        for (int i = 0; i < groups.size(); i++) {
            if (((x0_2) groups.get(i)).b.c == 2) {
                hasVideo = true;
                break;
            }
        }

        // ICY streams can carry stream titles in their metadata.
        boolean hasTitles = false;
        // The labelled break stops both loops at the first track whose n matches
        // "application/x-icy".
        search:
        for (int i = 0; i < groups.size(); i++) {
            x0_2 group = (x0_2) groups.get(i);
            for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
                if (a7.k_2.b(group.b.d[trackIndex].n, "application/x-icy")) {
                    hasTitles = true;
                    break search;
                }
            }
        }

        sendEvent("tracks",
            new kotlin.Pair("audio", audio),
            new kotlin.Pair("text", text),
            new kotlin.Pair("video", hasVideo),
            new kotlin.Pair("titles", hasTitles));
    }

    @Override
    public final void s(int playbackState) {
        sendPlayerState();
    }

    /**
     * Maps the unset marker to 0. A known duration of 5000 is returned as is, while
     * -9223372036854775807L returns 0.
     */
    public final long getDuration() {
        long dur = player.k();
        Long known = dur;
        if (dur == -9223372036854775807L) {
            known = null;
        }
        return known != null ? known : 0L;
    }

    @Override
    public final void x(q.c_2 cueGroup) {
        cueGroup.getClass();
        ImmutableList cues = cueGroup.a;
        cues.getClass();
        ArrayList lines = new ArrayList();
        UnmodifiableListIterator cueIterator = cues.listIterator(0);
        while (cueIterator.hasNext()) {
            CharSequence cueText = ((q.b_2) cueIterator.next()).a;
            String line = cueText != null ? v9.p_2.N0(cueText.toString()).toString() : null;
            if (line != null && line.length() > 0) {
                lines.add(line);
            }
        }
        sendEvent("cues", new kotlin.Pair("text", l6.n_2.K0(lines, "\n", null, null, null, 62)));
    }

    /** The surface is gone: the player draws nowhere until a new one is available. */
    @Override
    public final void onSurfaceCleanup() {
        player.z(null);
        surfaceDetached = true;
    }

    /**
     * The surface is fetched again from the producer on each call rather than reused from the
     * constructor.
     */
    @Override
    public final void onSurfaceAvailable() {
        player.z(surfaceProducer.getSurface());
        surfaceDetached = false;
    }

    /** Selects the track "groupIndex:trackIndex", or disables the track type when the selector is null. */
    public final void selectTrack(String trackSelector, int type) {
        v.c0_2 p = player;
        p.E();
        k0.k_2 builderConfig = p.j.d();
        builderConfig.getClass();
        k0.j_2 builder = new k0.j_2(builderConfig);

        if (trackSelector == null) {
            builder.b(type, true);
        } else {
            char[] selector = new char[]{':'};
            Iterable indices = v9.p_2.A0(trackSelector, selector, 6);
            ArrayList indexList = new ArrayList(l6.p_2.s0(indices, 10));
            for (Object item : indices) {
                int idx = Integer.parseInt((String) item);
                indexList.add(idx);
            }

            int firstIdx = ((Number) indexList.get(0)).intValue();
            int secondIdx = ((Number) indexList.get(1)).intValue();

            p.E();
            // Group indices are resolved against p.d0.i.d.a; an out-of-range first index makes H0
            // return null.
            ImmutableList tracks = p.d0.i.d.a;
            tracks.getClass();

            x0_2 track = (x0_2) l6.n_2.H0(firstIdx, tracks);
            if (track == null) {
                // Returning here skips p.x, so the parameters stay exactly as they were.
                return;
            }

            builder.b(type, false);
            // secondIdx is not checked against the group's size here.
            t0 newOverride = new t0(track.b, secondIdx);

            s0_2 trackGroup = newOverride.a;
            int trackTypeVal = trackGroup.c;

            // Only one override per track type is kept.
            Iterator iterator = builder.v.values().iterator();
            while (iterator.hasNext()) {
                t0 override = (t0) iterator.next();
                if (override.a.c == trackTypeVal) {
                    iterator.remove();
                }
            }

            builder.v.put(trackGroup, newOverride);
        }

        // Both the disable branch and a successful override are applied by building new parameters
        // from the builder.
        p.x(new k0.k_2(builder));
    }
}

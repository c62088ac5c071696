// Stand-in for Media3's ExoPlayerImpl (player engine not served here), under the name the code uses. It decodes
// and plays nothing, but keeps the state the app reads and tells its listeners (o.k0_2) about it: the prepare
// message (29) makes a buffering player ready and publishes the text tracks of the media item's subtitle
// configurations; the position advances with the clock while playing; duration is unset unless a hook sets it.
// The emit* / set* methods are hooks for examples (they stand for what decoding would report).
package v;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Surface;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import util.ListenerRegistry;

public class c0_2 {
    private static final long TIME_UNSET = -9223372036854775807L;

    /** Volume. */
    public float W = 1f;
    /** Internal player. */
    public final j0_2 m;
    /** Listeners. */
    public final ListenerRegistry n = new ListenerRegistry();
    /** Scratch window. */
    public final o.r0_2.Window b = new o.r0_2.Window();
    /** Playback info. */
    public c1_2 d0;
    /** Pending operation acks. */
    public int I;
    /** Audio-becoming-noisy manager, audio focus manager, wake/wifi lock manager. */
    public final Component z = new Component();
    public final Component A = new Component();
    public final Component B = new Component();
    /** Device-id listener holder (null: none registered). */
    public o.ConfigHolder F;
    public final r.z_2 E;
    public final r.d0_2 k;
    /** Bandwidth meter. */
    public final l0.f_2 bandwidthMeter = new l0.f_2();
    /** Analytics collector. */
    public final w.d_2 t = new w.d_2();
    /** Video output. */
    public Surface S;
    /** Released. */
    public boolean b0;
    /** Media-source factory. */
    public final h0.s_2 s;
    /** Media source holder snapshots (v.z_2). */
    public final ArrayList mediaSourceHolderSnapshots = new ArrayList();
    /** Use lazy preparation. */
    public boolean useLazyPreparation;
    /** Shuffle order. */
    public h0.k1_2 N = new h0.k1_2(new Random());
    /** Track selector. */
    public final TrackSelector j = new TrackSelector();

    private boolean playWhenReady;
    private long positionMs;
    private long playingSinceMs = -1L;
    private long durationMs = TIME_UNSET;
    private List<o.s0_2> trackGroups = new ArrayList<>();

    public c0_2(j_2 builder) {
        Looper looper = Looper.getMainLooper();
        this.m = new j0_2(this, looper);
        this.E = new r.z_2(new r.d0_2(new Handler(looper)));
        this.k = new r.d0_2(new Handler(looper));
        this.s = builder.d != null ? builder.d.factory : new h0.s_2(null, null);
        this.d0 = new c1_2(new o.r0_2(), new c1_2.PeriodId(new Object()), 1,
                new c1_2.TrackResult(o.y0_2.EMPTY), new o.i0_2(1f, 1f), null);
        this.bandwidthMeter.c.k.add(new l0.c_2(t));
    }

    /** Application-thread check. */
    public void E() {
    }

    /** Sets play-when-ready. */
    public void B(int reason, boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        int oldState = d0.e;
        boolean wasPlaying = o();
        this.playWhenReady = playWhenReady;
        notifyChanges(oldState, wasPlaying);
    }

    /** Timeline. */
    public o.r0_2 i() {
        return d0.a;
    }

    /** Current item index. */
    public int e() {
        // Always 0 here, whereas ExoPlayerImpl gives the index of the current playlist item.
        return 0;
    }

    /** Seek. */
    public void v(int index, long positionMs) {
        // Only the position is kept: the index is ignored and no discontinuity is sent, whereas
        // ExoPlayerImpl moves to that item and tells its listeners of the position discontinuity.
        this.positionMs = positionMs == TIME_UNSET ? 0L : positionMs;
        if (playingSinceMs >= 0) {
            playingSinceMs = SystemClock.elapsedRealtime();
        }
    }

    /** Stores new playback info and tells the listeners what changed. */
    public void C(c1_2 info, int timelineChangeReason, boolean mediaItemTransitioned, int discontinuityReason, long discontinuityWindowStartPositionUs, int mediaItemTransitionReason) {
        // Only changes of playback state and of is-playing reach the listeners; the timeline,
        // transition and discontinuity arguments are ignored, whereas ExoPlayerImpl reports those
        // changes too.
        int oldState = d0.e;
        boolean wasPlaying = o();
        d0 = info;
        notifyChanges(oldState, wasPlaying);
    }

    private void notifyChanges(int oldState, boolean wasPlaying) {
        boolean playing = o();
        if (playing != wasPlaying) {
            positionMs = g();
            playingSinceMs = playing ? SystemClock.elapsedRealtime() : -1L;
        }
        int state = d0.e;
        if (state != oldState) {
            n.e(4, (ListenerRegistry.Event) listener -> {
                if (listener instanceof o.k0_2) {
                    ((o.k0_2) listener).s(state);
                }
            });
        }
        if (playing != wasPlaying) {
            n.e(7, (ListenerRegistry.Event) listener -> {
                if (listener instanceof o.k0_2) {
                    ((o.k0_2) listener).E(playing);
                }
            });
        }
    }

    /** Removes a listener. */
    public void u(Object listener) {
        n.remove(listener);
    }

    /** Is playing. */
    public boolean o() {
        return playWhenReady && d0.e == 3 && !b0;
    }

    /** Playback state. */
    public int m() {
        return d0.e;
    }

    /** Position ms. */
    public long g() {
        long position = positionMs;
        if (playingSinceMs >= 0) {
            position += SystemClock.elapsedRealtime() - playingSinceMs;
        }
        if (durationMs != TIME_UNSET && position > durationMs) {
            position = durationMs;
        }
        return position;
    }

    public long getCurrentPosition() {
        return g();
    }

    /** Duration ms (unset: -9223372036854775807). */
    public long k() {
        return durationMs;
    }

    /** Sets the track selection parameters; the selected flags of the tracks follow them. */
    public void x(k0.k_2 parameters) {
        // The listeners are not told of the new parameters here, whereas ExoPlayerImpl sends them
        // the changed track selection parameters.
        j.parameters = parameters;
        if (!trackGroups.isEmpty()) {
            publishTracks();
        }
    }

    /** Sets the video output. */
    public void z(Surface surface) {
        // Only stored, whereas ExoPlayerImpl hands the surface to its video renderers.
        S = surface;
    }

    /** Window index of a playback info. */
    public int j(c1_2 info) {
        // Always 0 whatever the info holds, whereas ExoPlayerImpl derives the index from the
        // info's timeline and period.
        return 0;
    }

    /** Content position ms of a playback info. */
    public long h(c1_2 info) {
        // Gives the live position of this stub rather than the content position held in the info,
        // as ExoPlayerImpl does.
        return g();
    }

    /** Playback info with a new timeline, on the period of the given (uid, position) pair. */
    public c1_2 r(c1_2 info, o.r0_2 timeline, Object periodPositionUs) {
        c1_2.PeriodId periodId = periodPositionUs == null ? info.b : new c1_2.PeriodId(((Pair) periodPositionUs).first);
        return info.withTimeline(timeline, periodId);
    }

    /** The (period uid, position) pair of a window, or null when there is none. */
    public Object s(o.r0_2 timeline, int windowIndex, long windowPositionMs) {
        if (!(timeline instanceof g1_2) || windowIndex < 0 || windowIndex >= ((g1_2) timeline).d) {
            return null;
        }
        // The window position goes into the pair unchanged, in milliseconds, whereas ExoPlayerImpl
        // converts it to a period position in microseconds.
        return Pair.create(((z_2) ((g1_2) timeline).holders.get(windowIndex)).uid, windowPositionMs);
    }

    /** Playback info with another state. */
    public static c1_2 q(c1_2 info, int state) {
        return info.withState(state);
    }

    /** A message of the internal player, on its looper. */
    void handlePlaybackMessage(int what, Object obj) {
        if (what == 29 && !b0 && d0.e == 2) {
            trackGroups = subtitleTrackGroups();
            publishTracks();
            C(q(d0, 3), 0, false, 5, TIME_UNSET, -1);
        }
    }

    private List<o.s0_2> subtitleTrackGroups() {
        List<o.s0_2> groups = new ArrayList<>();
        if (d0.a instanceof g1_2) {
            for (Object holder : ((g1_2) d0.a).holders) {
                o.v_2 local = ((z_2) holder).source.mediaItem.localConfiguration;
                if (local == null || local.subtitleConfigurations == null) {
                    continue;
                }
                for (Object configuration : local.subtitleConfigurations) {
                    o.y_2 subtitle = (o.y_2) configuration;
                    groups.add(new o.s0_2(3, new o.o_2(subtitle.mimeType, null, subtitle.language, 0, -1)));
                }
            }
        }
        return groups;
    }

    private void publishTracks() {
        k0.k_2 parameters = j.parameters;
        ImmutableList.Builder<o.x0_2> groups = ImmutableList.builder();
        List<Integer> typesSeen = new ArrayList<>();
        for (o.s0_2 group : trackGroups) {
            int[] support = new int[group.d.length];
            boolean[] selected = new boolean[group.d.length];
            o.t0 override = null;
            for (Object value : parameters.v.values()) {
                if (((o.t0) value).a.c == group.c) {
                    override = (o.t0) value;
                }
            }
            boolean enabled = !parameters.disabledTrackTypes.contains(group.c);
            for (int track = 0; track < group.d.length; track++) {
                support[track] = 4;
                selected[track] = enabled && (override != null
                        ? override.a == group && override.b == track
                        : !typesSeen.contains(group.c) && track == 0);
            }
            typesSeen.add(group.c);
            groups.add(new o.x0_2(group, support, selected));
        }
        emitTracks(new o.y0_2(groups.build()));
    }

    // ---- hooks for examples ----

    /** Sets the duration (ms) that decoding would report. */
    public void setDuration(long durationMs) {
        this.durationMs = durationMs;
    }

    /** Replaces the track groups and publishes them with the current selection. */
    public void setTrackGroups(List<o.s0_2> groups) {
        trackGroups = new ArrayList<>(groups);
        publishTracks();
    }

    public void emitTracks(o.y0_2 tracks) {
        d0 = d0.withTracks(tracks);
        n.e(2, (ListenerRegistry.Event) listener -> {
            if (listener instanceof o.k0_2) {
                ((o.k0_2) listener).f(tracks);
            }
        });
    }

    public void emitVideoSize(o.b1_2 size) {
        n.e(25, (ListenerRegistry.Event) listener -> {
            if (listener instanceof o.k0_2) {
                ((o.k0_2) listener).a(size);
            }
        });
    }

    public void emitMetadata(o.e0_2 metadata) {
        n.e(28, (ListenerRegistry.Event) listener -> {
            if (listener instanceof o.k0_2) {
                ((o.k0_2) listener).B(metadata);
            }
        });
    }

    public void emitCues(q.c_2 cues) {
        n.e(27, (ListenerRegistry.Event) listener -> {
            if (listener instanceof o.k0_2) {
                ((o.k0_2) listener).x(cues);
            }
        });
    }

    public void emitError(o.h0_2 error) {
        d0 = d0.f(error);
        n.e(10, (ListenerRegistry.Event) listener -> {
            if (listener instanceof o.k0_2) {
                ((o.k0_2) listener).b(error);
            }
        });
    }

    public void emitLoadError(Uri uri, int trackType, IOException error) {
        t.loadError(uri, trackType, error);
    }

    /** A player part with the calls the app makes on it. */
    public static class Component {
        /**
         * These three methods do nothing here, whereas the managers they stand for register the
         * noisy-audio receiver, handle audio focus, or hold wake and wifi locks.
         */
        public void a() {
        }

        public void a(boolean enabled) {
        }

        public void k(boolean enabled) {
        }
    }

    /** The track selector: holds the parameters. */
    public static class TrackSelector {
        public k0.k_2 parameters = new k0.k_2();

        public k0.k_2 d() {
            return parameters;
        }
    }
}

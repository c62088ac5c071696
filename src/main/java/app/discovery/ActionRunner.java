/*
 * Runs one of seventeen numbered actions, or a default idle check, chosen by type, casting the
 * stored target to the class that branch needs and acting on it once. Branches cover sound
 * playback, a lifecycle pause/stop step, a countdown, render and vsync hooks, receiver cleanup, a
 * bandwidth-meter reset on network change, audio session setup, player message delivery, analytics
 * events and an idle timeout. ValueTask posts a type 0 instance to the main looper's Handler. A
 * target of the wrong class for its type fails with ClassCastException inside run.
 */
package app.discovery;

import analytics.AnalyticsDispatcher;
import analytics.AnalyticsListenerCall;

import android.content.Context;
import android.media.SoundPool;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import audio.AudioManagers;
import audio.NoisyAudioReceiver;

import com.junqee.media.easy.MainActivity;

import engine.EngineStarter;

import events.EventCall;

import idle.IdleState;
import idle.IdleTracker;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.Locale;

import player.PlaybackFailure;
import player.PlayerImpl;
import player.PlayerInternals;
import player.PlayerListenerCall;
import player.PlayerMessage;

import receivers.ReceiverRegistration;

import render.FrameCounter;
import render.RenderSurface;
import render.VsyncScheduler;

import session.AudioSessionState;

import sync.PendingCountdown;

import text.CaseUtil;

import upstream.BandwidthEstimator;
import upstream.MeterNetworkListener;
import upstream.WeightedPercentile;

import util.AudioSessionIdTask;
import util.HandlerWrapper;
import util.ListenerRegistry;
import util.LogHelper;
import util.NetworkListenerHolder;

import work.DeferredWork;

/**
 * type is fixed at construction, and any value outside 0–16 falls through to the idle-timeout
 * branch.
 */
public final class ActionRunner implements Runnable {
    public final int type;
    public final Object target;

    public ActionRunner(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The player argument is ignored; only the message is kept, for delivery in branch 14.
     */
    public ActionRunner(PlayerImpl player, PlayerMessage message) {
        this.type = 14;
        this.target = message;
    }

    /**
     * The int argument is unused; the player becomes the target of the analytics event sent in
     * branch 13.
     */
    public ActionRunner(PlayerImpl player, int i) {
        this.type = 13;
        this.target = player;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Plays the activity's loaded sound once at volume 0.8 on both channels, priority
                // 1, no loop, normal rate, reading the pool through getValue.
                MainActivity mainActivity = (MainActivity) this.target;
                ((SoundPool) mainActivity.soundPool.getValue()).play(mainActivity.soundId, 0.8f, 0.8f, 1, 0, 1.0f);
                return;
            }
            case 1: {
                androidx.lifecycle.m owner = (androidx.lifecycle.m) this.target;
                androidx.lifecycle.j_2 registry = owner.f;
                // If b is zero, c is set and ON_PAUSE goes to the registry in f; then, if a is
                // zero and c is set, ON_STOP follows and d is set. Because c is set first, one run
                // can emit both events in that order.
                if (owner.b == 0) {
                    owner.c = true;
                    registry.a(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (owner.a == 0 && owner.c) {
                    registry.a(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    owner.d = true;
                    return;
                }
                return;
            }
            case 2: {
                ((DeferredWork) this.target).execute();
                return;
            }
            case 3: {
                // The count drops by one under the lock, and nothing happens once closed. Example:
                // pendingCount 1 becomes 0 and complete runs; pendingCount 0 becomes -1 and a
                // failure is stored instead.
                PendingCountdown countdown = (PendingCountdown) this.target;
                synchronized (countdown.lock) {
                    if (!countdown.closed) {
                        long remaining = countdown.pendingCount - 1;
                        countdown.pendingCount = remaining;
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                // The count went below zero: record the failure instead of completing
                                IllegalStateException illegalStateException = new IllegalStateException();
                                // Java monitors are reentrant, so locking the same object again
                                // here does not block.
                                synchronized (countdown.lock) {
                                    countdown.failure = illegalStateException;
                                }
                            } else {
                                countdown.complete();
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                ((FlutterJNI) ((EngineStarter) this.target).loader.jni).prefetchDefaultFontManager();
                return;
            }
            case 5: {
                ((io.flutter.plugin.platform.k_2) this.target).c(false);
                return;
            }
            case 6: {
                ((RenderSurface) this.target).renderer.redraw();
                return;
            }
            case 7: {
                ((FrameCounter) this.target).pendingFrames--;
                return;
            }
            case 8: {
                VsyncScheduler scheduler = (VsyncScheduler) this.target;
                // The scheduler passes itself as the callback, so the next vsync calls back into
                // it.
                scheduler.choreographer.postVsyncCallback(scheduler);
                return;
            }
            case 9: {
                ReceiverRegistration registration = (ReceiverRegistration) this.target;
                ((Context) registration.context).unregisterReceiver((NoisyAudioReceiver) registration.receiver);
                return;
            }
            case 10: {
                NoisyAudioReceiver receiver = (NoisyAudioReceiver) this.target;
                // Play-when-ready is cleared only while the manager is still registered; a
                // broadcast handled after that is ignored.
                if (receiver.manager.registered) {
                    receiver.listener.player.updatePlayWhenReady(3, false);
                    return;
                }
                return;
            }
            case 11: {
                // Hands the current network type to the bandwidth estimator, if it is still referenced
                NetworkListenerHolder holder = (NetworkListenerHolder) this.target;
                MeterNetworkListener listener = (MeterNetworkListener) holder.listenerRef.get();
                if (listener != null) {
                    int networkType = holder.observer.getNetworkType();
                    BandwidthEstimator meter = listener.meter;
                    synchronized (meter) {
                        int previousType = meter.networkType;
                        // Proceeds only when the previous type is 0 or the meter resets on network
                        // change, and the type changed or no country code is known yet. Example:
                        // previous 0 and new 2 passes; previous 2 and new 2 with a country code
                        // already set is skipped.
                        if ((previousType == 0 || meter.resetOnNetworkChange)
                                && (previousType != networkType || meter.countryCode == null)) {
                            // The new type is stored even for types 0, 1 and 8, which then skip
                            // the reset below.
                            meter.networkType = networkType;
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country code is looked up once: the network country ISO is
                                // preferred, else the default locale's country, both uppercased.
                                if (meter.countryCode == null) {
                                    Context context = meter.context;
                                    String countryCode;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                                            != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        countryCode = CaseUtil.toUpperInvariant(networkCountryIso);
                                    } else {
                                        countryCode = CaseUtil.toUpperInvariant(Locale.getDefault().getCountry());
                                    }
                                    meter.countryCode = countryCode;
                                }
                                // Estimation restarts from the per-type initial bitrate, and the
                                // sample gathered so far is reported before the counters are
                                // cleared.
                                meter.bitrateEstimate = meter.initialBitrateEstimate(networkType);
                                long now = SystemClock.elapsedRealtime();
                                // Elapsed time since sampleStartMs counts only while streamCount
                                // is positive; otherwise 0 is reported.
                                meter.notifySample(meter.streamCount > 0 ? (int) (now - meter.sampleStartMs) : 0,
                                        meter.sampleBytes, meter.bitrateEstimate);
                                meter.sampleStartMs = now;
                                meter.sampleBytes = 0L;
                                meter.totalBytes = 0L;
                                meter.totalElapsedMs = 0L;
                                // The percentile's samples, order marker, index and weight are all
                                // reset so old samples cannot weigh on the new network.
                                WeightedPercentile percentile = meter.percentile;
                                percentile.samples.clear();
                                percentile.sortOrder = -1;
                                percentile.nextSampleIndex = 0;
                                percentile.totalWeight = 0;
                            }
                        }
                    }
                }
                return;
            }
            case 12: {
                PlayerInternals internals = (PlayerInternals) this.target;
                AudioSessionState audioSession = internals.audioSession;
                Context context = internals.context;
                int generatedId = AudioManagers.get(context).generateAudioSessionId();
                // -1 means no session could be generated; 0 is stored instead
                audioSession.sessionId = generatedId == -1 ? 0 : generatedId;
                Integer sessionId = (Integer) audioSession.sessionId;
                AudioSessionIdTask action = new AudioSessionIdTask(audioSession, sessionId, 0);
                HandlerWrapper wrapper = (HandlerWrapper) audioSession.handler;
                // The task is posted only while the handler's looper thread is alive; otherwise
                // the new id is stored but no task runs.
                if (wrapper.handler.getLooper().getThread().isAlive()) {
                    wrapper.post(action);
                    return;
                }
                return;
            }
            case 13: {
                PlayerImpl player = (PlayerImpl) this.target;
                AnalyticsDispatcher analytics = player.analytics;
                analytics.sendEvent(analytics.currentEventTime(), 1034, new PlayerListenerCall(24));
                return;
            }
            case 14: {
                PlayerMessage message = (PlayerMessage) this.target;
                try {
                    // Takes the message's lock once before delivering it
                    synchronized (message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        // Runs in finally, so the message is marked processed whether delivery
                        // succeeds or throws.
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (PlaybackFailure e) {
                    // A PlaybackFailure is logged and rethrown unchecked, since run cannot throw
                    // checked exceptions.
                    LogHelper.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.",
                            e);
                    throw new RuntimeException(e);
                }
            }
            case 15: {
                AnalyticsDispatcher analytics = (AnalyticsDispatcher) this.target;
                // The event goes out before the listener registry is released, so listeners still
                // receive it.
                analytics.sendEvent(analytics.currentEventTime(), 1028, new AnalyticsListenerCall(2));
                analytics.listeners.release();
                return;
            }
            case 16: {
                ((ListenerRegistry) this.target).sendEvent(-1, new EventCall(3));
                return;
            }
            default: {
                IdleTracker tracker = (IdleTracker) this.target;
                // 300000 ms is five minutes; once reached, the host state is flagged timed out and
                // the counter restarts at 0. Example: elapsedMs 299999 changes nothing.
                if (tracker.elapsedMs >= 300000L) {
                    ((IdleState) tracker.host.state).timedOut = true;
                    tracker.elapsedMs = 0L;
                    return;
                }
                return;
            }
        }
    }
}

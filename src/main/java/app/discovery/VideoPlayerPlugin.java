/*
 * Serves a Flutter method channel for video playback. create builds a VideoPlayer on a new surface
 * producer, stores it in players under its texture id and returns that id. Every other method
 * looks the player up by its id argument and acts on it. dispose removes the entry and takes the
 * player down step by step. updateActiveState tells callback only when the answer to whether any
 * stored player is active changes.
 */
package app.discovery;

import android.content.Context;
import android.os.Build;
import android.view.Surface;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.TextureRegistry;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import v.c1_2;

public final class VideoPlayerPlugin implements MethodChannel.MethodCallHandler {
   public final ValueHandler callback;
   public final Context context;
   /**
    * Holds the last value sent to callback; updateActiveState compares against it so an unchanged
    * result is not sent again.
    */
   public boolean hasActivePlayers;
   /**
    * Maps texture ids to live VideoPlayer instances; create adds entries and only dispose removes
    * them.
    */
   public final HashMap players;
   public final BinaryMessenger messenger;
   public final FlutterRenderer textureRegistry;

   public VideoPlayerPlugin(Context context, FlutterRenderer textureRegistry, DartExecutor messenger, ValueHandler callback) {
      textureRegistry.getClass();
      messenger.getClass();
      this.context = context;
      this.textureRegistry = textureRegistry;
      this.messenger = messenger;
      this.callback = callback;
      this.players = new HashMap<>();
   }

   @Override
   public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
      call.getClass();
      if (call.method.equals("create")) {
         Context context = this.context;
         TextureRegistry.SurfaceProducer producer = this.textureRegistry.createSurfaceProducer();
         BinaryMessenger messenger = this.messenger;
         Object urlArgument = call.argument("url");
         // url is required: a missing argument throws NullPointerException here, before any player
         // is built.
         urlArgument.getClass();
         String url = (String) urlArgument;
         Map headers = (Map) call.argument("headers");
         // A call without headers passes an empty map instead of null.
         Map requestHeaders = headers == null ? kotlin.collections.MapsKt.emptyMap() : headers;
         boolean hls = a7.k_2.b(call.argument("hls"), Boolean.TRUE);
         boolean progressive = a7.k_2.b(call.argument("progressive"), Boolean.TRUE);
         String subtitleUrl = (String) call.argument("subtitleUrl");
         String subtitleLanguage = (String) call.argument("subtitleLanguage");
         boolean lowest = a7.k_2.b(call.argument("lowest"), Boolean.TRUE);
         ValueTask onUpdate = new ValueTask(0, this, VideoPlayerPlugin.class, "update", "update()V", 0, 0, 2);
         VideoPlayer videoPlayer = new VideoPlayer(context, producer, messenger, url, requestHeaders, hls, progressive, subtitleUrl, subtitleLanguage, lowest, onUpdate);
         // The texture id is both the map key and the reply, so the Dart side has to send it back
         // as the id argument of every later call.
         this.players.put(videoPlayer.textureId, videoPlayer);
         result.success(videoPlayer.textureId);
         return;
      }

      Number id = (Number) call.argument("id");
      // Every method other than create needs an id; without one the call fails with error code
      // "id".
      if (id == null) {
         result.error("id", "Kennung fehlt", null);
         return;
      }

      long textureId = id.longValue();
      VideoPlayer videoPlayer = (VideoPlayer) this.players.get(textureId);
      // An id with no stored player, for example one already disposed, gets success with null
      // rather than an error.
      if (videoPlayer == null) {
         result.success(null);
         return;
      }

      switch (call.method) {
         case "pause": {
            v.c0_2 exoPlayer = videoPlayer.player;
            exoPlayer.E();
            exoPlayer.B(1, false);
            break;
         }
         case "volume": {
            v.c0_2 exoPlayer = videoPlayer.player;
            Object volumeArgument = call.argument("volume");
            volumeArgument.getClass();
            float volume = ((Number) volumeArgument).floatValue();
            // The volume is clamped into the range 0 to 1 first, so 1.5 becomes 1.0 and -0.2
            // becomes 0.0.
            if (volume < 0.0F) {
               volume = 0.0F;
            } else if (volume > 1.0F) {
               volume = 1.0F;
            }
            exoPlayer.E();
            float constrained = r.h0_2.h(volume, 0.0F, 1.0F);
            // When W already equals the new volume, the branch ends here without posting message
            // 32 or event 22, and the reply is still success.
            if (exoPlayer.W == constrained) {
               break;
            }
            exoPlayer.W = constrained;
            exoPlayer.m.q.a(32, constrained).b();
            exoPlayer.n.e(22, new v.o_2(constrained));
            break;
         }
         case "resume": {
            v.c0_2 exoPlayer = videoPlayer.player;
            o.r0_2 timeline = exoPlayer.i();
            // When the timeline is not empty and its current entry passes a(), v is called first
            // with the current index and the constant position. seekTo makes the same v call, but
            // with the caller's ms value.
            if (!timeline.p() && timeline.m(exoPlayer.e(), exoPlayer.b, 0L).a()) {
               exoPlayer.v(exoPlayer.e(), -9223372036854775807L);
            }
            exoPlayer.E();
            exoPlayer.B(1, true);
            break;
         }
         case "selectText":
            // selectText and selectAudio share selectTrack and differ only in the second argument,
            // 3 here and 1 below; a missing track argument is passed on as null.
            videoPlayer.selectTrack((String) call.argument("track"), 3);
            break;
         case "seekTo": {
            v.c0_2 exoPlayer = videoPlayer.player;
            Object positionArgument = call.argument("ms");
            positionArgument.getClass();
            long position = ((Number) positionArgument).longValue();
            exoPlayer.v(exoPlayer.e(), position);
            break;
         }
         case "play": {
            v.c0_2 exoPlayer = videoPlayer.player;
            exoPlayer.E();
            exoPlayer.B(1, true);
            break;
         }
         case "speed": {
            v.c0_2 exoPlayer = videoPlayer.player;
            Object speedArgument = call.argument("speed");
            speedArgument.getClass();
            float speed = ((Number) speedArgument).floatValue();
            exoPlayer.E();
            o.i0_2 current = exoPlayer.d0.playbackParameters;
            // Only the first component of the playback parameters is replaced with the requested
            // speed; the second, b, is kept from the current value.
            o.i0_2 parameters = new o.i0_2(speed, current.b);
            exoPlayer.E();
            if (exoPlayer.d0.playbackParameters.equals(parameters)) {
               break;
            }
            c1_2 updatedInfo = exoPlayer.d0.g(parameters);
            exoPlayer.I++;
            exoPlayer.m.q.a(4, parameters).b();
            exoPlayer.C(updatedInfo, 0, false, 5, -9223372036854775807L, -1);
            break;
         }
         case "selectAudio":
            videoPlayer.selectTrack((String) call.argument("track"), 1);
            break;
         case "dispose": {
            // Removing the entry first means the updateActiveState call at the end no longer
            // counts this player, and later calls with this id get the not-found reply.
            this.players.remove(Long.valueOf(textureId));
            videoPlayer.disposed = true;
            videoPlayer.handler.removeCallbacks(videoPlayer.progressRunnable);
            videoPlayer.eventChannel.setStreamHandler(null);
            videoPlayer.player.u(videoPlayer);
            v.c0_2 exoPlayer = videoPlayer.player;
            exoPlayer.getClass();
            StringBuilder builder = new StringBuilder("Release ")
                  .append(Integer.toHexString(System.identityHashCode(exoPlayer))).append(" [AndroidXMedia3/1.9.2] [")
                  .append(r.h0_2.DEVICE_DEBUG_INFO).append("] [");
            HashSet moduleSet = o.a0_2.a;
            String modules;
            synchronized (o.a0_2.class) {
               modules = o.a0_2.b;
            }
            r.a_2.j("ExoPlayerImpl", builder.append(modules).append("]").toString());
            exoPlayer.E();
            exoPlayer.z.a();
            exoPlayer.A.k(false);
            exoPlayer.B.a(false);
            o.ConfigHolder deviceIdListener = exoPlayer.F;
            // Context.unregisterDeviceIdChangeListener exists only from API level 34, so older
            // devices skip this step; a context the WeakReference no longer holds is skipped as
            // well.
            if (deviceIdListener != null && Build.VERSION.SDK_INT >= 34) {
               Context listenerContext = (Context) ((WeakReference) deviceIdListener.k).get();
               if (listenerContext != null) {
                  listenerContext.unregisterDeviceIdChangeListener((v.a0_2) deviceIdListener.l);
               }
            }

            r.z_2 receiverHolder = exoPlayer.E;
            receiverHolder.f.a.removeCallbacksAndMessages(null);
            receiverHolder.a.u(receiverHolder.b);
            v.j0_2 internalPlayer = exoPlayer.m;
            boolean released;
            // Message 7 is posted only when S is not yet set and the thread of s is alive. Because
            // S is set first, any repeated attempt takes the else branch, where released is simply
            // true.
            if (!internalPlayer.S && internalPlayer.s.getThread().isAlive()) {
               internalPlayer.S = true;
               r.b0_2 clock = internalPlayer.y;
               r.e_2 condition = new r.e_2(clock);
               internalPlayer.q.a(7, condition).b();
               released = condition.b(internalPlayer.D);
            } else {
               released = true;
            }

            // If the wait reports false, listeners get event 10 with v.o_2(0) before they are
            // cleared.
            if (!released) {
               exoPlayer.n.e(10, new v.o_2(0));
            }

            exoPlayer.n.d();
            exoPlayer.k.a.removeCallbacksAndMessages(null);
            l0.f_2 meter = exoPlayer.bandwidthMeter;
            w.d_2 collector = exoPlayer.t;
            CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) meter.c.k;

            // Iterating a CopyOnWriteArrayList walks a snapshot, so removing entries inside the
            // loop is allowed; each entry whose b is collector has c set to true before it is
            // removed.
            for (l0.c_2 listener : (CopyOnWriteArrayList<l0.c_2>) listeners) {
               if (listener.b == collector) {
                  listener.c = true;
                  listeners.remove(listener);
               }
            }

            c1_2 currentInfo = exoPlayer.d0;
            if (currentInfo.p) {
               exoPlayer.d0 = currentInfo.a();
            }

            c1_2 stateInfo = v.c0_2.q(exoPlayer.d0, 1);
            exoPlayer.d0 = stateInfo;
            c1_2 resetInfo = stateInfo.c(stateInfo.b);
            exoPlayer.d0 = resetInfo;
            resetInfo.q = resetInfo.s;
            exoPlayer.d0.totalBufferedDurationUs = 0L;
            w.d_2 releasingCollector = exoPlayer.t;
            r.d0_2 collectorHandler = releasingCollector.h;
            collectorHandler.getClass();
            collectorHandler.c(new ActionRunner(15, releasingCollector));
            Surface surface = exoPlayer.S;
            if (surface != null) {
               surface.release();
               exoPlayer.S = null;
            }

            exoPlayer.b0 = true;
            // The surface producer is released after the player. updateActiveState then sends
            // false to callback if this was the only player reporting active.
            videoPlayer.surfaceProducer.release();
            this.updateActiveState();
            break;
         }
         default:
            // Returns early so the success reply below is not sent as well as result.notImplemented().
            result.notImplemented();
            return;
      }

      result.success(null);
   }

   /**
    * Checks whether any stored player's o() returns true and calls callback.a only when that
    * result differs from hasActivePlayers. For example, disposing the only player that reported
    * true changes the result from true to false, so callback.a(false) runs once; a later call with
    * no change sends nothing.
    */
   public final void updateActiveState() {
      Collection values = this.players.values();
      values.getClass();
      boolean empty = values.isEmpty();
      boolean anyPlaying = false;
      // The labeled block leaves anyPlaying false when the map is empty or the iterator runs out,
      // and sets it true at the first player whose o() returns true.
      search: {
         if (!empty) {
            Iterator iterator = values.iterator();

            do {
               if (!iterator.hasNext()) {
                  break search;
               }
            } while (!((VideoPlayer) iterator.next()).player.o());

            anyPlaying = true;
         }
      }

      if (anyPlaying == this.hasActivePlayers) {
         return;
      }

      this.hasActivePlayers = anyPlaying;
      this.callback.a(anyPlaying);
   }
}

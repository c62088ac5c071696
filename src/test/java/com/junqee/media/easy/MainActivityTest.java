/*
 * Starts MainActivity under Robolectric and sends it the two kinds of call the Dart side makes: a
 * method call on the player channel and a message on a host-API channel. A reply completes only
 * once the main looper has run, so the test idles the looper before it reads each future.
 */
package com.junqee.media.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.discovery.CodecHolder;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as Android would and talks to it over its channels, as the Dart side does. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void answersOnThePlayerAndHostApiChannels() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();

        Map<String, Object> args = new HashMap<>();
        args.put("url", "http://127.0.0.1:1/stream.m3u8");
        // create with a URL is expected to answer with a numeric texture id.
        CompletableFuture<Object> created = dart.invokeMethod(MainActivity.PLAYER_CHANNEL, "create", args);
        shadowOf(Looper.getMainLooper()).idle();
        Object textureId = created.get();
        assertTrue(textureId instanceof Number);

        // A host-API channel name ends in the method name; sending null with the standard codec
        // gets a reply wrapped in a one-element list.
        CompletableFuture<Object> isTv = dart.sendMessage(
                MainActivity.HOST_API + "isTv", CodecHolder.getCodec(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(false), isTv.get());
    }
}

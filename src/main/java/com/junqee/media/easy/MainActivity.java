/*
 * Sets up the native side of the Flutter engine and tears it down again. configureFlutterEngine
 * loads the click sound and registers the video player on a method channel. It also builds the
 * host object with its main-thread coroutine scope and registers one message handler per host
 * method. cleanUpFlutterEngine removes those handlers by the same channel names, disposes every
 * open player and cancels the host scope. Both the host channels and their teardown come from
 * HOST_METHODS, so the two stay in step.
 */
package com.junqee.media.easy;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import android.util.Log;

import app.discovery.ActivityProvider;
import app.discovery.ClientRequest;
import app.discovery.CodecHolder;
import app.discovery.EasyEvents;
import app.discovery.InstanceProvider;
import app.discovery.ResultDispatcher;
import app.discovery.ValueHandler;
import app.discovery.ValueTask;
import app.discovery.VideoPlayerPlugin;
import app.license.ApiClient;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The start class: wires the Dart side's channels to the native code. The video player answers on
 * PLAYER_CHANNEL (its players' events go out on "easy/player/<textureId>"); the host API answers on
 * one message channel per method, HOST_API + HOST_METHODS[variant]; the host object sends the
 * change and action events to Dart while its scope lives.
 */
public class MainActivity extends FlutterActivity {
    public static int stable;

    public static final String PLAYER_CHANNEL = "easy/player";
    public static final String HOST_API = "dev.flutter.pigeon.easy.EasyHost.";
    /** Host-API method names by ResultDispatcher variant; the last one gets the default variant. */
    public static final String[] HOST_METHODS = {
            "isTv", "loadItems", "loadDueAction", "loadWatchProgress", "loadPlans",
            "setFlag", "saveNowPlaying", "saveWatchProgress", "playClick"};

    /** At most one click sound at a time; made on first use. */
    public Lazy<SoundPool> soundPool;
    public int soundId;
    public VideoPlayerPlugin playerPlugin;
    public ClientRequest host;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        DartExecutor messenger = flutterEngine.getDartExecutor();
        soundPool = LazyKt.lazy(new InstanceProvider(2));
        // Asking for the sound here creates the pool at once, and try-with-resources closes the
        // asset descriptor after load. If the asset cannot be opened, soundId stays 0 and only a
        // warning is logged.
        try (AssetFileDescriptor sound = getAssets().openFd("click.wav")) {
            soundId = soundPool.getValue().load(sound, 1);
        } catch (IOException e) {
            Log.w("MainActivity", "click sound not loaded", e);
        }

        ApiClient api = (ApiClient) new ActivityProvider(this, 0).d();

        // The players this plugin keeps are the ones that cleanUpFlutterEngine later disposes by
        // id.
        playerPlugin = new VideoPlayerPlugin(this, flutterEngine.getRenderer(), messenger, new ValueHandler(0, this));
        new MethodChannel(messenger, PLAYER_CHANNEL).setMethodCallHandler(playerPlugin);

        // Method 0 answers "is this a TV"; the default method plays the click sound.
        ValueTask isTv = new ValueTask(0, this, MainActivity.class, "isTv", "isTv()Z", 0, 0, 0);
        ValueTask playClick = new ValueTask(0, this, MainActivity.class, "playClick", "playClick()V", 0, 0, 1);
        // MainScope runs on the main thread with a supervisor job; it lives until
        // cleanUpFlutterEngine cancels it.
        host = new ClientRequest(isTv, playClick, api, new EasyEvents(messenger), CoroutineScopeKt.MainScope());
        // The array index is the variant, so the channel HOST_API + "loadItems" gets variant 1;
        // reordering HOST_METHODS changes which call each channel runs.
        for (int variant = 0; variant < HOST_METHODS.length; variant++) {
            new BasicMessageChannel<Object>(messenger, HOST_API + HOST_METHODS[variant], CodecHolder.getCodec())
                    .setMessageHandler(new ResultDispatcher(host, variant));
        }
    }

    @Override
    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
        DartExecutor messenger = flutterEngine.getDartExecutor();
        // The handlers are removed first, so no Dart call reaches the plugin or the host while
        // they are torn down.
        messenger.setMessageHandler(PLAYER_CHANNEL, null);
        for (String method : HOST_METHODS) {
            messenger.setMessageHandler(HOST_API + method, null);
        }
        // Dispose results have nowhere to go, so this callback drops them.
        MethodChannel.Result ignored = new MethodChannel.Result() {
            @Override
            public void success(Object result) {
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
            }

            @Override
            public void notImplemented() {
            }
        };
        // Iterating over a copy of the ids keeps the loop valid even if dispose changes the
        // players map.
        for (Object id : new ArrayList<Object>(playerPlugin.players.keySet())) {
            playerPlugin.onMethodCall(new MethodCall("dispose", Collections.singletonMap("id", id)), ignored);
        }
        CoroutineScopeKt.cancel(host.scope, null);
    }
}

/*
 * Gathers in one object the state that plugin installers touch: a concurrent attribute map, a map
 * of plugin configs, receive and send chains, and an event bus. subscribe forwards to Events.
 * execute returns null for every call and does not use its arguments.
 */
package app.player;

import chain.Chain;

import io.ktor.events.EventDefinition;
import io.ktor.events.Events;
import io.ktor.util.Attributes;
import io.ktor.util.AttributesJvmKt;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The parts of a Ktor HttpClient (attributes, plugin configs, execute) and of a server
 * Application (receive and send pipelines, events) that the plugin installers in TaskDispatcher
 * and MultiCallback work on. The app's own requests go through the real HttpClient.
 */
public final class MediaSource {
    public final Attributes attributes = AttributesJvmKt.Attributes(true);
    public final Config config = new Config();
    public final Chain receiveChain = new Chain();
    public final Chain sendChain = new Chain();
    public final Events events = new Events();

    public final void subscribe(EventDefinition definition, Function1 handler) {
        this.events.subscribe(definition, handler);
    }

    public final Object execute(Object builder, Continuation completion) {
        return null;
    }

    /** The client config's plugin settings. */
    public static final class Config {
        /**
         * A raw LinkedHashMap, so plugin configs keep their insertion order.
         */
        public final LinkedHashMap pluginConfigs = new LinkedHashMap();
    }
}

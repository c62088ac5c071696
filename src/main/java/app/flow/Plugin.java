package app.flow;

import app.player.MediaSource;

import io.ktor.util.AttributeKey;

import kotlin.jvm.functions.Function1;

/** Stand-in for io.ktor.client.plugins.HttpClientPlugin over the client stand-in MediaSource. */
public interface Plugin {
    AttributeKey getKey();

    Object prepare(Function1 block);

    void install(Object plugin, MediaSource scope);
}

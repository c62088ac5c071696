/*
 * getKey identifies the plugin, prepare turns a configuration block into a plugin value, and
 * install attaches that value to a MediaSource.
 */
package app.flow;

import app.player.MediaSource;

import io.ktor.util.AttributeKey;

import kotlin.jvm.functions.Function1;

/** io.ktor.client.plugins.HttpClientPlugin as the plugin installers install it into MediaSource. */
public interface Plugin {
    AttributeKey getKey();

    Object prepare(Function1 block);

    void install(Object plugin, MediaSource scope);
}

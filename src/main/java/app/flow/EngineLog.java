/*
 * One shared LogSink over Ktor's simple logger, named like the engine logger so its output appears
 * under that name.
 */
package app.flow;

import app.logging.LogSink;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

/** The client engine's logger (private in Ktor). */
public final class EngineLog {
    public static final LogSink LOGGER = new LogSink(KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.engine.HttpClientEngine"));
}

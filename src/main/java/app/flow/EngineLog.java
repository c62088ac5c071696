package app.flow;

import app.logging.LogSink;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

/** Stand-in for the client engine's private logger. */
public final class EngineLog {
    public static final LogSink LOGGER = new LogSink(KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.engine.HttpClientEngine"));
}

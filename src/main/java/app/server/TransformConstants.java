package app.server;

import app.logging.LogWriter;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

/** Stand-in for the logger of Ktor's default transformation checks. */
public final class TransformConstants {
    public static final LogWriter LOG = new LogWriter(KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.server.engine.DefaultTransform"));
}

/*
 * Holds one ChainKey built from the Transform phase of Ktor's ApplicationReceivePipeline, created
 * once when the class loads.
 */
package app.receive;

import chain.ChainKey;

import io.ktor.server.request.ApplicationReceivePipeline;

/** The server receive pipeline's Transform phase. */
public final class ReceivePhases {
    public static final ChainKey TRANSFORM = new ChainKey(ApplicationReceivePipeline.Phases.getTransform());
}

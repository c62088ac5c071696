/*
 * Holds one ChainKey built from the Render phase of Ktor's ApplicationSendPipeline, created once
 * when the class loads.
 */
package app.send;

import chain.ChainKey;

import io.ktor.server.response.ApplicationSendPipeline;

/** The server send pipeline's Render phase. */
public final class SendPhases {
    public static final ChainKey RENDER = new ChainKey(ApplicationSendPipeline.Phases.getRender());
}

/*
 * Gives each instance its own receive and send Chain, both created empty along with the object.
 */
package app.server;

import chain.Chain;

/** The server EnginePipeline as the engine set-up reads it (its receive and send pipelines). */
public final class ContentOptions {
    public final Chain receiveChain = new Chain();
    public final Chain sendChain = new Chain();
}

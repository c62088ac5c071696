package app.server;

import chain.Chain;

/** Stand-in for the server EnginePipeline as the copied set-up reads it (its receive and send pipelines). */
public final class ContentOptions {
    public final Chain receiveChain = new Chain();
    public final Chain sendChain = new Chain();
}

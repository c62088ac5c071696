/*
 * Wraps one PipelinePhase; the String constructor creates a new phase with that name. phase is
 * final, so a key always names the same phase.
 */
package chain;

import io.ktor.util.pipeline.PipelinePhase;

/** A phase of a Chain; it holds the real io.ktor.util.pipeline.PipelinePhase (a final class). */
public final class ChainKey {
    public final PipelinePhase phase;

    public ChainKey(String name) {
        this(new PipelinePhase(name));
    }

    public ChainKey(PipelinePhase phase) {
        this.phase = phase;
    }
}

/*
 * Wraps Ktor's Pipeline so that phases are given as ChainKey objects. intercept and insertAfter
 * unwrap each key to its PipelinePhase and delegate to the pipeline, which starts with no phases.
 */
package chain;

import io.ktor.util.pipeline.Pipeline;
import io.ktor.util.pipeline.PipelinePhase;

import kotlin.jvm.functions.Function3;

/** An io.ktor.util.pipeline.Pipeline addressed by ChainKey phases, as the engine set-up uses it. */
public class Chain extends Pipeline {
    public Chain() {
        super(new PipelinePhase[0]);
    }

    public final void intercept(ChainKey key, Function3 block) {
        intercept(key.phase, block);
    }

    public final void insertAfter(ChainKey reference, ChainKey key) {
        insertPhaseAfter(reference.phase, key.phase);
    }
}

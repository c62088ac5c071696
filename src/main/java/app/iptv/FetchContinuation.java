/*
 * Resumption state for PipelineStages.fetch. q records the value delivered on resume, sets label's
 * sign bit and re-enters fetch with this object.
 */
package app.iptv;

public final class FetchContinuation extends q6.c_2 {
    public Object result;
    public int label;
    public final PipelineStages stages;

    public FetchContinuation(PipelineStages stages, q6.c_2 completion) {
        super(completion);
        this.stages = stages;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.stages.fetch(this);
    }
}

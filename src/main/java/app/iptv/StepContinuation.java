/*
 * Resumption state for PipelineStages.step. q saves the value delivered on resume, marks label
 * with its sign bit and re-enters step on the same stages object.
 */
package app.iptv;

public final class StepContinuation extends q6.c_2 {
    public Object result;
    public int label;
    public final PipelineStages stages;

    public StepContinuation(PipelineStages stages, q6.c_2 completion) {
        super(completion);
        this.stages = stages;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.stages.step(this);
    }
}

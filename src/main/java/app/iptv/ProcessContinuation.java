/*
 * Keeps the handler, a pending Throwable and the label for a suspended PipelineStages.process. q
 * stores the resumed value, sets label's sign bit and calls process with this object.
 */
package app.iptv;

public final class ProcessContinuation extends q6.c_2 {
    public SuspendHandler handler;
    public Throwable error;
    public Object result;
    public int label;
    public final PipelineStages stages;

    public ProcessContinuation(PipelineStages stages, q6.c_2 completion) {
        super(completion);
        this.stages = stages;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.stages.process(null, this);
    }
}

/*
 * Saves the pump, content disposition and state label of a suspended PipelineStages.export. q
 * stores the resumed value, sets label's sign bit and calls export again with this object.
 */
package app.iptv;

public final class ExportContinuation extends q6.c_2 {
    public ChannelPump pump;
    public io.ktor.http.ContentDisposition message;
    public Object result;
    public int label;
    public final PipelineStages stages;

    public ExportContinuation(PipelineStages stages, q6.c_2 completion) {
        super(completion);
        this.stages = stages;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.stages.export(null, this);
    }
}

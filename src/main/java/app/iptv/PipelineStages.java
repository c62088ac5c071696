package app.iptv;

/**
 * Stand-in for Ktor's CIOMultipartDataBase, whose readPart, readPartSuspend, eventToData and
 * partToData are private; the copied frames re-enter them here, and they give nothing.
 */
public class PipelineStages {
    public Object step(StepContinuation continuation) {
        return null;
    }

    public Object fetch(FetchContinuation continuation) {
        return null;
    }

    public Object process(Object event, ProcessContinuation continuation) {
        return null;
    }

    public Object export(Object part, ExportContinuation continuation) {
        return null;
    }
}

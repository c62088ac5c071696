/*
 * A non-final base whose four steps each take a typed continuation and return null at once;
 * subclasses may override them, and callers of the base versions get null.
 */
package app.iptv;

/**
 * The part-reading steps of a multipart body (readPart, readPartSuspend, eventToData and
 * partToData in Ktor's CIOMultipartDataBase) that the multipart frames call; they give nothing.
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

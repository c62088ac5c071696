/*
 * Holds url, name and an intermediate value for loadArchivePodcast. q saves the result, sets the
 * sign bit of label and calls loadArchivePodcast again with null arguments and itself.
 */
package app.xtream.sync;

import q6.c_2;

public final class SniffContinuation extends c_2 {

    public String url;

    public Object value;

    public String name;
    public Object result;
    public int label;
    public final ArchivePodcastLoader loader;

    public SniffContinuation(ArchivePodcastLoader archivePodcastLoader, c_2 completion) {
        super(completion);
        this.loader = archivePodcastLoader;
    }

    @Override // q6.c_2
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadArchivePodcast(null, null, this);
    }
}

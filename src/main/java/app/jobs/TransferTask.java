/*
 * An immutable pair of an id and a URL, both final and set once in the constructor.
 */
package app.jobs;

/** One transfer (a download) of a transfer session. */
public final class TransferTask {
    public final long id;
    public final String url;

    public TransferTask(long id, String url) {
        this.id = id;
        this.url = url;
    }
}

/*
 * Two Side objects, each holding the last cause given; closeWith and cancelWith both overwrite it,
 * so a later call replaces an earlier cause.
 */
package app.client;

/** The reader and writer sides of a socket connection. */
public final class ChannelPair {
    public final Side writer = new Side();
    public final Side reader = new Side();

    /** One side of the pair; it records the cause it was closed or cancelled with. */
    public static final class Side {
        public Throwable cause;

        public final void closeWith(Throwable cause) {
            this.cause = cause;
        }

        public final void cancelWith(Throwable cause) {
            this.cause = cause;
        }
    }
}

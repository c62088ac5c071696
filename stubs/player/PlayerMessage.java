// Stand-in for Media3's PlayerMessage (player engine not served here), under the name the code uses (compile only).
package player;

public class PlayerMessage {
    public Target target;
    public int type;
    public Object payload;
    public boolean processed;

    public synchronized void markAsProcessed(boolean isDelivered) {
        // Ignores isDelivered, which Media3 records and blockUntilDelivered returns.
        processed = true;
        notifyAll();
    }

    public interface Target {
        void handleMessage(int messageType, Object message) throws PlaybackFailure;
    }
}

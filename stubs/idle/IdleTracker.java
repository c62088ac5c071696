// Stand-in for an unidentified player-library idle tracker (not served here), under the name the code uses (compile only).
package idle;

public class IdleTracker {
    public long elapsedMs;
    public Host host = new Host();

    public static class Host {
        /** The state (an IdleState). */
        public Object state = new IdleState();
    }
}

// Stand-in for an unidentified player-library idle state (not served here), under the name the code uses (compile only).
package idle;

public class IdleState {
    public boolean timedOut;
}

// Stand-in for Media3's LoadErrorHandlingPolicy.FallbackSelection (player engine not served here), under the name the code uses (compile only).
package loading;

public class RetryAction {
    public final int type;
    public final long exclusionDurationMs;

    /**
     * Any duration is kept here; Media3 rejects a negative one.
     */
    public RetryAction(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}

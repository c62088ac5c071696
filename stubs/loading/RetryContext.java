// Stand-in for Media3's LoadErrorHandlingPolicy.FallbackOptions (player engine not served here), under the name the code uses (compile only).
package loading;

public class RetryContext {
    public final int[] supported;

    public RetryContext(int... supported) {
        this.supported = supported;
    }

    /**
     * Checks the list only, unlike Media3's FallbackOptions, which needs more than one location or
     * track not yet excluded.
     */
    public boolean supports(int fallbackType) {
        for (int type : supported) {
            if (type == fallbackType) {
                return true;
            }
        }
        return false;
    }
}

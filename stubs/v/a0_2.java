// Stand-in for Media3's device-id change listener (player engine not served here), under the name the code uses.
package v;

import java.util.function.IntConsumer;

public class a0_2 implements IntConsumer {
    @Override
    public void accept(int deviceId) {
    }
}

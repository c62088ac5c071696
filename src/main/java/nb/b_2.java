package nb;

import org.slf4j.Logger;

/** An org.slf4j.Logger under the member name the copied library code calls (i = trace). */
public final class b_2 {
    public final Logger logger;

    public b_2(Logger logger) {
        this.logger = logger;
    }

    public final void i(String message) {
        this.logger.trace(message);
    }
}

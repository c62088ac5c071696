/*
 * Holds an SLF4J logger; i forwards its message to trace, which SLF4J drops unless trace is
 * enabled for that logger.
 */
package nb;

import org.slf4j.Logger;

/** Wraps an org.slf4j.Logger with the member name the library code calls (i = trace). */
public final class b_2 {
    public final Logger logger;

    public b_2(Logger logger) {
        this.logger = logger;
    }

    public final void i(String message) {
        this.logger.trace(message);
    }
}

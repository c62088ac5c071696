package da;

import w4.n0_2;

/** Stand-in for a client plugin's delay block (per request and retry count). */
public interface f_2 {
    Number E(n0_2 request, Integer retryCount);
}

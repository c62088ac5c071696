/*
 * Starts with two empty raw ArrayLists and c set to true.
 */
package w4;

import java.util.ArrayList;
import java.util.List;

/** HttpCallValidatorConfig with its handler lists, which are internal in Ktor. */
public final class l_2 {
    public final List a = new ArrayList();
    public final List b = new ArrayList();
    public boolean c = true;
}

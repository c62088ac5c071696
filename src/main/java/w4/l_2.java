package w4;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for HttpCallValidatorConfig, whose handler lists are internal. */
public final class l_2 {
    public final List a = new ArrayList();
    public final List b = new ArrayList();
    public boolean c = true;
}

/*
 * A single Function1 whose invoke switches on the kind fixed at construction, so each instance
 * acts as a different lambda. The argument is cast to the type its kind expects.
 */
package a7;

import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/** The app's one-argument lambdas, told apart by kind. */
public final class d0_2 implements Function1 {
    public final int kind;

    public d0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds other than 7, 9 and 10 take the default branch, which needs a CharSequence; any
        // other argument throws ClassCastException.
        switch (this.kind) {
            case 7:
                // A word of a programme's search words, lower-cased.
                return ((String) value).toLowerCase(Locale.ROOT);
            // The formatter adds 256 to a negative byte, so -1 prints as ff and 10 as 0a.
            case 9:
                // A byte as two hex digits.
                return String.format("%02x", (Byte) value);
            case 10: {
                JsonBuilder builder = (JsonBuilder) value;
                // Unknown keys in the input are skipped, and null properties are left out when
                // encoding.
                builder.setIgnoreUnknownKeys(true);
                builder.setExplicitNulls(false);
                return Unit.INSTANCE;
            }
            default:
                return ((CharSequence) value).toString();
        }
    }
}

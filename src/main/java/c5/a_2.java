package c5;

import io.ktor.client.utils.ExceptionUtilsJvmKt;

/** io.ktor.client.utils.unwrapCancellationException under the name the copied validator handlers use. */
public final class a_2 {
    public static Throwable a(Throwable cause) {
        return ExceptionUtilsJvmKt.unwrapCancellationException(cause);
    }
}

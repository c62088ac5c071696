/*
 * a returns Unit whatever it gets, including an empty handler list or a null cause.
 */
package w4;

import io.ktor.client.request.HttpRequest;

import java.util.List;

import kotlin.Unit;

/** HttpCallValidator's local processException; it calls no handler. */
public final class t_2 {
    public static Object a(List handlers, Throwable cause, HttpRequest request) {
        return Unit.INSTANCE;
    }
}

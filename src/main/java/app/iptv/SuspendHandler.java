/*
 * Abstract hook that takes a Continuation and returns an Object result.
 */
package app.iptv;

public abstract class SuspendHandler {
    public abstract Object handle(kotlin.coroutines.Continuation continuation);
}

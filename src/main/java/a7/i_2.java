/*
 * A function reference that copies its bound receiver into k at construction: the first
 * constructor reads it from getBoundReceiver, and the second takes the receiver argument directly.
 */
package a7;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A function reference; k is its bound receiver. */
public class i_2 extends FunctionReferenceImpl {
    protected final Object k;

    public i_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.k = getBoundReceiver();
    }

    /** The last argument only told merged references apart; it is not kept. */
    public i_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra) {
        super(arity, receiver, owner, name, signature, flags);
        this.k = receiver;
    }
}

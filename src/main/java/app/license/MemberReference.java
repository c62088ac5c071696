package app.license;

import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The bound reference ApiClient::toProgramme, the row mapper of the programme query; k is the
 * ApiClient it is bound to.
 */
public final class MemberReference extends FunctionReferenceImpl implements Function6 {
    public final Object k;

    public MemberReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
        super(arity, receiver, owner, name, signature, flags);
        this.k = receiver;
    }

    @Override
    public Object invoke(Object start, Object stop, Object title, Object subtitle, Object description, Object category) {
        return ((ApiClient) k).toProgramme((Long) start, (Long) stop, (String) title, (String) subtitle, (String) description, (String) category);
    }
}

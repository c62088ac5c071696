/*
 * A Function0 whose invoke builds a new kotlinx.serialization list serializer for String elements
 * on each call; index is stored, but invoke does not read it.
 */
package app.discovery;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.StringCompanionObject;

/** Lazy child serializers of the easy models; index 29 is the List<String> serializer. */
public final class ServiceIndex implements Function0 {
    public final int index;

    public ServiceIndex(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        return new ArrayListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
    }
}

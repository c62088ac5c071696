/*
 * Turns five loosely typed arguments into a RefChannels through one shared instance,
 * OBJECT_FACTORY.
 */
package app.store;

import java.io.Serializable;

public final class ObjectFactoryRef extends a7.i_2 implements z6.j_2 {
    public static final ObjectFactoryRef OBJECT_FACTORY = new ObjectFactoryRef(5, RefChannels.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/lang/String;)V", 0);

    /**
     * Casts each argument and moves the fourth, any Number narrowed with longValue, to the front
     * of the RefChannels call. Only the third string is null-checked, throwing
     * NullPointerException, and a wrong type throws ClassCastException.
     */
    @Override // z6.j_2
    public final Object k(Object first, Object second, Object third, Object fourth, Serializable fifth) {
        String firstText = (String) first;
        String secondText = (String) second;
        String thirdText = (String) third;
        long number = ((Number) fourth).longValue();
        String lastText = (String) fifth;
        thirdText.getClass();
        return new RefChannels(number, firstText, secondText, thirdText, lastText);
    }

    public ObjectFactoryRef(int arity, Class owner, String name, String sig, int flags) {
        super(arity, owner, name, sig, flags);
    }
}

package app.easy;

public final class EasyItemCompanion {
    /**
     * This returns the one shared instance instead of creating a serializer per call.
     */
    public final ma.a_2 serializer() {
        return EasyItemSerializer.INSTANCE;
    }
}

package app.sync;

public final class WireItemSerializers {
    /**
     * Always returns the one shared instance. It keeps no state of its own between calls.
     */
    public final ma.a_2 serializer() {
        return WireItemSerializer.INSTANCE;
    }
}

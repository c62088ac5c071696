package app.license;

public final class GrantCompanion {

    /**
     * Always returns the shared GrantSerializer instance.
     */
    public final ma.a_2 serializer() {
        return GrantSerializer.INSTANCE;
    }
}

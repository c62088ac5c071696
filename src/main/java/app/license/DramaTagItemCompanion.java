package app.license;

public final class DramaTagItemCompanion {
    public final ma.a_2 serializer() {
        return DramaTagItemSerializer.INSTANCE;
    }
}

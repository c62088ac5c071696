package app.easy;

public final class EasyLogCompanion {
    public final ma.a_2 serializer() {
        return EasyLogSerializer.INSTANCE;
    }
}

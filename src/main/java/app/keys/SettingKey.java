package app.keys;

/** An attribute key read by the client's webSocket set-up. */
public final class SettingKey {
    public final String name;

    public SettingKey(String name) {
        this.name = name;
    }
}

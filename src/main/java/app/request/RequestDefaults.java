package app.request;

import app.keys.SettingKey;

/** Stand-in for the holder of that key. */
public final class RequestDefaults {
    public static final SettingKey KEY = new SettingKey("WebSocketExtensions");
}

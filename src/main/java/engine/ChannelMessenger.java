package engine;

import flutter.engine.TextUtil;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class ChannelMessenger {

    private ChannelMessenger() {
    }

    public static int hashWith(int acc, int m, String s) {
        return TextUtil.hashString(acc, m, s);
    }
}

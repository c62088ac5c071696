package engine;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class ChannelMessenger {

    private ChannelMessenger() {
    }

    public static int hashWith(int acc, int m, String s) {
        return (acc + (s == null ? 0 : s.hashCode())) * m;
    }
}

package flutter.engine;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class ChannelMessenger {

    private ChannelMessenger() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}

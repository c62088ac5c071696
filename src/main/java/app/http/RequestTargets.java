package app.http;

/** Stand-in for URLParserKt.takeFrom over the RequestBuilder stand-in. */
public final class RequestTargets {
    public static RequestBuilder apply(RequestBuilder builder, String target) {
        builder.update(target);
        return builder;
    }
}

// Stand-in for the Flutter embedding's io.flutter.FlutterInjector (host not served here).
package io.flutter;

/**
 * Holds nothing, unlike Flutter's FlutterInjector, which also supplies the FlutterLoader.
 */
public final class FlutterInjector {
    private static final FlutterInjector INSTANCE = new FlutterInjector();

    private FlutterInjector() {
    }

    public static FlutterInjector instance() {
        return INSTANCE;
    }
}

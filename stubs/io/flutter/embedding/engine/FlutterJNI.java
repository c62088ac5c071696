// Stand-in for the Flutter embedding's io.flutter.embedding.engine.FlutterJNI (host not served here).
package io.flutter.embedding.engine;

public class FlutterJNI {
    /**
     * Empty here; Flutter's FlutterJNI forwards this call to the native engine.
     */
    public void prefetchDefaultFontManager() {
    }
}

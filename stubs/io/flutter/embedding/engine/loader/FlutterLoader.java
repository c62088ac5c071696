// Stand-in for the Flutter embedding's io.flutter.embedding.engine.loader.FlutterLoader (host not served here).
package io.flutter.embedding.engine.loader;

/**
 * A public field here; Flutter's FlutterLoader keeps its FlutterJNI in a private field.
 */
public class FlutterLoader {
    /** The engine's JNI object (a FlutterJNI). */
    public Object jni;
}

// Stand-in for the Flutter embedding's io.flutter.embedding.engine.FlutterEngine (host not served here):
// holds the Dart executor (the messenger) and the renderer (the texture registry).
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class FlutterEngine {
    private final DartExecutor dartExecutor;
    private final FlutterRenderer renderer;

    /**
     * The context is ignored here; Flutter's engine uses it to start the native engine.
     */
    public FlutterEngine(Context context) {
        this.dartExecutor = new DartExecutor();
        this.renderer = new FlutterRenderer();
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public FlutterRenderer getRenderer() {
        return renderer;
    }
}

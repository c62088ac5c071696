// Stand-in for a Flutter embedding engine-start internal, under the name the code uses (compile only).
package engine;

import io.flutter.embedding.engine.loader.FlutterLoader;

public class EngineStarter {
    public FlutterLoader loader;
}

// Stand-in for the Flutter embedding's io.flutter.embedding.engine.renderer.FlutterRenderer (host not served
// here): the engine's texture registry. Surface producers get ids from a counter and a Surface over a
// SurfaceTexture (null where the Android host cannot make one).
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import io.flutter.view.TextureRegistry;

import java.util.concurrent.atomic.AtomicLong;

public class FlutterRenderer implements TextureRegistry {
    private final AtomicLong nextTextureId = new AtomicLong(0L);

    @Override
    public SurfaceProducer createSurfaceProducer() {
        return new Producer(nextTextureId.getAndIncrement());
    }

    /** One surface producer; released() tells whether release() was called. */
    public static final class Producer implements SurfaceProducer {
        private final long id;
        private Surface surface;
        private Callback callback;
        private boolean released;

        Producer(long id) {
            this.id = id;
        }

        @Override
        public long id() {
            return id;
        }

        @Override
        public Surface getSurface() {
            if (surface == null && !released) {
                try {
                    surface = new Surface(new SurfaceTexture(false));
                } catch (RuntimeException | LinkageError e) {
                    surface = null;
                }
            }
            return surface;
        }

        @Override
        public void setCallback(Callback callback) {
            // The callback is only stored here and never called, while Flutter's producer notifies
            // it as its surface is made available or cleaned up.
            this.callback = callback;
        }

        @Override
        public void release() {
            released = true;
            if (surface != null) {
                surface.release();
                surface = null;
            }
        }

        public boolean released() {
            return released;
        }
    }
}

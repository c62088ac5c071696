// Stand-in for the Flutter embedding's io.flutter.view.TextureRegistry (host not served here):
// hands out the surfaces that native code draws video on.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    SurfaceProducer createSurfaceProducer();

    interface SurfaceProducer {
        long id();

        Surface getSurface();

        void setCallback(Callback callback);

        void release();

        interface Callback {
            default void onSurfaceAvailable() {
            }

            default void onSurfaceCleanup() {
            }
        }
    }
}

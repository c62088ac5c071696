/*
 * Keeps a Dart messenger with an empty prefix; the shared codec is built lazily on first use.
 */
package app.discovery;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;

public final class EasyEvents {
   public static final kotlin.Lazy defaultCodec;
   public final BinaryMessenger messenger;
   public final String prefix;

   public EasyEvents(DartExecutor messenger) {
      // Fails at once on a null messenger.
      messenger.getClass();
      this.messenger = messenger;
      this.prefix = "";
   }

   static {
      defaultCodec = kotlin.LazyKt.lazy(new InstanceProvider(1));
   }
}

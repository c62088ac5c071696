/*
 * On each received Number, whose value is ignored, runs AppBootstrap.checkAndLaunch with the
 * stored context and store. If that call suspends, the suspended marker is passed through;
 * otherwise the unit value is returned.
 */
package app.discovery;

import android.content.Context;

import app.license.ApiClient;

public final class SetupInvoker implements ca.e_2 {
   public final Context context;
   public final ApiClient store;

   public SetupInvoker(Context context, ApiClient store) {
      this.context = context;
      this.store = store;
   }

   @Override
   public final Object g(Object value, kotlin.coroutines.Continuation continuation) {
      ((Number) value).longValue();
      Object outcome = AppBootstrap.checkAndLaunch(this.context, this.store, continuation);
      if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return outcome;
      }
      return k6.x_2.a;
   }
}

/*
 * Holds the state of a suspended AppBootstrap.checkAndLaunch call. q stores the value it resumes
 * with and re-enters checkAndLaunch, passing this object back in.
 */
package app.discovery;

import android.content.Context;

public final class CheckAndLaunchContinuation extends q6.c_2 {
   public Context context;
   public Object result;
   public int label;

   @Override
   public final Object q(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // On resume, null context and store are passed. The top bit of label marks the call as
      // resumed.
      return AppBootstrap.checkAndLaunch(null, null, this);
   }

   public CheckAndLaunchContinuation(kotlin.coroutines.Continuation completion) {
      super(completion);
   }
}

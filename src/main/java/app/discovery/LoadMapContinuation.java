/*
 * Keeps the state of one suspended loadMap call: the map held across the pause, the resume value
 * and the step label. q stores the value and calls loadMap again with this object.
 */
package app.discovery;

import java.util.Map;

public final class LoadMapContinuation extends q6.c_2 {
   public Map savedMap;
   public Object result;
   public int label;
   public final ClientRequest owner;

   public LoadMapContinuation(ClientRequest owner, q6.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      // The top bit of label marks a resumed call when loadMap runs again.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadMap(this);
   }
}

/*
 * Keeps one suspended refresh call's resume value and step label; q stores the value and calls
 * refresh again with this object.
 */
package app.discovery;

public final class RefreshContinuation extends q6.c_2 {
   public Object result;
   public int label;
   public final ClientRequest owner;

   public RefreshContinuation(ClientRequest owner, q6.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      // The top bit of label marks a resumed call when refresh runs again.
      this.label |= Integer.MIN_VALUE;
      return this.owner.refresh(this);
   }
}

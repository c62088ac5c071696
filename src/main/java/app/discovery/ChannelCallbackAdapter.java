/*
 * Handles each value delivered through g according to tag. Tags 0 and 1 each build an
 * EventSubscriptionJob for the ClientRequest target, passing the same number on, wrap it in a
 * DiscoveryCoroutine and hand it to z9.c0_2.s together with the host's scope and the Main
 * dispatcher. Any other tag forwards the value unchanged to a Consumer target. Every branch
 * returns the unit value.
 */
package app.discovery;

public final class ChannelCallbackAdapter implements ca.e_2 {
   public final int tag;
   public final Object target;

   public ChannelCallbackAdapter(int tag, Object target) {
      this.tag = tag;
      this.target = target;
   }

   @Override
   public final Object g(Object value, kotlin.coroutines.Continuation continuation) {
      int tag = this.tag;
      kotlin.Unit unit = k6.x_2.a;
      Object target = this.target;
      switch (tag) {
         case 0: {
            ((Number) value).longValue();
            ClientRequest host = (ClientRequest) target;
            EventSubscriptionJob job = new EventSubscriptionJob(host, 0);
            kotlinx.coroutines.CoroutineScope scope = host.scope;
            z9.c0_2.s(scope, kotlinx.coroutines.Dispatchers.getMain(), null, new DiscoveryCoroutine(job, null), 2);
            return unit;
         }
         case 1: {
            kotlin.Unit signal = (kotlin.Unit) value;
            ClientRequest host = (ClientRequest) target;
            EventSubscriptionJob job = new EventSubscriptionJob(host, 1);
            kotlinx.coroutines.CoroutineScope scope = host.scope;
            z9.c0_2.s(scope, kotlinx.coroutines.Dispatchers.getMain(), null, new DiscoveryCoroutine(job, null), 2);
            return unit;
         }
         default:
            ((java.util.function.Consumer) target).accept(value);
            return unit;
      }
   }
}

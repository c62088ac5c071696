package app.discovery;

/**
 * Behaviour depends on tag. Tags 0 and 1 launch an EventSubscriptionJob on the messenger's scope,
 * and any other tag passes the value to target's accept.
 */
public final class ChannelCallbackAdapter implements ca.e_2 {
   public final int tag;
   public final Object target;

   public ChannelCallbackAdapter(int tag, Object target) {
      this.tag = tag;
      this.target = target;
   }

   @Override
   public final Object g(Object value, o6.c_2 continuation) {
      int tag = this.tag;
      k6.x_2 unit = k6.x_2.a;
      Object target = this.target;
      switch (tag) {
         case 0: {
            ((Number) value).longValue();
            ChannelMessenger messenger = (ChannelMessenger) target;
            EventSubscriptionJob job = new EventSubscriptionJob(messenger, null, 0);
            z9.a0_2 scope = (z9.a0_2) messenger.scope;
            ga.e_2 dispatcher = z9.l0_2.a;
            z9.c0_2.s(scope, ea.p_2.a, null, new DiscoveryCoroutine(job, null), 2);
            return unit;
         }
         case 1: {
            k6.x_2 signal = (k6.x_2) value;
            ChannelMessenger messenger = (ChannelMessenger) target;
            EventSubscriptionJob job = new EventSubscriptionJob(messenger, null, 1);
            z9.a0_2 scope = (z9.a0_2) messenger.scope;
            ga.e_2 dispatcher = z9.l0_2.a;
            z9.c0_2.s(scope, ea.p_2.a, null, new DiscoveryCoroutine(job, null), 2);
            return unit;
         }
         default:
            ((k.a_2) target).accept(value);
            return unit;
      }
   }
}

package app.discovery;

public final class PlayerSetup {
   public static final k6.m defaultCodec;
   public final k4.f_2 messenger;
   public final String prefix;

   public PlayerSetup(a0.c_2 messenger) {
      messenger.getClass();
      this.messenger = messenger;
      this.prefix = "";
   }

   static {
      InstanceProvider provider = new InstanceProvider(1);
      defaultCodec = new k6.m(provider);
   }
}

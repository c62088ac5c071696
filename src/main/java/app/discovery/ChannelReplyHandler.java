package app.discovery;

import java.util.List;

/**
 * Resumes a waiting continuation with the channel reply. Both tag branches currently behave the
 * same.
 */
public final class ChannelReplyHandler implements k4.c_2 {
   public final int tag;
   public final z9.l_2 continuation;
   public final String channelName;

   public ChannelReplyHandler(z9.l_2 continuation, String channelName, int tag) {
      this.tag = tag;
      this.continuation = continuation;
      this.channelName = channelName;
   }

   @Override
   public final void n0(Object reply) {
      switch (this.tag) {
         case 0: {
            boolean isList = reply instanceof List;
            z9.l_2 continuation = this.continuation;
            if (isList) {
               List list = (List) reply;
               // A list with more than one entry carries code, message and details of an error
               if (list.size() > 1) {
                  Object codeEntry = list.get(0);
                  codeEntry.getClass();
                  String code = (String) codeEntry;
                  Object messageEntry = list.get(1);
                  messageEntry.getClass();
                  String message = (String) messageEntry;
                  // An error reply needs three entries; details may be null.
                  String details = (String) list.get(2);
                  ChannelError error = new ChannelError(code, message, details);
                  continuation.y(new k6.j_2(error));
               } else {
                  // An empty or one-entry list counts as success and resumes with k6.x_2.a.
                  continuation.y(k6.x_2.a);
               }
            } else {
               // Any reply that is not a list, including null, is reported as "channel-error" with
               // empty details.
               String message = StringHelpers.concat("Unable to establish connection on channel: '", this.channelName, "'.");
               ChannelError error = new ChannelError("channel-error", message, "");
               continuation.y(new k6.j_2(error));
            }
            return;
         }
         default: {
            boolean isList = reply instanceof List;
            z9.l_2 continuation = this.continuation;
            if (isList) {
               List list = (List) reply;
               if (list.size() > 1) {
                  Object codeEntry = list.get(0);
                  codeEntry.getClass();
                  String code = (String) codeEntry;
                  Object messageEntry = list.get(1);
                  messageEntry.getClass();
                  String message = (String) messageEntry;
                  String details = (String) list.get(2);
                  ChannelError error = new ChannelError(code, message, details);
                  continuation.y(new k6.j_2(error));
               } else {
                  continuation.y(k6.x_2.a);
               }
            } else {
               String message = StringHelpers.concat("Unable to establish connection on channel: '", this.channelName, "'.");
               ChannelError error = new ChannelError("channel-error", message, "");
               continuation.y(new k6.j_2(error));
            }
            return;
         }
      }
   }
}

/*
 * Turns the reply from a Flutter BasicMessageChannel into the outcome of a suspended call. A list
 * of at most one entry resumes the continuation with the unit value. A longer list resumes it with
 * a ServiceException built from its entries. Anything else, null included, fails it with a
 * channel-error that names channelName. Both tag branches run the same steps.
 */
package app.discovery;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

public final class ChannelReplyHandler implements BasicMessageChannel.Reply<Object> {
   public final int tag;
   public final kotlinx.coroutines.CancellableContinuation continuation;
   public final String channelName;

   public ChannelReplyHandler(kotlinx.coroutines.CancellableContinuation continuation, String channelName, int tag) {
      this.tag = tag;
      this.continuation = continuation;
      this.channelName = channelName;
   }

   @Override
   public final void reply(Object reply) {
      switch (this.tag) {
         case 0: {
            // instanceof is false for null, so a missing reply also takes the channel-error path
            // below.
            boolean isList = reply instanceof List;
            kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
            if (isList) {
               List list = (List) reply;
               // A list with more than one entry carries code, message and details of an error
               if (list.size() > 1) {
                  Object codeEntry = list.get(0);
                  // getClass throws NullPointerException when the code entry is null, so a null
                  // code fails here before any exception object is built.
                  codeEntry.getClass();
                  String code = (String) codeEntry;
                  Object messageEntry = list.get(1);
                  messageEntry.getClass();
                  String message = (String) messageEntry;
                  // Unlike code and message, details gets no null check, so a null third entry
                  // simply becomes a null details value.
                  String details = (String) list.get(2);
                  ServiceException error = new ServiceException(code, message, details);
                  continuation.resumeWith(kotlin.ResultKt.createFailure(error));
               } else {
                  // An empty or one-entry list counts as success, and any entry it holds is not
                  // read.
                  continuation.resumeWith(k6.x_2.a);
               }
            } else {
               // For a channel named "sync" the message reads: Unable to establish connection on
               // channel: 'sync'.
               String message = StringHelpers.concat("Unable to establish connection on channel: '", this.channelName, "'.");
               ServiceException error = new ServiceException("channel-error", message, "");
               continuation.resumeWith(kotlin.ResultKt.createFailure(error));
            }
            return;
         }
         default: {
            boolean isList = reply instanceof List;
            kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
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
                  ServiceException error = new ServiceException(code, message, details);
                  continuation.resumeWith(kotlin.ResultKt.createFailure(error));
               } else {
                  continuation.resumeWith(k6.x_2.a);
               }
            } else {
               String message = StringHelpers.concat("Unable to establish connection on channel: '", this.channelName, "'.");
               ServiceException error = new ServiceException("channel-error", message, "");
               continuation.resumeWith(kotlin.ResultKt.createFailure(error));
            }
            return;
         }
      }
   }
}

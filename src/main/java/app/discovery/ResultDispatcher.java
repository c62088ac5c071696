/*
 * Answers messages arriving on a Flutter BasicMessageChannel, each instance bound to one
 * ClientRequest and one variant. Variant 0 and the default branch call a function on the request
 * at once and reply themselves, either with a one-element list holding the result or with a
 * three-element list describing the throwable. Variants 1 to 7 read their arguments from the
 * message list and build a task that holds the reply object. Each task goes to z9.c0_2.s with a
 * main-dispatcher argument, and those branches return without replying, so the reply is left to
 * the task.
 */
package app.discovery;

import android.util.Log;



import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

public final class ResultDispatcher implements BasicMessageChannel.MessageHandler<Object> {

    /**
     * Chooses the onMessage branch: 0 calls isTv, 1 to 7 build tasks, and any other value calls
     * playClick.
     */
    public final int variant;
    public final ClientRequest request;

    public ResultDispatcher(ClientRequest clientRequest, int i) {
        this.variant = i;
        this.request = clientRequest;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply<Object> reply) {
        // Any variant not listed below, including negative values, falls into the default branch
        // and runs playClick.
        switch (this.variant) {
            case 0:
                ClientRequest clientRequest = this.request;
                List wrapped;
                try {
                    // The incoming message is ignored here. Whatever isTv returns becomes the
                    // single element of the reply list.
                    wrapped = kotlin.collections.CollectionsKt.listOf(clientRequest.isTv.invoke());
                } catch (Throwable e) {
                    // Encode the failure as [code, message, details] for the caller
                    if (e instanceof ServiceException) {
                        ServiceException serviceError = (ServiceException) e;
                        // A ServiceException supplies its own code and details fields at positions
                        // 0 and 2, with getMessage() at position 1.
                        wrapped = l6.o_2.m0(new Object[]{serviceError.code, serviceError.getMessage(), serviceError.details});
                    } else {
                        // For errors other than ServiceException, the simple class name acts as the
                        // code. The cause and full stack trace go into the third element.
                        wrapped = l6.o_2.m0(new String[]{e.getClass().getSimpleName(), e.toString(), "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)});
                    }
                }
                // The reply is sent synchronously inside onMessage, in both the success case and
                // the error case.
                reply.reply(wrapped);
                return;
            case 1:
                // Variants 1 to 4 differ only in the last HostLoadTask argument, which is the
                // variant minus one (0 to 3).
                z9.c0_2.s(z9.c0_2.c(kotlinx.coroutines.Dispatchers.getMain()), null, null, new HostLoadTask(this.request, reply, 0), 3);
                return;
            case 2:
                z9.c0_2.s(z9.c0_2.c(kotlinx.coroutines.Dispatchers.getMain()), null, null, new HostLoadTask(this.request, reply, 1), 3);
                return;
            case 3:
                z9.c0_2.s(z9.c0_2.c(kotlinx.coroutines.Dispatchers.getMain()), null, null, new HostLoadTask(this.request, reply, 2), 3);
                return;
            case 4:
                z9.c0_2.s(z9.c0_2.c(kotlinx.coroutines.Dispatchers.getMain()), null, null, new HostLoadTask(this.request, reply, 3), 3);
                return;
            case 5:
                // The message must be a list whose element 0 is a non-null String and element 1 a
                // non-null Boolean, such as ["k", true]. A null gives NullPointerException and a
                // wrong type gives ClassCastException. Neither is caught in this branch, so the
                // exception leaves onMessage and no reply is sent from here.
                obj.getClass();
                List list = (List) obj;
                Object obj2 = list.get(0);
                obj2.getClass();
                String str = (String) obj2;
                Object obj3 = list.get(1);
                obj3.getClass();
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                ClientRequest clientRequest2 = this.request;
                z9.c0_2.s(z9.c0_2.c(kotlinx.coroutines.Dispatchers.getMain()), null, null, new SetFlagTask(clientRequest2, str, booleanValue, reply), 3);
                return;
            case 6:
                // Nine elements are read. Elements 2, 6 and 7 must be non-null, with 6 and 7
                // instances of Long, while 0, 1, 3, 4 and 5 may be null Strings and 8 a null Long.
                // A list shorter than nine throws from get before any task is created.
                obj.getClass();
                List list2 = (List) obj;
                String str2 = (String) list2.get(0);
                String str3 = (String) list2.get(1);
                Object obj4 = list2.get(2);
                obj4.getClass();
                String str4 = (String) obj4;
                String str5 = (String) list2.get(3);
                String str6 = (String) list2.get(4);
                String str7 = (String) list2.get(5);
                Object obj5 = list2.get(6);
                obj5.getClass();
                long longValue = ((Long) obj5).longValue();
                Object obj6 = list2.get(7);
                obj6.getClass();
                long longValue2 = ((Long) obj6).longValue();
                Long l = (Long) list2.get(8);
                ClientRequest clientRequest3 = this.request;
                z9.c0_2.s(z9.c0_2.c(kotlinx.coroutines.Dispatchers.getMain()), null, null, new SaveNowPlayingTask(clientRequest3, str2, str3, str4, str5, str6, str7, longValue, longValue2, l, reply), 3);
                return;
            case 7:
                // Four elements are read: element 0 is a required String, 1 a nullable String, and
                // 2 and 3 required Long values. As in the other list branches, bad input throws
                // without a reply.
                obj.getClass();
                List list3 = (List) obj;
                Object obj7 = list3.get(0);
                obj7.getClass();
                String str8 = (String) obj7;
                String str9 = (String) list3.get(1);
                Object obj8 = list3.get(2);
                obj8.getClass();
                long longValue3 = ((Long) obj8).longValue();
                Object obj9 = list3.get(3);
                obj9.getClass();
                long longValue4 = ((Long) obj9).longValue();
                ClientRequest clientRequest4 = this.request;
                z9.c0_2.s(z9.c0_2.c(kotlinx.coroutines.Dispatchers.getMain()), null, null, new SaveWatchProgressJob(clientRequest4, str8, str9, longValue3, longValue4, reply), 3);
                return;
            default:
                ClientRequest clientRequest5 = this.request;
                List wrapped2;
                try {
                    clientRequest5.playClick.invoke();
                    // playClick's return value is ignored; success is always the one-element
                    // list holding null.
                    wrapped2 = kotlin.collections.CollectionsKt.listOf((Object) null);
                } catch (Throwable e) {
                    // Encode the failure as [code, message, details] for the caller
                    if (e instanceof ServiceException) {
                        ServiceException serviceError = (ServiceException) e;
                        wrapped2 = l6.o_2.m0(new Object[]{serviceError.code, serviceError.getMessage(), serviceError.details});
                    } else {
                        // An IllegalStateException("bad") with no cause gives
                        // ["IllegalStateException", "java.lang.IllegalStateException: bad",
                        // "Cause: null, Stacktrace: " followed by the stack trace text].
                        wrapped2 = l6.o_2.m0(new String[]{e.getClass().getSimpleName(), e.toString(), "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)});
                    }
                }
                reply.reply(wrapped2);
                return;
        }
    }
}

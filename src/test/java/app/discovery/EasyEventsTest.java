/*
 * Checks that native code posts messages to two channels on the Dart side. A counter bump on the
 * core must reach the changed handler, and ActionEvents.post must raise the action count. Handlers
 * are installed on the harness's DartExecutor and reply with an empty list. settle pumps the main
 * looper between steps. The second test installs a handler that answers with an error, then checks
 * that later changes still arrive and that the host scope's job stays active.
 */
package app.discovery;

import static org.junit.Assert.assertTrue;

import app.license.ApiClient;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native → Dart events "EasyEvents.changed" and ".action". */
@RunWith(RobolectricTestRunner.class)
public class EasyEventsTest {
    private static final String CHANGED = "dev.flutter.pigeon.easy.EasyEvents.changed";
    private static final String ACTION = "dev.flutter.pigeon.easy.EasyEvents.action";

    private final ChannelsHarness app = new ChannelsHarness();
    private final ApiClient core = app.activity.host.client;

    @Test
    public void tellsDartOfChangesAndActions() throws Exception {
        AtomicInteger changed = answer(CHANGED);
        AtomicInteger actions = answer(ACTION);
        // A change of the counter's value is what this test expects the changed channel to report.
        core.counter.setValue(core.counter.getValue() + 1);
        settle();
        // The test requires at least one message; it does not fix the exact count.
        assertTrue(changed.get() >= 1);
        // The start-up pollers of every core in this JVM post actions too, so only the rise is counted.
        int before = actions.get();
        ActionEvents.post();
        settle();
        assertTrue(actions.get() > before);
    }

    @Test
    public void keepsSendingAfterAReplyIsMissingOrAnError() throws Exception {
        // This change settles before the error-replying handler is installed, so only messages
        // sent after the swap are counted below.
        core.counter.setValue(core.counter.getValue() + 1);
        settle();
        AtomicInteger changed = new AtomicInteger();
        app.dart.setDartHandler(CHANGED, (message, reply) -> {
            changed.incrementAndGet();
            // The reply is an encoded list of error code, message and null details.
            reply.reply(CodecHolder.getCodec().encodeMessage(ChannelsHarness.list("error", "failed", null)));
        });
        core.counter.setValue(core.counter.getValue() + 1);
        settle();
        core.counter.setValue(core.counter.getValue() + 1);
        settle();
        // Two separate changes after an error reply must both get through.
        assertTrue(changed.get() >= 2);
        // A failed reply must leave the host scope's Job active.
        assertTrue(app.activity.host.scope.getCoroutineContext().get(kotlinx.coroutines.Job.Key).isActive());
    }

    /** Registers a Dart handler that counts the messages and replies as a void Flutter API does. */
    private AtomicInteger answer(String channel) {
        AtomicInteger count = new AtomicInteger();
        app.dart.setDartHandler(channel, (message, reply) -> {
            count.incrementAndGet();
            reply.reply(CodecHolder.getCodec().encodeMessage(Collections.emptyList()));
        });
        return count;
    }

    /** The collectors run on the main looper; a change can pass through other threads first. */
    private void settle() throws InterruptedException {
        // Runs ten rounds of a looper idle followed by a 10 ms sleep, about 100 ms in all.
        for (int i = 0; i < 10; i++) {
            app.idle(0);
            Thread.sleep(10);
        }
    }
}

/*
 * One suspend-block class whose caseIndex picks the work and whose first and second fields hold
 * its two inputs, cast per case. Case 0 rewrites this device's "easynow" row with the current
 * playback state and that day's history. Case 1 returns the watch progress for a key, and cases 2
 * and 3 pass a failure to EngineFailureLog. a() copies the object through m() before running q();
 * only case 1 hands back q's value, and the others return the unit object.
 */
package app.license;

import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.KSerializer;

public final class SideEffectCoroutine extends q6.i_2 implements z6.e_2 {

    public final Object first;
    public final Object second;
    public final int caseIndex;

    public SideEffectCoroutine(final Object first, final Object second, final kotlin.coroutines.Continuation continuation, final int n) {
        super(1, continuation);
        this.caseIndex = n;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a(final Object o) {
        switch (this.caseIndex) {
            case 0: {
                // Cases 0, 2 and 3 discard q's return value and return the unit object themselves.
                SideEffectCoroutine coroutine = (SideEffectCoroutine)this.m((kotlin.coroutines.Continuation)o);
                kotlin.Unit unit = k6.x_2.a;
                coroutine.q(unit);
                return unit;
            }
            case 1: 
                return ((SideEffectCoroutine)this.m((kotlin.coroutines.Continuation)o)).q(k6.x_2.a);
            case 2: {
                SideEffectCoroutine coroutine = (SideEffectCoroutine)this.m((kotlin.coroutines.Continuation)o);
                kotlin.Unit unit = k6.x_2.a;
                coroutine.q(unit);
                return unit;
            }
            default: {
                SideEffectCoroutine coroutine = (SideEffectCoroutine)this.m((kotlin.coroutines.Continuation)o);
                kotlin.Unit unit = k6.x_2.a;
                coroutine.q(unit);
                return unit;
            }
        }
    }

    @Override
    public final kotlin.coroutines.Continuation m(final kotlin.coroutines.Continuation o) {
        switch (this.caseIndex) {
            case 0: {
                // The casts here fix each case's input types, so a mismatched first or second
                // fails with ClassCastException when the copy is made, before any work runs.
                return new SideEffectCoroutine((ApiClient)this.first, (app.easy.EasyNowState)this.second, o, 0);
            }
            case 1: {
                return new SideEffectCoroutine((ApiClient)this.first, (String)this.second, o, 1);
            }
            case 2: {
                return new SideEffectCoroutine((chain.SuspendStep)this.first, (io.ktor.util.cio.ChannelIOException)this.second, o, 2);
            }
            default: {
                return new SideEffectCoroutine((io.ktor.server.application.ApplicationCall)this.first, (Throwable)this.second, o, 3);
            }
        }
    }

    @Override
    public final Object q(final Object o) {
        final int caseIndex = this.caseIndex;
        final Object second = this.second;
        final kotlin.Unit unit = k6.x_2.a;
        final Object first = this.first;
        switch (caseIndex) {
            case 0: {
                k6.a_2.e(o);
                final ApiClient apiClient = (ApiClient)first;
                final app.easy.EasyStore easy = apiClient.easy;
                app.easy.EasyNowState current = (app.easy.EasyNowState)second;
                final kotlinx.serialization.json.Json json = app.easy.EasyStore.json;
                final String deviceId = (String)easy.deviceId.d();
                final long now = ((Number)easy.clock.d()).longValue();
                // A missing row and a row that fails to decode both leave previous as null.
                final app.store.EasySetting easySetting = (app.store.EasySetting)easy.queries().getEasy("easynow", deviceId).z0();
                app.easy.EasyNowState previous;
                if (easySetting != null) {
                    final String value = easySetting.value;
                    Object o2;
                    try {
                        json.getClass();
                        o2 = json.decodeFromString((KSerializer)app.easy.EasyNowState.Companion.serializer(), value);
                    }
                    catch (Throwable t) {
                        o2 = kotlin.ResultKt.createFailure(t);
                    }
                    previous = (app.easy.EasyNowState)(o2 instanceof kotlin.Result.Failure ? null : o2);
                }
                else {
                    previous = null;
                }
                // Only today's log entries are kept.
                final long day = now / 86400000L;
                Iterable history;
                if (previous == null) {
                    history = null;
                }
                else {
                    history = previous.history;
                }
                Iterable entries = history == null ? l6.v_2.j : history;
                final ArrayList list = new ArrayList<Object>();
                for (final Object next : entries) {
                    // A day is a whole 86,400,000 ms period since the epoch. With now =
                    // 172,805,000 (day 2), an entry ending at 90,000,000 (day 1) is dropped.
                    if (((app.easy.EasyLog)next).to / 86400000L == day) {
                        list.add(next);
                    }
                }
                List log = list;
                // When previous had an item and the a7.k_2.b check fails for either the item id or
                // the kind, previous is closed out as a log entry with its title, running from its
                // startedAt to now.
                if ((previous != null ? previous.itemId : null) != null
                        && (!a7.k_2.b(current != null ? current.itemId : null, previous.itemId) || !a7.k_2.b(current.kind, previous.kind))) {
                    log = l6.n_2.T0(list, new app.easy.EasyLog(previous.title, previous.startedAt, now));
                }
                if (current == null) {
                    // A null current is replaced by a state built from nulls and zeros with 2047
                    // as its last argument, so the row is still rewritten.
                    current = new app.easy.EasyNowState(null, null, null, null, null, null, 0L, 0L, null, 2047);
                }
                // The combined log goes through l6.n_2.c1 with 30 before it is stored as the new
                // history.
                final List recent = l6.n_2.c1(30, log);
                final String itemId = current.itemId;
                final String kind = current.kind;
                final String title = current.title;
                final String subtitle = current.subtitle;
                final String detail = current.detail;
                final String image = current.image;
                final long startedAt = current.startedAt;
                final long durationMs = current.durationMs;
                final Long positionMs = current.positionMs;
                final app.easy.EasyNowStateCompanion companion = app.easy.EasyNowState.Companion;
                // Throws NullPointerException if the state's title is null, before anything is
                // written.
                title.getClass();
                // now goes into the slot after positionMs, and recent replaces whatever history
                // current carried.
                final app.easy.EasyNowState updated = new app.easy.EasyNowState(itemId, kind, title, subtitle, detail, image, startedAt, durationMs, positionMs, now, recent);
                // The row is keyed by "easynow" and the device id, stored as JSON with now as its
                // timestamp. The SearchCoroutine is passed to z9.c0_2.s only after this write.
                easy.queries().upsertEasy("easynow", deviceId, json.encodeToString((KSerializer)app.easy.EasyNowState.Companion.serializer(), updated), now);
                z9.c0_2.s(apiClient.scope, null, null, new app.discovery.SearchCoroutine(apiClient, null, 2), 3);
                return unit;
            }
            case 1: {
                k6.a_2.e(o);
                // Returns the progress lookup for the key held in second; this is the only case
                // whose result reaches the caller of a().
                return ((ApiClient)first).database.watchProgressQueries.getProgress((String)second).z0();
            }
            case 2: {
                k6.a_2.e(o);
                final chain.SuspendStep suspendStep = (chain.SuspendStep)first;
                // The call stored in suspendStep.target supplies both the application environment
                // and the call passed to the failure log.
                i7.EngineFailureLog.logFailure(((io.ktor.server.application.PipelineCall)suspendStep.target).getApplication().getEnvironment(), (io.ktor.server.application.PipelineCall)suspendStep.target, (io.ktor.util.cio.ChannelIOException)second);
                return unit;
            }
            default: {
                k6.a_2.e(o);
                final io.ktor.server.application.ApplicationCall source = (io.ktor.server.application.ApplicationCall)first;
                // Works like case 2, but the call comes straight from first and any Throwable is
                // accepted.
                i7.EngineFailureLog.logFailure(source.getApplication().getEnvironment(), source, (Throwable)second);
                return unit;
            }
        }
    }
}

/*
 * One suspend-block class whose caseIndex selects one of four store reads for ApiClient. Case 0
 * returns saved "easy" items sorted by EasyItemAddedAt; case 1 returns the next command or started
 * schedule for this device; case 2 returns a map of watch progress; the default returns schedules
 * still ahead for this device. Calling a() first builds a fresh copy through m() with the same
 * owner and caseIndex, then runs q() on it. Cases 1 and 3 do device work only when the a7.k_2.b
 * check on apiClient.mode and "easy" passes.
 */
package app.license;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.KSerializer;

public final class RecordLoader extends q6.i_2 implements z6.e_2 {

    public final int caseIndex;
    public final ApiClient owner;

    public RecordLoader(ApiClient owner, kotlin.coroutines.Continuation continuation, int caseIndex) {
        super(1, continuation);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object a(Object input) {
        switch (this.caseIndex) {
            case 0:
                // Every branch does the same thing; caseIndex matters only inside m and q.
                return ((RecordLoader) this.m((kotlin.coroutines.Continuation) input)).q(k6.x_2.a);
            case 1:
                return ((RecordLoader) this.m((kotlin.coroutines.Continuation) input)).q(k6.x_2.a);
            case 2:
                return ((RecordLoader) this.m((kotlin.coroutines.Continuation) input)).q(k6.x_2.a);
            default:
                return ((RecordLoader) this.m((kotlin.coroutines.Continuation) input)).q(k6.x_2.a);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation continuation) {
        switch (this.caseIndex) {
            // Any index above 2 is rebuilt as 3, so it behaves like the default branch.
            case 0: return new RecordLoader(owner, continuation, 0);
            case 1: return new RecordLoader(owner, continuation, 1);
            case 2: return new RecordLoader(owner, continuation, 2);
            default: return new RecordLoader(owner, continuation, 3);
        }
    }

    @Override
    public final Object q(Object result) {
        app.easy.BoxInfo boxInfo = null;
        ApiClient apiClient = this.owner;
        switch (this.caseIndex) {
            case 0: {
                k6.a_2.e(result);
                app.store.AppQueries appQueries = apiClient.easy.queries();
                appQueries.getClass();
                app.store.EasySettingMapper mapper = app.store.EasySettingMapper.INSTANCE;
                app.store.TableQueries rowMapper = new app.store.TableQueries(28);
                // Reads the settings stored under "easy", each holding JSON for one EasyItem.
                Iterable settings = new app.store.SettingQuery(appQueries, "easy", rowMapper, 0).x0();
                ArrayList items = new ArrayList<>();
                for (app.store.EasySetting setting : (Iterable<app.store.EasySetting>) settings) {
                    String value = setting.value;
                    Object decoded;
                    try {
                        kotlinx.serialization.json.Json json = app.easy.EasyStore.json;
                        json.getClass();
                        decoded = json.decodeFromString((KSerializer) app.easy.EasyItem.Companion.serializer(), value);
                    } catch (Throwable th) {
                        // A row that fails to decode is caught, turned into a failure result and
                        // then dropped, so one bad row does not stop the rest from loading.
                        decoded = kotlin.ResultKt.createFailure(th);
                    }
                    if (decoded instanceof kotlin.Result.Failure) {
                        decoded = null;
                    }
                    app.easy.EasyItem item = (app.easy.EasyItem) decoded;
                    if (item != null) {
                        items.add(item);
                    }
                }
                final EasyItemAddedAt addedAt = new EasyItemAddedAt(4);
                // The result is ordered by the EasyItemAddedAt(4) comparator, not by row order.
                return l6.n_2.a1(items, kotlin.comparisons.ComparisonsKt.compareBy(addedAt));
            }
            case 1:
                k6.a_2.e(result);
                // When this check fails, the case returns null because boxInfo starts as null.
                if (a7.k_2.b(apiClient.mode, "easy")) {

                    app.easy.EasyStore easy = apiClient.easy;
                    String deviceId = (String) easy.deviceId.d();
                    long now = ((Number) easy.clock.d()).longValue();
                    // The command stored under "easycmd" for this device is decoded the same way
                    // as the items, and a value that fails to decode counts as no command.
                    final String doneId = (String) easy.queries().getEasyValue("easy.done").z0();
                    app.store.EasySetting easySetting = (app.store.EasySetting) easy.queries().getEasy("easycmd", deviceId).z0();

                    app.easy.EasyCommand command = null;
                    if (easySetting != null) {
                        String value = easySetting.value;
                        Object o2;
                        try {
                            kotlinx.serialization.json.Json json = app.easy.EasyStore.json;
                            json.getClass();
                            o2 = json.decodeFromString((KSerializer) app.easy.EasyCommand.Companion.serializer(), value);
                        } catch (Throwable th) {
                            o2 = kotlin.ResultKt.createFailure(th);
                        }
                        if (o2 instanceof kotlin.Result.Failure) {
                            o2 = null;
                        }
                        command = (app.easy.EasyCommand) o2;
                    }
                    // Commands and schedules only count within two minutes of their time.
                    if (command != null && (!a7.k_2.b(command.id, doneId)) && now - command.time < 120000L) {
                        // For example, a command time of 1,000,000 with now = 1,100,000 gives a
                        // gap of 100,000 ms, under 120,000, so the command is returned. A command
                        // whose id passes the a7.k_2.b check against doneId is skipped.
                        boxInfo = new app.easy.BoxInfo(command.id, command.action, command.item, command.label, command.source, null);
                    }
                    // Schedules are consulted only when no command qualified, so a qualifying
                    // command takes priority over a due schedule.
                    if (boxInfo == null) {
                        Iterator it = easy.schedules().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            app.easy.EasySchedule schedule = (app.easy.EasySchedule) it.next();
                            // Skips schedules not aimed at this device, already answered by it, or
                            // not yet started; the default case collects the not-yet-started ones
                            // instead.
                            if (!schedule.targets.contains(deviceId) || schedule.responses.containsKey(deviceId) || schedule.startAt > now) {
                                continue;
                            } else if (now - schedule.startAt <= 120000L) {
                                boxInfo = new app.easy.BoxInfo(schedule.id, "play", schedule.item, schedule.label, schedule.source, schedule.id);
                                break;
                            } else {
                                // An older schedule is recorded as "missed" for this device, and
                                // the scan goes on so a later due schedule can still be returned.
                                // The responses go into a new map, a singleton when none exist or
                                // a copy otherwise, so the original schedule's map stays unchanged
                                // when updateSchedule stores the copy.
                                Map map;
                                if (schedule.responses.isEmpty()) {
                                    map = Collections.singletonMap(deviceId, "missed");
                                    map.getClass();
                                }
                                else {
                                    map = new LinkedHashMap(schedule.responses);
                                    ((LinkedHashMap) map).put(deviceId, "missed");
                                }
                                easy.updateSchedule(app.easy.EasySchedule.copyWithResponses(schedule, map));
                            }
                        }
                    }
                }
                return boxInfo;
            case 2: {
                k6.a_2.e(result);
                app.store.AppQueries progressQueries = apiClient.database.watchProgressQueries;
                progressQueries.getClass();
                app.store.WatchProgressRowMapper mapper = app.store.WatchProgressRowMapper.INSTANCE;
                String[] tables = {"watch_progress"};
                s2.g_2 driver = (s2.g_2) progressQueries.driver;
                app.store.TableQueries rowMapper = new app.store.TableQueries(19);
                // The LIKE pattern leaves out rows whose key starts with "rec:".
                Iterable rows = new app.db.ParameterizedQuery(208214821, tables, driver, "progressRows",
                        "SELECT key, series_key, position_ms, duration_ms, watched, updated_at FROM watch_progress WHERE key NOT LIKE 'rec:%'",
                        rowMapper).x0();
                int capacity = kotlin.collections.MapsKt.mapCapacity(l6.p_2.s0(rows, 10));
                // The map capacity never drops below 16.
                int size = capacity < 16 ? 16 : capacity;
                Map progress = new LinkedHashMap<>(size);
                for (app.store.WatchProgressRow row : (Iterable<app.store.WatchProgressRow>) rows) {
                    String key = row.key;
                    Long positionMs = row.positionMs;
                    Long durationMs = row.durationMs;
                    Boolean watched = row.watched != 0L;
                    // Each key maps to (positionMs, durationMs, watched), with watched true for
                    // any nonzero stored value. LinkedHashMap keeps query order, and a repeated
                    // key keeps its last row.
                    progress.put(key, new kotlin.Triple(positionMs, durationMs, watched));
                }
                return progress;
            }
            default: {
                k6.a_2.e(result);
                Object upcoming;
                if (a7.k_2.b(apiClient.mode, "easy")) {
                    app.easy.EasyStore easy = apiClient.easy;
                    String deviceId = (String) easy.deviceId.d();
                    long now = ((Number) easy.clock.d()).longValue();
                    ArrayList list = new ArrayList<>();
                    upcoming = list;
                    Iterator it = easy.schedules().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        app.easy.EasySchedule schedule = (app.easy.EasySchedule) it.next();
                        // Keeps schedules that target this device, are unanswered by it and start
                        // after now. This is the reverse of case 1's startAt condition, which
                        // handles schedules at or before now.
                        if (schedule.targets.contains(deviceId) && !schedule.responses.containsKey(deviceId) && schedule.startAt > now) {
                            list.add(schedule);
                        }
                    }
                } else {
                    // When the mode check fails, l6.v_2.j is returned in place of a list.
                    upcoming = l6.v_2.j;
                }
                return upcoming;
            }
        }
    }
}

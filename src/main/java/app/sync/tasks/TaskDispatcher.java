/*
 * Runs one of several unrelated callbacks through a single Function1. Its integer kind picks the
 * branch, and its two captured objects, first and second, are cast together with the call argument
 * to whatever that branch needs. The database branches renumber channel slots from stored settings
 * and country presets, drop podcasts already served by another enabled source, and recompute
 * hidden flags for channels, movies and series through a content filter. Other branches drain a
 * byte buffer into a channel, turn one radio directory JSON entry into a RadioStation, finish a
 * job and its send channel, wire startup pipeline interceptors, log startup or reload time,
 * register a JVM shutdown hook and prepare request configurations. The two startup-timing branches
 * share a StartupTiming object, and any throwable raised inside a branch leaves invoke unchanged
 * through rethrow.
 */
package app.sync.tasks;

import app.channels.ChannelFactory;
import app.channels.ChannelHandle;
import app.data.AppDatabase;
import app.store.AppQueries;
import app.discovery.ClientRequest;
import app.discovery.ValueHandler;
import app.dispatch.DispatchKind;

import app.events.EventBus;

import kotlin.jvm.functions.Function1;
import app.http.ContentEncoding;
import app.http.Endpoint;
import app.http.RequestBuilder;
import app.http.RequestTargets;
import app.io.ElementPrinter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.IntRef;
import app.iptv.IdFunction;
import app.jobs.TransferTask;
import app.license.ChannelInfo;
import app.license.ChannelKind;
import app.license.NameNormalizer;
import app.license.ChannelNumbering;
import app.license.ConfigurableTransform;
import app.license.OrderingComparator;
import app.license.RecordingQuery;
import app.license.ResultMapper;
import app.license.TextResolver;
import app.lifecycle.EngineEvents;
import app.lifecycle.LifecycleEvents;
import app.player.MediaSource;
import app.logging.LogWriter;
import app.model.RadioStation;
import app.xtream.sync.MediaFormats;
import app.presets.CountryPresets;
import app.protocols.Encodings;
import app.receive.ReceivePhases;
import app.request.RequestConfig;
import app.send.SendPhases;
import app.server.ContentOptions;
import app.server.PostRenderCheck;
import app.server.PreRenderCheck;
import app.server.ReloadContext;
import app.server.ShutdownHook;
import app.server.ShutdownHookSetup;
import app.server.StartupTiming;
import app.db.ParameterizedQuery;
import app.sqlite.DbDriver;
import app.store.ChannelSlot;
import app.store.TableQueries;
import app.store.KeyedQueryBinder;
import app.store.MultiCallback;
import app.store.QueryCallbacks;
import app.store.RowMapper;
import app.store.SeriesProgressRow;
import app.store.SettingRow;
import app.store.StatementDispatcher;
import app.store.VisMovie;
import app.strings.Strings;
import app.transfer.TransferSession;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.channels.SendChannel;

import chain.Chain;
import chain.ChainKey;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.Unit;

import kotlin.text.StringsKt;

/**
 * Callers choose behavior only through the constructor arguments. The kind and its first and
 * second values must match the casts of the chosen branch, or invoke fails with a
 * ClassCastException.
 */
public final class TaskDispatcher implements Function1 {
   /**
    * Selects the branch in invoke. Values 1 to 12 have their own case, and every other value,
    * including 0, takes the default request branch.
    */
   public final int kind;
   /**
    * First captured value, whose type depends on kind: for example ChannelNumbering for kind 1, an
    * IntRef counter for kind 4 or an Endpoint for the default branch.
    */
   public final Object first;
   /**
    * Second captured value, cast per kind just like first: the list of ChannelInfo to number for
    * kind 1, the target byte channel for kind 4, and the dispatcher that receives the configured
    * request for the default branch.
    */
   public final Object second;

   /**
    * Builds the kind-4 buffer writer: the counter receives each write's byte count and the channel
    * receives the bytes.
    */
   public TaskDispatcher(ResultMapper mapper, IntRef first, WritableByteChannel second) {
      kind = 4;
      this.first = first;
      this.second = second;
   }

   /**
    * Casts first, second and the argument to the types of the selected branch and runs it.
    * Branches that ignore the argument accept any value, including null. Normal completion returns
    * Unit.INSTANCE, except for one kind-1 path that returns null.
    */
   @Override
   public final Object invoke(Object argument) {
      // Wraps every branch so that any throwable, checked or not, leaves through rethrow without
      // being wrapped.
      try {
         Unit done = Unit.INSTANCE;
         Object second = this.second;
         Object first = this.first;
         switch (this.kind) {
         case 1: {
            // Migrates the slot layout and assigns channel numbers.
            ChannelNumbering numbering = (ChannelNumbering) first;
            ArrayList channels = (ArrayList) second;
            // The nonstop and radio groups are read once here; they bound both the misplacement
            // check and the assignment of new numbers below.
            RecordingQuery nonstopGroup = ChannelNumbering.nonstopGroup;
            RecordingQuery radioGroup = ChannelNumbering.radioGroup;
            AppDatabase database = numbering.database;
            // The stored layout version defaults to 1 when the setting is absent or not a base-10
            // integer, so a database without it goes through the upgrade below.
            String layout = (String) database.queries.setting("slots.layout").executeAsOneOrNull();
            Integer parsedLayout;
            int layoutVersion;
            if (layout != null && (parsedLayout = StringsKt.toIntOrNull(layout, 10)) != null) {
               layoutVersion = parsedLayout;
            } else {
               layoutVersion = 1;
            }
            // Layouts before version 3 lose every slot numbered above 99, keeping only preset
            // numbers. Storing "3" afterwards makes this upgrade run only once.
            if (layoutVersion < 3) {
               AppQueries queries = database.queries;
               ((DbDriver) queries.driver).execute(-1164287364, "DELETE FROM channel_slot WHERE number > 99", null);
               queries.notifyChanged(-1164287364, new IdFunction(14));
               database.queries.putSetting("slots.layout", "3");
            }
            // A country without a stored preset means the preset was never applied, so the slots
            // are saved from that country's order and the country is recorded as the preset. That
            // path therefore runs once. An empty preset string skips every preset step below.
            String country = (String) database.queries.setting("slots.country").executeAsOneOrNull();
            String preset = (String) database.queries.setting("slots.preset").executeAsOneOrNull();
            if (preset == null && country != null) {
               numbering.saveSlots(country, channels);
               database.queries.putSetting("slots.preset", country);
            } else if (preset != null && preset.length() != 0) {
               // The radio cleanup runs once per database. Its marker setting is written before
               // the work, so a failure later in this block does not make it run again on the next
               // call.
               if (database.queries.setting("slots.radioFix").executeAsOneOrNull() == null) {
                  database.queries.putSetting("slots.radioFix", "1");
                  // Preset lists are keyed by the upper-cased country, so the stored preset is
                  // upper-cased with the root locale before lookup. A country without a list skips
                  // the cleanup.
                  Map presets = (Map) CountryPresets.channelOrders.getValue();
                  String countryKey = preset.toUpperCase(Locale.ROOT);
                  Iterable presetKeys = (List) presets.get(countryKey);
                  if (presetKeys != null) {
                     // Two matching sets are built from the preset keys. Their lower-case forms
                     // are compared with a channel's refId. Normalized forms of both the whole key
                     // and its part before the first dot are compared with the channel key and its
                     // normalized name.
                     ArrayList lowerKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(presetKeys, 10));
                     for (String presetKey : (Iterable<String>) presetKeys) {
                        lowerKeys.add(presetKey.toLowerCase(Locale.ROOT));
                     }
                     HashSet lowerKeySet = CollectionsKt.toHashSet(lowerKeys);
                     ArrayList normalizedKeys = new ArrayList<>();
                     Iterator keyIterator = presetKeys.iterator();
                     while (keyIterator.hasNext()) {
                        String[] variants = new String[2];
                        String presetKey = (String) keyIterator.next();
                        variants[0] = NameNormalizer.normalize(presetKey);
                        // For a key "abc.x" the normalized forms of "abc.x" and "abc" are both
                        // added. A key without a dot yields the same form twice, which the set
                        // collapses.
                        variants[1] = NameNormalizer.normalize(StringsKt.substringBefore(presetKey, '.', presetKey));
                        CollectionsKt.addAll(normalizedKeys, ArraysKt.asList(variants));
                     }
                     HashSet normalizedKeySet = CollectionsKt.toHashSet(normalizedKeys);
                     // Sized from the channel count, at least 16, so the key-to-channel index does
                     // not rehash while it is filled. A later channel with a repeated key replaces
                     // the earlier one.
                     int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(channels, 10));
                     int mapSize = capacity < 16 ? 16 : capacity;
                     LinkedHashMap channelsByKey = new LinkedHashMap<>(mapSize);
                     for (Object channel : channels) {
                        channelsByKey.put(((ChannelInfo) channel).key, channel);
                     }
                     // Only slots numbered 99 or lower belong to the preset range and are
                     // examined.
                     Iterable allSlots = database.queries.slots().executeAsList();
                     ArrayList presetSlots = new ArrayList<>();
                     for (Object slot : allSlots) {
                        if (((ChannelSlot) slot).number <= 99L) {
                           presetSlots.add(slot);
                        }
                     }
                     // Preset slots whose channel is not a TV channel but matches the country's preset list.
                     ArrayList radioSlots = new ArrayList<>();
                     for (Object slot : presetSlots) {
                        // A slot counts only if its channel still exists and is not TV. Slots
                        // whose key has no channel are left alone.
                        ChannelInfo channel = (ChannelInfo) channelsByKey.get(((ChannelSlot) slot).channelKey);
                        if (channel == null || channel.type == ChannelKind.TV) {
                           continue;
                        }
                        String refId = channel.refId;
                        String lowerRefId;
                        if (refId != null) {
                           lowerRefId = refId.toLowerCase(Locale.ROOT);
                        } else {
                           lowerRefId = null;
                        }
                        // The lower-case refId, the raw key and the normalized name are tried in
                        // that order. The slot is skipped only when all three miss the preset
                        // sets.
                        if (!CollectionsKt.contains(lowerKeySet, lowerRefId) && !normalizedKeySet.contains(channel.key)) {
                           if (!normalizedKeySet.contains(NameNormalizer.normalize(channel.name))) {
                              continue;
                           }
                        }
                        radioSlots.add(slot);
                     }
                     // Matching slots are removed. When every preset slot matched, the preset
                     // range is now empty, so the country order is saved again to refill it.
                     if (!radioSlots.isEmpty()) {
                        for (ChannelSlot slot : (ArrayList<ChannelSlot>) radioSlots) {
                           database.queries.deleteSlot(slot.channelKey);
                        }
                        if (radioSlots.size() == presetSlots.size()) {
                           numbering.saveSlots(preset, channels);
                        }
                     }
                  }
               }
               // The follow setting holds a comma-joined rendering of the preset slots and decides
               // whether the preset keeps tracking the country order.
               String follow = (String) database.queries.setting("slots.follow").executeAsOneOrNull();
               if (follow != null) {
                  Iterable slots = database.queries.slots().executeAsList();
                  ArrayList presetSlots = new ArrayList<>();
                  for (Object slot : slots) {
                     if (((ChannelSlot) slot).number <= 99L) {
                        presetSlots.add(slot);
                     }
                  }
                  // If the current preset slots, sorted and joined with commas, no longer equal
                  // the stored value, they have changed since it was stored, and the setting is
                  // dropped. Otherwise the preset is reapplied only when the first 99 entries of
                  // the country numbering order differ from that value.
                  if (!CollectionsKt.joinToString(CollectionsKt.sortedWith(presetSlots, new OrderingComparator(0)), ",", "", "", -1, "...", new ElementPrinter(1)).equals(follow)) {
                     database.queries.deleteSetting("slots.follow");
                  } else if (!CollectionsKt.joinToString(CollectionsKt.take(ChannelNumbering.buildNumberingOrder(preset, channels), 99), ",", "", "", -1, "...", null).equals(follow)) {
                     numbering.saveSlots(preset, channels);
                  }
               }
            }
            // Slots are reread after all preset work, because the steps above may have deleted or
            // rewritten them.
            Iterable currentSlots = database.queries.slots().executeAsList();
            int slotCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(currentSlots, 10));
            int slotMapSize = slotCapacity < 16 ? 16 : slotCapacity;
            Map numbersByKey = new LinkedHashMap<>(slotMapSize);
            for (ChannelSlot slot : (Iterable<ChannelSlot>) currentSlots) {
               numbersByKey.put(slot.channelKey, slot.number);
            }
            // assigned starts as a copy of key-to-number and tracks each channel's final number.
            // usedNumbers mirrors its values, so a free number can be found with one set lookup
            // per probe.
            LinkedHashMap assigned = new LinkedHashMap<>(numbersByKey);
            HashSet usedNumbers = CollectionsKt.toHashSet(assigned.values());
            // Drop numbers from 100 to 5999 that lie outside the range of the channel's kind.
            Iterator channelIterator = channels.iterator();
            while (channelIterator.hasNext()) {
               ChannelInfo channel = (ChannelInfo) channelIterator.next();
               String key = channel.key;
               Long number = (Long) assigned.get(key);
               // Channels without a slot are left for the assignment loop below.
               if (number != null) {
                  long value = number;
                  // Only numbers 100 to 5999 are checked. Preset numbers up to 99 and overflow
                  // numbers from 6000 stay where they are.
                  if (value >= 100L && value < 6000L) {
                     boolean inRadio = value <= radioGroup.lastNumber && radioGroup.firstNumber <= value;
                     boolean inNonstop = value <= nonstopGroup.lastNumber && nonstopGroup.firstNumber <= value;
                     // A kind with ordinal 0 is misplaced inside either group, ordinal 1 outside
                     // the nonstop group, and ordinal 2 outside the radio group.
                     int ordinal = channel.type.ordinal();
                     boolean misplaced;
                     if (ordinal != 0) {
                        if (ordinal != 1) {
                           if (ordinal != 2) {
                              j1.n_2.c();
                              return null;
                           }
                           misplaced = !inRadio;
                        } else {
                           misplaced = !inNonstop;
                        }
                     } else {
                        misplaced = inRadio || inNonstop;
                     }
                     // A misplaced slot is deleted and its number freed, which also puts the
                     // channel into the unassigned list below.
                     if (misplaced) {
                        database.queries.deleteSlot(key);
                        assigned.remove(key);
                        usedNumbers.remove(number);
                     }
                  }
               }
            }
            HashMap nextNumbers = new HashMap<>();
            ArrayList unassigned = new ArrayList<>();
            // Unassigned covers channels that never had a slot and those just removed as
            // misplaced.
            for (Object channel : channels) {
               if (!assigned.containsKey(((ChannelInfo) channel).key)) {
                  unassigned.add(channel);
               }
            }
            // Channels get numbers in the order given by OrderingComparator(1), so earlier ones
            // receive the lower free numbers of their group.
            for (ChannelInfo channel : (List<ChannelInfo>) CollectionsKt.sortedWith(unassigned, new OrderingComparator(1))) {
               String key = channel.key;
               ChannelKind channelKind = channel.type;
               RecordingQuery group;
               // NONSTOP and RADIO channels use their own groups. Any other kind takes the first
               // entry of ChannelNumbering.groups whose tags contain the channel's first category,
               // or otherGroup when none matches.
               if (channelKind == ChannelKind.NONSTOP) {
                  group = nonstopGroup;
               } else if (channelKind != ChannelKind.RADIO) {
                  Iterator groupIterator = ChannelNumbering.groups.iterator();
                  Object candidate;
                  do {
                     if (!groupIterator.hasNext()) {
                        candidate = null;
                        break;
                     }
                     candidate = groupIterator.next();
                  } while (!CollectionsKt.contains(((RecordingQuery) candidate).tags, CollectionsKt.firstOrNull(channel.categories)));
                  // The search stops at the first matching group in list order, so earlier groups
                  // win when tags overlap.
                  group = (RecordingQuery) candidate;
                  if (group == null) {
                     group = ChannelNumbering.otherGroup;
                  }
               } else {
                  group = radioGroup;
               }
               // nextNumbers remembers where the previous search in each group stopped, so a group
               // is scanned forward once rather than from firstNumber for every channel.
               Long next = (Long) nextNumbers.get(group);
               long slotNumber;
               if (next != null) {
                  slotNumber = next;
               } else {
                  slotNumber = group.firstNumber;
               }
               // Skips used numbers upward. Example: if a group spanned 300 to 302 with 300 and
               // 301 used, the channel gets 302 and 303 is stored as the group's next start; the
               // following channel of that group then starts above lastNumber and overflows.
               for (; usedNumbers.contains(slotNumber) && slotNumber <= group.lastNumber; slotNumber += 1L) {}
               if (slotNumber > group.lastNumber) {
                  // Group is full: fall back to the overflow range from 6000.
                  for (slotNumber = 6000L; usedNumbers.contains(slotNumber); slotNumber += 1L) {}
               } else {
                  // The next start is advanced only when the group had room. In the overflow case
                  // it stays put, so later channels of that full group also overflow.
                  nextNumbers.put(group, slotNumber + 1L);
               }
               // Each new number is written to the store and recorded in both maps, so the next
               // channel of any group sees it as used.
               database.queries.putSlot(slotNumber, key);
               assigned.put(key, slotNumber);
               usedNumbers.add(slotNumber);
            }
            // Copies every slot number onto its channel row in one statement; channels without a
            // slot keep their current number.
            AppQueries channelQueries = database.queries;
            ((DbDriver) channelQueries.driver).execute(-2097913827, "UPDATE channel SET number = (SELECT s.number FROM channel_slot s WHERE s.channel_key = channel.key)\nWHERE key IN (SELECT channel_key FROM channel_slot)", null);
            channelQueries.notifyChanged(-2097913827, new QueryCallbacks(2));
            return done;
         }
         case 2: {
            // Removes the podcasts of the given source whose key also exists under a different,
            // enabled source, together with their episodes.
            ClientRequest request = (ClientRequest) first;
            Long sourceId = (Long) second;
            AppQueries episodeQueries = ((AppDatabase) request.database).queries;
            long episodeSourceId = sourceId;
            ((DbDriver) episodeQueries.driver).execute(1648121610, "DELETE FROM podcast_episode WHERE podcast_id IN (\n    SELECT p.id FROM podcast p WHERE p.source_id = ? AND p.key IN (\n        SELECT p2.key FROM podcast p2 JOIN source s2 ON s2.id = p2.source_id WHERE p2.source_id != ? AND s2.enabled = 1\n    )\n)", new KeyedQueryBinder(episodeSourceId, 11));
            episodeQueries.notifyChanged(1648121610, new QueryCallbacks(14));
            // Episodes are deleted first, because their selection needs the podcast rows that the
            // next statement removes. Both statements' binders are built from the same source id.
            AppQueries podcastQueries = ((AppDatabase) request.database).queries;
            long podcastSourceId = sourceId;
            ((DbDriver) podcastQueries.driver).execute(-1081251897, "DELETE FROM podcast WHERE source_id = ? AND key IN (\n    SELECT p2.key FROM podcast p2 JOIN source s2 ON s2.id = p2.source_id WHERE p2.source_id != ? AND s2.enabled = 1\n)", new KeyedQueryBinder(podcastSourceId, 13));
            podcastQueries.notifyChanged(-1081251897, new QueryCallbacks(22));
            return done;
         }
         case 3: {
            // Recomputes the hidden flags of channels, movies and series.
            TextResolver resolver = (TextResolver) first;
            // visibleChannels collects channel keys that have at least one allowed stream from an
            // enabled source. A key already found is not passed to the filter again.
            ContentFilter filter = (ContentFilter) second;
            HashSet visibleChannels = new HashSet<>();
            AppDatabase database = resolver.service;
            AppQueries streamQueries = database.queries;
            String[] streamTables = {"stream", "source"};
            DbDriver streamDriver = (DbDriver) streamQueries.driver;
            IdFunction streamMapper = new IdFunction(7);
            for (SettingRow row : (List<SettingRow>) new ParameterizedQuery(865378802, streamTables, streamDriver, "visStreams",
                  "SELECT s.source_id, s.channel_key, s.group_title, s.lang, s.tag FROM stream s JOIN source src ON src.id = s.source_id WHERE src.enabled = 1",
                  streamMapper).executeAsList()) {
               String channelKey = row.channelKey;
               if (!visibleChannels.contains(channelKey)) {
                  // Channel keys reach the filter with a "c:" prefix, movies with "m:" and series
                  // with "s:", which keeps the three kinds' keys distinct in the filter call.
                  String filterKey = Strings.concat("c:", channelKey);
                  if (filter.isAllowed(row.sourceId, filterKey, row.groupTitle, row.lang, row.tag)) {
                     visibleChannels.add(channelKey);
                  }
               }
            }
            // All channels are unhidden first, so after the chunked updates below only keys
            // without a visible stream end up hidden.
            AppQueries resetQueries = database.queries;
            ((DbDriver) resetQueries.driver).execute(182101877, "UPDATE channel SET hidden = 0", null);
            resetQueries.notifyChanged(182101877, new StatementDispatcher(14));
            AppQueries keyQueries = database.queries;
            String[] channelTables = {"channel"};
            DbDriver keyDriver = (DbDriver) keyQueries.driver;
            RowMapper keyMapper = new RowMapper(21);
            Iterable channelKeys = new ParameterizedQuery(-258452747, channelTables, keyDriver, "allChannelKeys", "SELECT key FROM channel",
                  keyMapper).executeAsList();
            ArrayList hiddenKeys = new ArrayList<>();
            for (Object channelKey : channelKeys) {
               if (!visibleChannels.contains((String) channelKey)) {
                  hiddenKeys.add(channelKey);
               }
            }
            // Hidden keys are sent in chunks of 500, so each IN list carries at most 500 bound
            // values. For 1,200 keys that means three updates of 500, 500 and 200.
            Iterator chunkIterator = CollectionsKt.chunked(hiddenKeys, 500).iterator();
            while (chunkIterator.hasNext()) {
               Collection chunk = (List) chunkIterator.next();
               AppQueries hideQueries = database.queries;
               // The placeholder list is built for exactly this chunk's size, so the SQL text
               // varies from chunk to chunk.
               String placeholders = AppQueries.placeholders(chunk.size());
               DbDriver hideDriver = (DbDriver) hideQueries.driver;
               String sql = "UPDATE channel SET hidden = 1 WHERE key IN ".concat(placeholders);
               hideDriver.execute(null, sql, new ValueHandler(4, chunk));
               hideQueries.notifyChanged(1485522097, new QueryCallbacks(13));
            }
            // Unlike channels, movies and series are judged by the filter alone, and only rows
            // whose stored flag disagrees with it are updated.
            ArrayList shownMovies = new ArrayList<>();
            ArrayList hiddenMovies = new ArrayList<>();
            AppQueries movieQueries = database.queries;
            String[] movieTables = {"movie"};
            DbDriver movieDriver = (DbDriver) movieQueries.driver;
            TableQueries movieMapper = new TableQueries(8);
            for (VisMovie movie : (List<VisMovie>) new ParameterizedQuery(-702543260, movieTables, movieDriver, "visMovies",
                  "SELECT m.id, m.key, m.source_id, m.group_title, m.lang, m.tag, m.hidden FROM movie m",
                  movieMapper).executeAsList()) {
               String filterKey = Strings.concat("m:", movie.key);
               boolean allowed = filter.isAllowed(movie.sourceId, filterKey, movie.groupTitle, movie.lang, movie.tag);
               // True only when the stored flag is wrong. A disallowed movie with hidden 0 gives
               // true != false and goes to hiddenMovies; an allowed movie with hidden 0 gives
               // false == false and is skipped.
               if (!allowed != (movie.hidden != 0L)) {
                  (!allowed ? hiddenMovies : shownMovies).add(movie.id);
               }
            }
            // Each list is written in chunks of 500, with 0 unhiding and 1 hiding.
            for (List chunk : (ArrayList<List>) CollectionsKt.chunked(shownMovies, 500)) {
               database.queries.setMoviesHidden(0L, chunk);
            }
            for (List chunk : (ArrayList<List>) CollectionsKt.chunked(hiddenMovies, 500)) {
               database.queries.setMoviesHidden(1L, chunk);
            }
            ArrayList shownSeries = new ArrayList<>();
            ArrayList hiddenSeries = new ArrayList<>();
            AppQueries seriesQueries = database.queries;
            String[] seriesTables = {"series"};
            DbDriver seriesDriver = (DbDriver) seriesQueries.driver;
            TableQueries seriesMapper = new TableQueries(6);
            for (SeriesProgressRow series : (List<SeriesProgressRow>) new ParameterizedQuery(-540122728, seriesTables, seriesDriver, "visSeries",
                  "SELECT s.id, s.key, s.source_id, s.group_title, s.lang, s.tag, s.hidden FROM series s",
                  seriesMapper).executeAsList()) {
               // Series use the same mismatch test and chunked writes as movies.
               String filterKey = Strings.concat("s:", series.key);
               boolean allowed = filter.isAllowed(series.sourceId, filterKey, series.groupTitle, series.lang, series.tag);
               if (!allowed != (series.hidden != 0L)) {
                  (!allowed ? hiddenSeries : shownSeries).add(series.id);
               }
            }
            for (List chunk : (ArrayList<List>) CollectionsKt.chunked(shownSeries, 500)) {
               database.queries.setSeriesHidden(0L, chunk);
            }
            for (List chunk : (ArrayList<List>) CollectionsKt.chunked(hiddenSeries, 500)) {
               database.queries.setSeriesHidden(1L, chunk);
            }
            return done;
         }
         case 4: {
            // first is the counter shared with the caller and second the target channel; the
            // argument must be a ByteBuffer.
            IntRef counter = (IntRef) first;
            WritableByteChannel channel = (WritableByteChannel) second;
            ByteBuffer buffer = (ByteBuffer) argument;
            // Returns only once the buffer is drained, and counter.element holds the byte count of
            // the latest write.
            while (buffer.hasRemaining()) {
               do {
                  // A write of zero bytes ends the inner loop, and the outer loop then calls write
                  // again while bytes remain.
                  counter.element = channel.write(buffer);
               } while (buffer.hasRemaining() && counter.element > 0);
            }
            return done;
         }
         case 5: {
            // Converts one station entry of the radio directory into a RadioStation.
            ArrayList stations = (ArrayList) first;
            Function1 progress = (Function1) second;
            JsonObject json = (JsonObject) argument;
            RadioStation station = null;
            // lastcheckok is read as a JSON number or, failing that, as text parsed to a long. A
            // missing, null or unparseable value becomes null.
            Object lastCheckValue = json.get("lastcheckok");
            JsonPrimitive lastCheck;
            if (lastCheckValue instanceof JsonPrimitive) {
               lastCheck = (JsonPrimitive) lastCheckValue;
            } else {
               lastCheck = null;
            }
            Long lastCheckOk;
            if (lastCheck != null) {
               try {
                  lastCheckOk = JsonElementKt.getLongOrNull(lastCheck);
               } catch (SerializationException error) {
                  lastCheckOk = null;
               }
               if (lastCheckOk == null) {
                  String content;
                  if (lastCheck instanceof JsonNull) {
                     content = null;
                  } else {
                     content = lastCheck.getContent();
                  }
                  if (content != null) {
                     lastCheckOk = StringsKt.toLongOrNull(content);
                  } else {
                     lastCheckOk = null;
                  }
               }
            } else {
               lastCheckOk = null;
            }
            parse: {
               // Only an explicit 0 drops the station; a null check result is treated as passing.
               if (lastCheckOk == null || lastCheckOk.longValue() != 0L) {
                  // url_resolved is preferred over url. With neither, the entry is skipped.
                  String resolved = MediaFormats.stringValue(json, "url_resolved");
                  if (resolved == null) {
                     resolved = MediaFormats.stringValue(json, "url");
                     if (resolved == null) {
                        break parse;
                     }
                  }
                  String url = resolved;
                  String rawName = app.sync.SettingsSync.stringField(json, "name");
                  if (rawName != null) {
                     // A trailing " | " and then " || " are removed and whitespace is trimmed.
                     // Then any leading or trailing '#', '*', space, '-' and '.' characters are
                     // stripped.
                     String name = StringsKt.trim(StringsKt.trim(StringsKt.removeSuffix(StringsKt.removeSuffix(rawName, " | "), " || ")).toString(),
                           '#', '*', ' ', '-', '.');
                     if (name.length() > 48) {
                        // Cut long names at the first separator, otherwise truncate with an ellipsis.
                        Iterable separators = ArraysKt.asList(new String[]{" - ", " @ ", " \u2013 ", ": ", " (",
                              ", "});
                        // indexOf yields -1 for a missing separator, which the 3 to 48 window
                        // below discards.
                        ArrayList positions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(separators, 10));
                        for (String separator : (Iterable<String>) separators) {
                           positions.add(Integer.valueOf(StringsKt.indexOf(name, separator, 0, false)));
                        }
                        ArrayList cutPositions = new ArrayList<>();
                        for (Object position : positions) {
                           int index = ((Number) position).intValue();
                           // A cut must keep at least three characters and fall within the first
                           // 49 characters, and the earliest such separator wins. Example: a
                           // 60-character name with " - " at index 20 and ", " at 30 is cut to its
                           // first 20 characters.
                           if (3 <= index && index < 49) {
                              cutPositions.add(position);
                           }
                        }
                        Integer cut = cutPositions.isEmpty() ? null : (Integer) java.util.Collections.min((java.util.List<Integer>) cutPositions);
                        if (cut != null) {
                           name = name.substring(0, cut.intValue());
                        } else {
                           // With no usable separator the name becomes its first 48 characters,
                           // with trailing spaces removed, plus a space and an ellipsis.
                           name = StringsKt.trimEnd(StringsKt.take(name, 48), ' ').concat(" \u2026");
                        }
                     }
                     // A missing name, or one that trims to nothing, leaves station null, so the
                     // entry is skipped.
                     String title = StringsKt.trim(name).toString();
                     if (title.length() <= 0) {
                        title = null;
                     }
                     if (title != null) {
                        // A codec of "UNKNOWN" is dropped like a missing one.
                        String codec = MediaFormats.stringValue(json, "codec");
                        if (codec == null || codec.equals("UNKNOWN")) {
                           codec = null;
                        }
                        // bitrate is parsed the same way as lastcheckok, and zero or negative
                        // values are dropped afterwards.
                        Object bitrateValue = json.get("bitrate");
                        JsonPrimitive bitrateJson;
                        if (bitrateValue instanceof JsonPrimitive) {
                           bitrateJson = (JsonPrimitive) bitrateValue;
                        } else {
                           bitrateJson = null;
                        }
                        Number bitrate;
                        if (bitrateJson != null) {
                           Number parsed;
                           try {
                              parsed = JsonElementKt.getLongOrNull(bitrateJson);
                           } catch (SerializationException error) {
                              parsed = null;
                           }
                           if (parsed != null) {
                              bitrate = parsed;
                           } else {
                              String content;
                              if (bitrateJson instanceof JsonNull) {
                                 content = null;
                              } else {
                                 content = bitrateJson.getContent();
                              }
                              if (content != null) {
                                 bitrate = StringsKt.toLongOrNull(content);
                              } else {
                                 bitrate = null;
                              }
                           }
                        } else {
                           bitrate = null;
                        }
                        if (bitrate == null || bitrate.longValue() <= 0L) {
                           bitrate = null;
                        }
                        // The id prefers the stationuuid and falls back to the stream URL, both
                        // under the "rb|" prefix.
                        String stationUuid = MediaFormats.stringValue(json, "stationuuid");
                        String id = "rb|".concat(stationUuid == null ? url : stationUuid);
                        String nameKey = NameNormalizer.normalizeName(title);
                        String quality = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{codec,
                              bitrate != null ? bitrate.longValue() + " kbit/s" : null}), " ", "", "", -1, "...", null);
                        // quality joins the codec and bitrate with a space, skipping missing
                        // parts. For example MP3 at 128 gives "MP3 128 kbit/s"; with both missing
                        // the description is null.
                        String description = quality.length() == 0 ? null : quality;
                        String favicon = MediaFormats.stringValue(json, "favicon");
                        // Only favicons starting with "http", compared case-sensitively, become
                        // the logo.
                        String logo = favicon != null && StringsKt.startsWith(favicon, "http", false) ? favicon : null;
                        List categories = CollectionsKt.listOf("Radio");
                        String countryCode = MediaFormats.stringValue(json, "countrycode");
                        String country = countryCode != null ? NameNormalizer.countryCode(countryCode) : null;
                        String languageCodes = MediaFormats.stringValue(json, "languagecodes");
                        String language;
                        // Only the first comma-separated language code is kept, and only if it is
                        // two or three characters long after trimming.
                        if (languageCodes != null) {
                           String firstCode = StringsKt.trim(StringsKt.substringBefore(languageCodes, ',', languageCodes)).toString();
                           if (firstCode != null) {
                              int length = firstCode.length();
                              if (2 <= length && length < 4) {
                                 language = firstCode;
                              } else {
                                 language = null;
                              }
                           } else {
                              language = null;
                           }
                        } else {
                           language = null;
                        }
                        String tagsValue = MediaFormats.stringValue(json, "tags");
                        List tags;
                        // Tags are split on commas and trimmed, empty entries are removed, and
                        // only the first 12 are kept. A missing tags field gives an empty list.
                        if (tagsValue != null) {
                           Iterable parts = StringsKt.split(tagsValue, new char[]{','}, false, 0);
                           ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                           for (String part : (Iterable<String>) parts) {
                              trimmed.add(StringsKt.trim(part).toString());
                           }
                           ArrayList nonEmpty = new ArrayList<>();
                           for (Object tag : trimmed) {
                              if (((String) tag).length() > 0) {
                                 nonEmpty.add(tag);
                              }
                           }
                           tags = CollectionsKt.take(nonEmpty, 12);
                        } else {
                           tags = null;
                        }
                        List stationTags = tags == null ? CollectionsKt.emptyList() : tags;
                        // The extras handle is built from a callback that captures the whole JSON
                        // entry.
                        ChannelHandle extras = ChannelFactory.create(new MultiCallback(9, json));
                        station = new RadioStation(id, nameKey, url, description, logo, categories, null, country, language, null, false, true,
                              stationTags, extras, 1600);
                        break parse;
                     }
                  }
                  station = null;
               }
            }
            // Progress is reported with the running total each time the list reaches a multiple of
            // 500 stations.
            if (station != null) {
               stations.add(station);
               if (stations.size() % 500 == 0) {
                  progress.invoke((long) stations.size());
               }
            }
            return done;
         }
         case 6: {
            // On completion, a non-null cause closes the send channel with that cause before the
            // job completes. A normal completion only completes the job and leaves the channel
            // open.
            CompletableJob job = (CompletableJob) first;
            SendChannel sink = (SendChannel) second;
            Throwable cause = (Throwable) argument;
            if (cause != null) {
               sink.close(cause);
            }
            job.complete();
            return done;
         }
         case 7: {
            StartupTiming timing = (StartupTiming) first;
            ContentOptions options = (ContentOptions) second;
            MediaSource source = (MediaSource) argument;
            Chain receiveChain = source.receiveChain;
            Chain sendChain = source.sendChain;
            // startedAt is recorded only after the first start has been logged, so kind 8 measures
            // a reload from this point. The first start keeps the startedAt it already has.
            if (!timing.firstStart) {
               timing.startedAt = System.currentTimeMillis();
            }
            // The option chains are merged into the source's chains before any interceptor is
            // added here.
            receiveChain.merge(options.receiveChain);
            sendChain.merge(options.sendChain);
            // Adds a transform at the receive TRANSFORM phase and a check in a new AfterTransform
            // phase inserted right after it.
            ConfigurableTransform transform = new ConfigurableTransform(3, null, 2);
            ChainKey transformKey = ReceivePhases.TRANSFORM;
            receiveChain.intercept(transformKey, transform);
            // Each new phase is inserted next to its anchor before an interceptor is attached to
            // it.
            ChainKey afterTransform = new ChainKey("AfterTransform");
            receiveChain.insertAfter(transformKey, afterTransform);
            receiveChain.intercept(afterTransform, new PostRenderCheck(3, null, 3));
            PostRenderCheck renderCheck = new PostRenderCheck(3, null, 2);
            ChainKey renderKey = SendPhases.RENDER;
            sendChain.intercept(renderKey, renderCheck);
            // Handlers for the start and ready lifecycle events are subscribed on the source
            // itself.
            PreRenderCheck startHandler = new PreRenderCheck(3, null, 0);
            source.subscribe(LifecycleEvents.startEvent, startHandler);
            PreRenderCheck readyHandler = new PreRenderCheck(3, null, 1);
            source.subscribe(LifecycleEvents.readyEvent, readyHandler);
            // A post-render phase after RENDER holds another check, alongside the one attached to
            // RENDER itself.
            ChainKey postRender = new ChainKey("BodyTransformationCheckPostRender");
            sendChain.insertAfter(renderKey, postRender);
            sendChain.intercept(postRender, new PostRenderCheck(3, null, 0));
            return done;
         }
         case 8: {
            StartupTiming timing = (StartupTiming) first;
            ReloadContext context = (ReloadContext) second;
            // Elapsed time since startedAt in seconds as a double; for example 2350 ms gives 2.35.
            double seconds = (System.currentTimeMillis() - timing.startedAt) / 1000.0;
            boolean firstStart = timing.firstStart;
            LogWriter logger = (LogWriter) context.logger;
            // The first call logs a startup and clears firstStart. Every later call logs a reload,
            // and from then on kind 7 resets startedAt at each reload.
            if (firstStart) {
               logger.info("Application started in " + seconds + " seconds.");
               timing.firstStart = false;
            } else {
               logger.info("Application auto-reloaded in " + seconds + " seconds.");
            }
            return done;
         }
         case 9: {
            ShutdownHookSetup setup = (ShutdownHookSetup) first;
            Function0 engine = (Function0) second;
            // Wraps the engine supplier in a shutdown hook and subscribes a callback holding that
            // hook to the engine shutdown event. Only then is the hook registered with the JVM
            // runtime.
            ShutdownHook hook = new ShutdownHook(engine);
            EventBus events = setup.events;
            MultiCallback removeHook = new MultiCallback(12, hook);
            events.subscribe(EngineEvents.shutdown, removeHook);
            // Runtime.addShutdownHook throws IllegalArgumentException if this hook is already
            // registered and IllegalStateException once the JVM is shutting down; either
            // propagates out of invoke.
            Runtime.getRuntime().addShutdownHook(hook);
            return done;
         }
         case 10: {
            Function1 before = (Function1) first;
            Function1 after = (Function1) second;
            // The before callback is optional. after always runs and receives the same argument.
            if (before != null) {
               before.invoke(argument);
            }
            after.invoke(argument);
            return done;
         }
         case 11: {
            TransferSession session = (TransferSession) first;
            TransferTask task = (TransferTask) second;
            // Only a failed completion posts FAILED for the task; a normal completion posts
            // nothing.
            if ((Throwable) argument != null) {
               session.dispatcher.post(DispatchKind.FAILED, task);
            }
            return done;
         }
         case 12: {
            String target = (String) first;
            MultiCallback configure = (MultiCallback) second;
            RequestConfig config = (RequestConfig) argument;
            RequestBuilder builder = config.builder;
            // The default encoding is set on the builder before the target is applied.
            ContentEncoding encoding = ContentEncoding.DEFAULT;
            builder.encoding = encoding;
            builder.update(builder.current);
            RequestTargets.apply(builder, target);
            // The caller's configuration runs last, so whatever it sets overrides the defaults and
            // target applied above.
            configure.invoke(config);
            return done;
         }
         // Taken for every kind without its own case. It sets the endpoint, switches the builder
         // to the encoding registered as "ws", then hands the same config to the nested
         // dispatcher.
         default: {
            Endpoint endpoint = (Endpoint) first;
            TaskDispatcher next = (TaskDispatcher) second;
            RequestConfig config = (RequestConfig) argument;
            config.endpoint = endpoint;
            RequestBuilder builder = config.builder;
            builder.encoding = Encodings.forName("ws");
            // The nested dispatcher runs after these settings, so anything it sets replaces them.
            next.invoke(config);
            return done;
         }
         }
      } catch (Throwable thrown) {
         // rethrow never returns normally; the throw only lets the catch block end without a
         // value.
         throw rethrow(thrown);
      }
   }

   /**
    * Generic constructor: kind picks the branch, and first and second must have the types that
    * branch casts to.
    */
   public TaskDispatcher(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   // Rethrows checked exceptions (e.g. from channel writes) unchanged.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because of erasure the cast performs no check, so any Throwable passes through as is and
      // callers need no throws clause.
      throw (T) thrown;
   }
}

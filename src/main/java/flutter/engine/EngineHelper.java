/*
 * A final class whose int mode selects the behaviour of its many interface methods, beside a set
 * of static helpers that ignore mode. With mode 16 it maps subtitle MIME types to parser objects
 * and cue behaviours. With mode 21 the track and seek-map callbacks throw, and with other modes
 * they do nothing. The static helpers list the app's APK files and search them for native
 * libraries, keep timeouts in a queue that a daemon watchdog thread drains, build byte blobs from
 * hex or UTF-8, marshal bundles to bytes, and choose retry actions and delays for load errors.
 */
package flutter.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;

import common.Holder;

import io.flutter.plugin.common.MethodCall;
import base.Checks;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import relinker.ZipLocation;

import io.flutter.FlutterInjector;

import clock.SntpInitializer;

import com.google.common.collect.ImmutableList;

import io.flutter.plugin.common.BinaryMessenger;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import reflect.ReflectCache;

import extractor.Mp4VttDecoder;
import extractor.TrackOutput;
import extractor.SeekMap;

import errors.HttpException;

import formats.Format;

import media.Functions;

import dvb.DvbParser;
import ssa.SsaParser;
import subrip.SubripParser;
import ttml.TtmlParser;
import tx3g.Tx3gParser;
import webvtt.WebvttParser;

/**
 * One class serves many roles, and mode selects the behaviour. With 16 it acts as the subtitle
 * format factory, and with 21 the track and seek-map methods throw. Methods that ignore mode behave
 * the same for every instance.
 */
public final class EngineHelper implements subtitle.SubtitleDecoderFactory, cues.CueListener, extractor.Extractor, MethodChannel.MethodCallHandler, SntpInitializer, extractor.SeekMapProvider, extractor.TimestampAdjuster, extractor.ExtractorSink {
    /**
     * Set once by a constructor and read by the switches below. The messenger constructor uses 2
     * and the handler it registers uses 1; 16 and 21 pick the subtitle and throwing behaviours,
     * and 0 only matters in onMethodCall.
     */
    public final int mode;

    /**
     * The handler registered on "flutter/deferredcomponent" is a second instance with mode 1, so
     * incoming calls go to the mode 1 branch of onMethodCall, which returns without calling reply.
     */
    public EngineHelper(BinaryMessenger binaryMessenger) {
        this.mode = 2;
        new MethodChannel(binaryMessenger, "flutter/deferredcomponent", StandardMethodCodec.INSTANCE).setMethodCallHandler(new EngineHelper(1, this));
        // getClass() is called only so that FlutterInjector.instance() is evaluated; the returned
        // object is discarded.
        FlutterInjector.instance().getClass();
    }

    private void onMessageReceived(MethodCall methodCall, MethodChannel.Result reply) {
    }

    private void onResult(SeekMap seekMap) {
    }

    /**
     * Puts the base APK first and appends any split APKs in their given order. For example, two
     * splits give a three-element array with sourceDir at index 0.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] strArr = applicationInfo.splitSourceDirs;
        // With no splits, either null or empty, the result holds only the base APK.
        if (strArr == null || strArr.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] strArr2 = new String[(strArr.length + 1)];
        strArr2[0] = applicationInfo.sourceDir;
        System.arraycopy(strArr, 0, strArr2, 1, strArr.length);
        return strArr2;
    }

    /**
     * The first call creates the shared head and starts the daemon watchdog thread. Each call
     * computes an absolute timeoutAt on the System.nanoTime() scale and inserts the timeout into
     * the shared queue.
     */
    public static final void addToWatchdog(streams.Timeout timeout) {
        if (streams.Timeout.head == null) {
            streams.Timeout.head = new streams.Timeout();
            Thread watchdogThread = new streams.WatchdogThread("Okio Watchdog");
            watchdogThread.setDaemon(true);
            watchdogThread.start();
        }
        long nanoTime = System.nanoTime();
        long j = timeout.timeoutNanos;
        boolean z = timeout.hasDeadline;
        // With both a timeout and a deadline, the earlier one wins. For example, timeoutNanos of 5
        // s and a deadline 3 s away give min(5 s, 3 s) + now = now + 3 s. A timeout with neither
        // set throws AssertionError, so callers must set at least one.
        if (j != 0) {
            if (z) {
                timeout.timeoutAt = Math.min(j, timeout.deadlineNanoTime() - nanoTime) + nanoTime;
            } else {
                timeout.timeoutAt = j + nanoTime;
            }
        } else if (z) {
            timeout.timeoutAt = timeout.deadlineNanoTime();
        } else {
            throw new AssertionError();
        }
        Holder holder2 = streams.Timeout.queue;
        // The queue array is used from index 1, which is where takeNextTimeout reads first, so the
        // new element goes in slot count after the increment. When count reaches the array length,
        // a doubled copy is made first: with length 8, count 8 cannot be stored, so the array is
        // copied into 16 slots.
        int i = holder2.count + 1;
        holder2.count = i;
        if (i == ((streams.Timeout[]) holder2.value).length) {
            streams.Timeout[] timeoutArr = new streams.Timeout[(i * 2)];
            kotlin.collections.ArraysKt.copyInto((streams.Timeout[]) holder2.value, timeoutArr, 0, 0, ((streams.Timeout[]) holder2.value).length);
            holder2.value = timeoutArr;
        }
        holder2.insertAt(i, timeout);
        // Landing at index 1 means this timeout is now the first one takeNextTimeout will see, so
        // a waiter on the condition is woken to recompute its wait.
        if (timeout.heapIndex == 1) {
            streams.Timeout.condition.signal();
        }
    }

    /**
     * Has three outcomes. It returns null after waiting, which the caller must treat as "check
     * again". It returns head when the queue stayed empty for the whole idle period. It returns a
     * due timeout after removing it from the queue and setting its state to 2.
     */
    public static streams.Timeout takeNextTimeout() throws InterruptedException {
        Holder holder = streams.Timeout.queue;
        streams.Timeout timeout = ((streams.Timeout[]) holder.value)[1];
        if (timeout == null) {
            long nanoTime2 = System.nanoTime();
            streams.Timeout.condition.await(streams.Timeout.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            // Null is returned when a timeout arrived during the wait, or when the wait ended
            // before idleTimeoutNanos had passed. Only a full idle period with an empty slot 1
            // yields head.
            if (((streams.Timeout[]) holder.value)[1] != null || System.nanoTime() - nanoTime2 < streams.Timeout.idleTimeoutNanos) {
                return null;
            }
            return streams.Timeout.head;
        }
        long nanoTime3 = System.nanoTime();
        // This is the time left until the earliest timeout is due. For example, a timeoutAt
        // 2,000,000 ns ahead waits about 2 ms and then returns null, so the caller loops and finds
        // the timeout due on the next call.
        long j = timeout.timeoutAt - nanoTime3;
        if (j > 0) {
            streams.Timeout.condition.await(j, TimeUnit.NANOSECONDS);
            return null;
        }
        holder.remove(timeout);
        timeout.state = 2;
        return timeout;
    }

    /**
     * A null argument is ignored and an IOException from close is dropped; unchecked exceptions
     * still propagate to the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Each pair of characters gives one byte, with the first digit shifted into the high four
     * bits. If decodeDigit gives 1 and 15 for "1f", the byte is (1 << 4) + 15 = 31. A sum above
     * 127 wraps negative in the cast, so 255 becomes -1.
     */
    public static streams.ByteBlob decodeHex(String str) {
        if (str.length() % 2 == 0) {
            int length = str.length() / 2;
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ((encoding.HexDigits.decodeDigit(str.charAt(i2)) << 4) + encoding.HexDigits.decodeDigit(str.charAt(i2 + 1)));
            }
            return new streams.ByteBlob(bArr);
        }
        // An odd-length string is reported through Functions.reportError; if that call returns,
        // the caller receives null.
        Functions.reportError("Unexpected hex string: ".concat(str));
        return null;
    }

    /**
     * Each list element is turned into a Bundle by the Functions(13) converter, and the results
     * are stored under "c" with the long under "d". The outer bundle is then written to a pooled
     * Parcel and flattened to bytes. marshall must run before recycle, because the parcel must not
     * be used after it is returned to the pool.
     */
    public static byte[] toBundleBytes(ImmutableList immutableList, long j) {
        Functions bundler = new Functions(13);
        ArrayList arrayList = new ArrayList(immutableList.size());
        Iterator it = immutableList.iterator();
        while (it.hasNext()) {
            arrayList.add((Bundle) bundler.apply(it.next()));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", arrayList);
        bundle.putLong("d", j);
        Parcel obtain = Parcel.obtain();
        obtain.writeBundle(bundle);
        byte[] marshall = obtain.marshall();
        obtain.recycle();
        return marshall;
    }

    public static streams.ByteBlob fromUtf8(String str) {
        // Throws NullPointerException on a null string before any encoding takes place.
        str.getClass();
        byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
        bytes.getClass();
        streams.ByteBlob byteString = new streams.ByteBlob(bytes);
        // The source string is kept in utf8 alongside the encoded bytes.
        byteString.utf8 = str;
        return byteString;
    }

    private void reset() {
    }

    /**
     * Tries APKs in getApkPaths order and ABIs in the order given, so earlier entries take
     * priority. Entries are looked up as lib/<abi>/<libraryName>, which on Android's '/' separator
     * gives names like "lib/arm64-v8a/libfoo.so". Returns null if no APK has a match.
     */
    public static ZipLocation findNativeLibrary(Context context, String[] abis, String libraryName, ReflectCache reflectCache) {
        String[] apkPaths = getApkPaths(context);
        int length = apkPaths.length;
        int i = 0;
        while (true) {
            ZipFile zipFile = null;
            if (i >= length) {
                return null;
            }
            String str2 = apkPaths[i];
            int i2 = 0;
            // An APK that fails to open with IOException is retried, up to five attempts in all;
            // if every attempt fails, zipFile stays null and the APK is skipped.
            while (true) {
                int i3 = i2 + 1;
                if (i2 >= 5) {
                    break;
                }
                try {
                    // Mode 1 is ZipFile.OPEN_READ.
                    zipFile = new ZipFile(new File(str2), 1);
                } catch (IOException unused) {
                    i2 = i3;
                    continue;
                }
                break;
            }
            if (zipFile != null) {
                int i4 = 0;
                // The scan over every ABI repeats up to five times before the zip is given up and
                // closed.
                while (true) {
                    int i5 = i4 + 1;
                    if (i4 >= 5) {
                        break;
                    }
                    for (String abi : abis) {
                        String entryName = "lib" + File.separatorChar + abi + File.separatorChar + libraryName;
                        reflectCache.log("Looking for %s in APK %s...", new Object[]{entryName, str2});
                        ZipEntry entry = zipFile.getEntry(entryName);
                        if (entry != null) {
                            // The returned holder keeps the zip file open for reading the entry,
                            // so closing it is left to the caller. Only a zip with no match is
                            // closed below.
                            ZipLocation dispatchHolder = new ZipLocation(23, false);
                            dispatchHolder.first = zipFile;
                            dispatchHolder.second = entry;
                            return dispatchHolder;
                        }
                    }
                    i4 = i5;
                }
                try {
                    zipFile.close();
                } catch (IOException unused) {
                }
            }
            i++;
        }
    }

    /**
     * Only an HttpException with status 403, 404, 410, 416, 500 or 503 yields an action. Type 1
     * with 300000 ms is preferred when the context supports it, then type 2 with 60000 ms. Every
     * other error, or unsupported types, gives null. holder.value must hold an IOException, or the
     * cast throws.
     */
    public static loading.RetryAction getRetryAction(loading.RetryContext retryContext, Holder holder) {
        IOException iOException = (IOException) holder.value;
        if (iOException instanceof HttpException) {
            int i = ((HttpException) iOException).responseCode;
            if (i == 403 || i == 404 || i == 410 || i == 416 || i == 500 || i == 503) {
                if (retryContext.supports(1)) {
                    return new loading.RetryAction(1, 300000L);
                }
                if (retryContext.supports(2)) {
                    return new loading.RetryAction(2, 60000L);
                }
            }
        }
        return null;
    }

    public static long getRetryDelay(Holder holder) {
        // Walks the whole cause chain, so a matching error wrapped inside another IOException
        // still stops the retry delay.
        for (Throwable th = (IOException) holder.value; th != null; th = th.getCause()) {
            if ((th instanceof formats.DataSourceException) || (th instanceof FileNotFoundException) || (th instanceof errors.ParserError) || (th instanceof loading.LoaderError)) {
                return -9223372036854775807L;
            }
            if ((th instanceof errors.PlaybackException) && ((errors.PlaybackException) th).errorCode == 2008) {
                return -9223372036854775807L;
            }
        }
        // The delay grows by 1000 ms for each count above 1 and is capped at 5000. For example,
        // count 1 gives 0, count 3 gives 2000, and count 7 gives min(6000, 5000) = 5000.
        return Math.min((holder.count - 1) * 1000, 5000);
    }

    /**
     * Collects every distinct directory name found directly under lib/ that contains an entry
     * named str, across all APKs. The character class excludes the separator, so only one
     * directory level matches; for example, "lib/x86_64/libfoo.so" yields "x86_64". APKs that fail
     * to open are skipped. The array order is that of the HashSet, with no particular ABI
     * preference.
     */
    public static String[] listNativeLibAbis(Context context, String str) {
        Pattern compile = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + str);
        HashSet hashSet = new HashSet();
        for (String str2 : getApkPaths(context)) {
            try (ZipFile zipFile = new ZipFile(new File(str2), 1)) {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = compile.matcher(entries.nextElement().getName());
                    if (matcher.matches()) {
                        hashSet.add(matcher.group(1));
                    }
                }
            } catch (IOException unused) {
            }
        }
        return (String[]) hashSet.toArray(new String[hashSet.size()]);
    }

    /**
     * Copies the whole array, so later changes to bArr do not reach the returned blob.
     */
    public static streams.ByteBlob wrapBytes(byte[] bArr) {
        int length = bArr.length;
        Checks.checkRange(bArr.length, 0, length);
        return new streams.ByteBlob(kotlin.collections.ArraysKt.copyOfRange(bArr, 0, length));
    }

    /**
     * Mode 0 and modes other than 1 answer every call with success(null); mode 1 leaves the call
     * unanswered.
     */
    @Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result reply) {
        switch (mode) {
            case 0:
                reply.success(null);
                return;
            case 1:
                break;
            default:
                reply.success(null);
                break;
        }
    }

    /**
     * Only mode 16 supports anything, and only these nine MIME types. Objects.equals makes a null
     * mimeType unsupported rather than throwing.
     */
    @Override
    public final boolean supportsFormat(Format format) {
        switch (mode) {
            case 16:
                String str = format.mimeType;
                return Objects.equals(str, "text/x-ssa") || Objects.equals(str, "text/vtt") || Objects.equals(str, "application/x-mp4-vtt") || Objects.equals(str, "application/x-subrip") || Objects.equals(str, "application/x-quicktime-tx3g") || Objects.equals(str, "application/pgs") || Objects.equals(str, "application/vobsub") || Objects.equals(str, "application/dvbsubs") || Objects.equals(str, "application/ttml+xml");
            default:
                return false;
        }
    }

    /**
     * outerLock lets only one thread initialize at a time, and the flag is checked again under it,
     * so readTime runs at most once after a success. innerLock guards initialized and baseTime but
     * is not held while readTime runs. If readTime throws, initialized stays false and a later
     * call tries again.
     */
    @Override
    public final void prepare() {
        Object obj = clock.Clock.outerLock;
        synchronized (obj) {
            Object obj2 = clock.Clock.innerLock;
            synchronized (obj2) {
                if (clock.Clock.initialized) {
                    return;
                }
            }
            long time = clock.Clock.readTime();
            synchronized (obj2) {
                // The elapsedRealtime() result is discarded.
                SystemClock.elapsedRealtime();
                clock.Clock.baseTime = time;
                clock.Clock.initialized = true;
            }
        }
    }

    /**
     * Mode 21 rejects seek maps; every other mode ignores them.
     */
    @Override
    public final void seekMap(SeekMap seekMap) {
        switch (mode) {
            case 21:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    /**
     * Returns the same shared group for any argument and any mode.
     */
    @Override
    public final cues.CueGroup getCueGroup(String str) {
        return cueutil.CueGroups.DEFAULT;
    }

    @Override
    public final long read(extractor.Position position) {
        return -1;
    }

    /**
     * Same split as seekMap: mode 21 throws, and other modes ignore the call.
     */
    @Override
    public final void finishTracks() {
        switch (mode) {
            case 21:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    @Override
    public final SeekMap createSeekMap() {
        return new extractor.UnseekableMap(-9223372036854775807L);
    }

    /**
     * Outside mode 16 every format gets 1. In mode 16 the same nine types that supportsFormat
     * accepts get 2 or 1, while a null or unknown type is warned about and gets 0.
     */
    @Override
    public final int cueBehavior(Format format) {
        int i = this.mode;
        if (i != 16) {
            return 1;
        }
        String str = format.mimeType;
        if (str != null) {
            switch (str) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                case "application/x-quicktime-tx3g":
                case "application/vobsub":
                    return 2;
                case "text/vtt":
                case "text/x-ssa":
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
                default:
                    break;
            }
        }
        Functions.warn("Unsupported MIME type: " + str);
        return 0;
    }

    @Override
    public final long mapTime(long j) {
        return j;
    }

    @Override
    public final void release() {
    }

    /**
     * Outside mode 16 this always throws. In mode 16 each of the nine supported types gets a new
     * parser, and the dvbsubs, tx3g, vobsub and ssa parsers receive the format's
     * initializationData. A null or unknown type is warned about and returns null, so callers
     * should check supportsFormat first.
     */
    @Override
    public final subtitle.SubtitleDecoder createDecoder(Format format) {
        int i = this.mode;
        if (i != 16) {
            throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
        }
        String str = format.mimeType;
        List<byte[]> list = format.initializationData;
        if (str != null) {
            switch (str) {
                case "application/dvbsubs":
                    return new DvbParser(list);
                case "application/pgs":
                    return new ReflectCache(14);
                case "application/x-mp4-vtt":
                    return new Mp4VttDecoder(1);
                case "application/x-quicktime-tx3g":
                    return new Tx3gParser(list);
                case "application/x-subrip":
                    return new SubripParser();
                case "application/ttml+xml":
                    return new TtmlParser();
                case "application/vobsub":
                    return new ReflectCache(list);
                case "text/vtt":
                    return new WebvttParser(0);
                case "text/x-ssa":
                    return new SsaParser(list);
                default:
                    break;
            }
        }
        Functions.warn("Unsupported MIME type: " + str);
        return null;
    }

    @Override
    public final void onSeek(long j) {
    }

    /**
     * Outside mode 21 each call returns a new NoOpTrackOutput, whatever the ids.
     */
    @Override
    public final TrackOutput openTrack(int i, int i2) {
        switch (mode) {
            case 21:
                throw new UnsupportedOperationException();
            default:
                return new extractor.NoOpTrackOutput();
        }
    }

    /**
     * Maps 7 to 6 and every other value to 3.
     */
    public int mapErrorCode(int i) {
        return i == 7 ? 6 : 3;
    }

    /**
     * The second argument is ignored; only the mode is stored.
     */
    public EngineHelper(int i, Object obj) {
        this.mode = i;
    }

    public EngineHelper(int i) {
        this.mode = i;
    }
}

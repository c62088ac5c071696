/*
 * Factory implementing Kotlin's Function0: the kind fixed at construction picks which object
 * invoke returns. The range covers a codec, a SoundPool, collections, kotlinx serializers, and
 * reflective Method lookups on SQLiteDatabase internals. The constructor-based branches build a
 * new object on each call, so one instance can be invoked repeatedly as a supplier.
 */
package app.discovery;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.CancellationSignal;

import app.catalog.SeriesShow;
import app.database.DatabaseReflection;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class InstanceProvider implements Function0 {

    /**
     * Kinds 8, 11, 12, 14 to 17 and 21 to 23, and any value below 0 or above 28, have no case and
     * fall to the default string-list serializer.
     */
    public final int kind;

    public InstanceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // Kinds 0 and 1 both give a HostApiCodec.
            case 0:
                return new HostApiCodec();
            case 1:
                return new HostApiCodec();
            case 2: {
                // A pool limited to one simultaneous stream, with media usage and the sonification
                // content type.
                return new SoundPool.Builder().setMaxStreams(1)
                        .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                        .build();
            }
            case 3:
                return new LinkedHashMap<String, Object>();
            case 4:
                return new EnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values());
            case 5:
                return new EnumSerializer("io.ktor.util.date.Month", Month.values());
            case 6: {
                Method method = null;
                try {
                    // Looks the method up by its declared name and makes it accessible. Any
                    // Throwable is swallowed, and null is returned, so callers must handle a null
                    // Method.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable err) {
                    // reflection unavailable; fall back to null
                }
                return method;
            }
            case 7: {
                Method method = null;
                try {
                    // Reads the lazy value held by DatabaseReflection, so that field must be a
                    // Lazy whose value is a Method or null. beginTransaction is then sought on
                    // that method's return type with (int, SQLiteTransactionListener, int,
                    // CancellationSignal). A null method, a null return type or any thrown error
                    // yields null, and the method found is not made accessible.
                    Method threadSession = (Method) ((Lazy) DatabaseReflection.getThreadSessionMethod).getValue();
                    if (threadSession != null) {
                        Class returnType = threadSession.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod(
                                    "beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                        }
                    }
                } catch (Throwable err) {
                    // reflection unavailable; fall back to null
                }
                return method;
            }
            case 9:
                // Kinds 9, 10, 13, 18, 19, 20 and 25 build the same list-of-strings serializer as
                // the default branch.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 10:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 13:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 18: {
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 19: {
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 20: {
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 24:
                return SeriesShow.Companion.serializer();
            case 25:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 26:
                return new EnumSerializer("com.junqee.media.zap.core.catalog.SeriesShow", SeriesShow.values());
            case 27:
                // Kinds 27 and 28 each return a new empty mutable list.
                return new ArrayList<Object>();
            case 28:
                return new ArrayList<Object>();
            default:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
        }
    }

}

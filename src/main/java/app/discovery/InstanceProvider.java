package app.discovery;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.CancellationSignal;

import app.catalog.CategorySerializer;
import app.catalog.DramaTagSerializer;
import app.catalog.EpisodeSerializer;
import app.catalog.GenreSerializer;
import app.catalog.PodcastSerializer;
import app.catalog.ProgramSerializer;
import app.catalog.SeasonSerializer;
import app.catalog.SeriesShow;
import app.config.ConfigFactory;
import app.database.DatabaseReflection;
import app.date.Month;
import app.date.WeekDay;
import app.function.IdGenerator;
import app.lazy.LazyValue;
import app.model.RecordSerializer;
import app.model.StreamSerializer;
import app.serialization.ArrayListSerializer;
import app.serialization.EnumSerializer;
import app.serialization.StringSerializer;

import com.junqee.media.easy.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Factory keyed by kind. Kinds 6 and 7 may return null, and any kind not listed, negative ones
 * included, gets a string-list serializer.
 */
public final class InstanceProvider implements IdGenerator {

    public final int kind;

    public InstanceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // Kinds 0 and 1 both give a DiscoveryStore.
            case 0:
                return new DiscoveryStore();
            case 1:
                return new DiscoveryStore();
            case 2: {
                int mode = MainActivity.mode;
                // At most one sound plays at a time. Usage 1 is USAGE_MEDIA and content type 4 is
                // CONTENT_TYPE_SONIFICATION.
                return new SoundPool.Builder().setMaxStreams(1)
                        .setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(4).build())
                        .build();
            }
            case 3:
                return new LinkedHashMap<String, Object>();
            case 4:
                // The serial names are fixed strings and must match those used when the values
                // were encoded.
                return new EnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values());
            case 5:
                return new EnumSerializer("io.ktor.util.date.Month", Month.values());
            case 6: {
                Method method = null;
                try {
                    // getThreadSession is a non-public SQLiteDatabase method. Any Throwable, such
                    // as the method missing or access being refused, yields null.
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
                    // Builds on the lazily resolved getThreadSession method. A null there, a null
                    // return type or any failure gives null. The lookup needs the exact parameter
                    // list (int, SQLiteTransactionListener, int, CancellationSignal).
                    Method threadSession = (Method) ((LazyValue) DatabaseReflection.getThreadSessionMethod).getValue();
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
            case 8:
                return new ArrayListSerializer(RecordSerializer.INSTANCE);
            case 9:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 10:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 11:
                return new ArrayListSerializer(StreamSerializer.INSTANCE);
            case 12:
                return ConfigFactory.create();
            case 13:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 14: {
                return new ArrayListSerializer(CategorySerializer.INSTANCE);
            }
            case 15: {
                return new ArrayListSerializer(ProgramSerializer.INSTANCE);
            }
            case 16: {
                return new ArrayListSerializer(SeasonSerializer.INSTANCE);
            }
            case 17: {
                return new ArrayListSerializer(GenreSerializer.INSTANCE);
            }
            case 18: {
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 19: {
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 20: {
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 21: {
                return new ArrayListSerializer(PodcastSerializer.INSTANCE);
            }
            case 22: {
                return new ArrayListSerializer(DramaTagSerializer.INSTANCE);
            }
            case 23: {
                return new ArrayListSerializer(EpisodeSerializer.INSTANCE);
            }
            case 24:
                return SeriesShow.Companion.serializer();
            case 25:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 26:
                // Kind 24 returns the SeriesShow companion's serializer, while this kind
                // serializes SeriesShow as an enum through its values().
                return new EnumSerializer("com.junqee.media.zap.core.catalog.SeriesShow", SeriesShow.values());
            case 27:
                return new ArrayList<Object>();
            case 28:
                return new ArrayList<Object>();
            // Also catches any kind outside 0 to 28.
            default:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
        }
    }

}

/*
 * Implements a zero-argument function whose body is chosen by kind, acting on the receiver given
 * to the constructor. Kinds detect a TV device, post a sound-playing ActionRunner to the main
 * thread, refresh the plugin's active state, start a channel pump, build a default-argument array
 * for a reflective call, or compute a DeferredValue. invoke returns Unit for the side-effect kinds
 * and a value otherwise.
 */
package app.discovery;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import kotlin.reflect.KCallable;

import kotlin.collections.CollectionsKt;

import com.junqee.media.easy.MainActivity;

import coroutines.CoroutineBuilders;

import a7.i_2;
import kotlin.jvm.functions.Function0;

import providers.DeferredValue;

import reflection.ArrayDefaults;
import reflection.ReflectionHelper;
import kotlin.reflect.KParameter;

import kotlin.Unit;

import app.iptv.ChannelPump;
import app.iptv.SuspendTask;

import reflect.util.ReflectionUtils;

import java.util.Iterator;
import java.util.List;

public final class ValueTask extends i_2
        implements Function0 {
    /**
     * Selects the branch in invoke; any value other than 0–4 falls to the DeferredValue branch.
     */
    public final int kind;

    public ValueTask(int arity, Object receiver, Class<?> kClass,
            String name, String sig, int flags, int extra, int kind) {
        super(arity, receiver, kClass, name, sig, flags, extra);
        // The first seven arguments pass to the superclass unchanged; only kind is kept here.
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // 4 is the television UI mode; leanback and Fire TV features also count as TV
                Context context = (MainActivity) this.receiver;
                UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
                // The result is a boxed Boolean, and the feature checks run only when the UI mode
                // is not television.
                return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION
                        || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK)
                        || context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.receiver;
                mainActivity.getClass();
                // Posting ActionRunner type 0 plays the activity's sound on the main thread,
                // whichever thread invokes this.
                new Handler(Looper.getMainLooper()).post(new ActionRunner(0, mainActivity));
                return unit;
            }
            case 2: {
                ((VideoPlayerPlugin) this.receiver).updateActiveState();
                return unit;
            }
            case 3: {
                ChannelPump pump = (ChannelPump) this.receiver;
                // The completion handler is attached before the SuspendTask on the channel is run
                // through runBlocking.
                pump.source.invokeOnCompletion((kotlin.jvm.functions.Function1) new ValueHandler(1, pump));
                io.ktor.utils.io.ByteChannel channel = pump.channel;
                CoroutineBuilders.runBlocking(new SuspendTask(0, channel, 0));
                return unit;
            }
            case 4: {
                // Builds the argument array of absent arguments for a call with default values.
                KCallable callableDescriptor = (KCallable) this.receiver;
                callableDescriptor.getClass();
                List parameters = callableDescriptor.getParameters();
                // size counts every parameter plus one extra slot when the callable is suspend.
                int size = parameters.size() + (callableDescriptor.isSuspend() ? 1 : 0);
                int i = 0;
                if (!parameters.isEmpty()) {
                    Iterator it = parameters.iterator();
                    i = 0;
                    while (it.hasNext()) {
                        KParameter p = (KParameter) it.next();
                        boolean isValueParam = p.getKind() == KParameter.Kind.VALUE;
                        if (!isValueParam)
                            isValueParam = p.getKind() == KParameter.Kind.CONTEXT;
                        // i counts value and context parameters only; the check on ++i catches int
                        // overflow.
                        if (isValueParam && ++i < 0)
                            CollectionsKt.throwCountOverflow();
                    }
                }
                // Length is size, plus one slot per started group of 32 counted parameters, plus
                // one more. Example: a non-suspend callable with 3 value parameters gives 3 + 1 +
                // 1 = 5 slots: 0–2 for parameters, 3 holding 0, and 4 left null.
                Object[] objArr = new Object[((31 + i) / 32) + size + 1];
                Iterator it = parameters.iterator();
                while (it.hasNext()) {
                    KParameter p = (KParameter) it.next();
                    // Non-inline optional parameters get their Java type's default primitive
                    // value; otherwise varargs get an empty array, and all other slots stay null.
                    if (p.isOptional() && !ReflectionHelper.isInlineType(p.getType())) {
                        objArr[p.getIndex()] = ReflectionHelper.defaultPrimitiveValue(kotlin.reflect.jvm.ReflectJvmMapping.getJavaType(p.getType()));
                    } else if (p.isVararg()) {
                        objArr[p.getIndex()] = ArrayDefaults.emptyArrayOf(p.getType());
                    }
                }
                // Trailing zero-filled slots, one per 32 value parameters
                for (int k = 0; k < ((31 + i) / 32); k++) {
                    objArr[size + k] = 0;
                }
                return objArr;
            }
            default: {
                // Any kind outside 0–4 returns the receiver's compute result as it is.
                return ((DeferredValue) this.receiver).compute();
            }
        }
    }
}

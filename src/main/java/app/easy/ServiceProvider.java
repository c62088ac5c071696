/*
 * Returns an object chosen by the integer index fixed at construction each time d() is called.
 * Most cases build kotlinx.serialization list or set serializers over element serializers, and
 * EasyItem.$childSerializers requests indices 0-2 this way. Other cases return a
 * PlatformFileSystem, a ktor ModuleParametersInjector, a WatchService or null, or a JSON element
 * descriptor. Any throwable that reaches the outer catch, checked ones included, is rethrown as it
 * is through $rethrow.
 */
package app.easy;

import app.sync.WireItemSerializer;
import flutter.engine.PlatformFileSystem;

import java.nio.file.FileSystems;
import java.nio.file.WatchService;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import qa.c1_2;

public final class ServiceProvider implements z6.a_2 {

    public final int index;

    public ServiceProvider(int index) {
        this.index = index;
    }

    /**
     * The second argument is ignored; both constructors store only the index.
     */
    public ServiceProvider(int index, Object unused) {
        this.index = index;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException $rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so it cannot fail at runtime. The
        // RuntimeException return type only lets callers write throw $rethrow(th), because the
        // method never returns normally.
        throw (T) th;
    }

    @Override
    public final Object d() {
        try {
            // Any index not listed, negative ones included, falls to the default branch and
            // returns the JsonObject descriptor.
            switch (index) {
                case 0:
                    return new ArrayListSerializer(EasyEntrySerializer.INSTANCE);
                case 1:
                    return new ArrayListSerializer(EasyStreamSerializer.INSTANCE);
                case 2:
                    return new ArrayListSerializer(EasyProgrammeSerializer.INSTANCE);
                case 3:
                    return new ArrayListSerializer(EasyLogSerializer.INSTANCE);
                case 4:
                    return new ArrayListSerializer(c1_2.a);
                case 5:
                    return new LinkedHashSetSerializer(c1_2.a);
                case 6:
                    return g7.d_2.a(true);
                case 7:
                    {
                        PlatformFileSystem fileSystem;
                        try {
                            // Loading java.nio.file.Files by name decides which PlatformFileSystem
                            // is built: PlatformFileSystem(8) when the class loads,
                            // PlatformFileSystem(7) when ClassNotFoundException is thrown.
                            Class.forName("java.nio.file.Files");
                            fileSystem = new PlatformFileSystem(8);
                        } catch (ClassNotFoundException unused) {
                            fileSystem = new PlatformFileSystem(7);
                        }
                        return fileSystem;
                    }
                case 9:
                    return new ArrayListSerializer(c1_2.a);
                case 11:
                    return new ArrayListSerializer(c1_2.a);
                case 12:
                    return new ArrayListSerializer(c1_2.a);
                case 13:
                    return new v5.d_2();
                case 14:
                    {
                        Iterator it;
                        try {
                            // A failure while building the iterator is wrapped in a
                            // ServiceConfigurationError that keeps its message and cause.
                            it = Arrays.asList(new io.ktor.server.application.ModuleParametersInjector[0]).iterator();
                        } catch (Throwable th2) {
                            throw new ServiceConfigurationError(th2.getMessage(), th2);
                        }
                        kotlin.sequences.Sequence iterable = kotlin.sequences.SequencesKt.asSequence(it);
                        // constrainOnce lets the sequence be iterated a single time, and toList
                        // consumes it here exactly once.
                        List injectors = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.constrainOnce(iterable));
                        int size = injectors.size();
                        io.ktor.server.application.ModuleParametersInjector injector;
                        // Zero injectors gives k5.q_2.b, exactly one is returned as it is, and two
                        // or more throw IllegalStateException listing them.
                        if (size == 0) {
                            injector = k5.q_2.b;
                        } else {
                            if (size != 1) {
                                throw new IllegalStateException("Multiple injectors found: " + l6.n_2.K0(injectors, null, null, null, null, 31));
                            }
                            injector = (io.ktor.server.application.ModuleParametersInjector) l6.n_2.W0(injectors);
                        }
                        return injector;
                    }
                case 15:
                    {
                        WatchService service = null;
                        try {
                            // newWatchService can throw the checked IOException, which skips this
                            // catch and leaves d() through the outer $rethrow; only
                            // NoClassDefFoundError yields null.
                            service = FileSystems.getDefault().newWatchService();
                        } catch (NoClassDefFoundError unused) {
                            // watch services are unavailable on this platform
                        }
                        return service;
                    }
                case 16:
                    return g7.d_2.a(true);
                case 18:
                    return new ArrayListSerializer(c1_2.a);
                case 19:
                    return new ArrayListSerializer(WireItemSerializer.INSTANCE);
                case 20:
                    return new ArrayListSerializer(c1_2.a);
                case 21:
                    return new ArrayListSerializer(WireItemSerializer.INSTANCE);
                case 23:
                    return new ArrayListSerializer(c1_2.a);
                case 24:
                    return new LinkedHashSetSerializer(c1_2.a);
                case 26:
                    // Cases 26, 27 and the default return the descriptor of a JSON element
                    // serializer rather than the serializer itself.
                    return JsonPrimitive.Companion.serializer().getDescriptor();
                case 27:
                    return JsonNull.INSTANCE.serializer().getDescriptor();
                default:
                    return JsonObject.Companion.serializer().getDescriptor();
            }
        } catch (Throwable th) {
            throw $rethrow(th);
        }
    }
}

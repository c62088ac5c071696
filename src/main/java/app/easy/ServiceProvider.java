package app.easy;

import app.content.ContentElementSerializer;
import app.content.ContentRecordSerializer;
import app.peer.PeerElementSerializer;
import app.peer.PeerRecordSerializer;
import app.store.StoreFunction;
import app.sync.WireItemSerializer;
import flutter.engine.PlatformFileSystem;

import java.nio.file.FileSystems;
import java.nio.file.WatchService;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import qa.c1_2;
import qa.h0_2;

import ra.e0_2;

/**
 * Each instance stands for one entry chosen by index. d() builds that entry's object anew on every
 * call, except where a branch returns a shared static field.
 */
public final class ServiceProvider implements z6.a_2 {

    public final int index;

    public ServiceProvider(int index) {
        this.index = index;
    }

    /**
     * The second argument is ignored, so both constructors leave index as the only state.
     */
    public ServiceProvider(int index, Object unused) {
        this.index = index;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException $rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final Object d() {
        try {
            // Any index not listed, negative ones included, falls to the default branch and
            // returns e0_2.b.
            switch (index) {
                case 0:
                    return new qa.d_2(EasyEntrySerializer.INSTANCE);
                case 1:
                    return new qa.d_2(EasyStreamSerializer.INSTANCE);
                case 2:
                    return new qa.d_2(EasyProgrammeSerializer.INSTANCE);
                case 3:
                    return new qa.d_2(EasyLogSerializer.INSTANCE);
                case 4:
                    return new qa.d_2(c1_2.a);
                case 5:
                    return new h0_2(c1_2.a);
                case 6:
                    return g7.d_2.a(true);
                case 7:
                    {
                        PlatformFileSystem fileSystem;
                        try {
                            // This probes whether java.nio.file.Files can be loaded. If it can,
                            // PlatformFileSystem gets 8. If it cannot, it gets 7.
                            Class.forName("java.nio.file.Files");
                            fileSystem = new PlatformFileSystem(8);
                        } catch (ClassNotFoundException unused) {
                            fileSystem = new PlatformFileSystem(7);
                        }
                        return fileSystem;
                    }
                case 8:
                    return new qa.d_2(ContentElementSerializer.INSTANCE);
                case 9:
                    return new qa.d_2(c1_2.a);
                case 10:
                    return new qa.d_2(ContentRecordSerializer.INSTANCE);
                case 11:
                    return new qa.d_2(c1_2.a);
                case 12:
                    return new qa.d_2(c1_2.a);
                case 13:
                    return new v5.d_2();
                case 14:
                    {
                        Iterator it;
                        try {
                            // The array is empty, so the iterator yields nothing. A failure while
                            // building it surfaces as a ServiceConfigurationError that carries the
                            // original cause.
                            it = Arrays.asList(new k5.r_2[0]).iterator();
                        } catch (Throwable th2) {
                            throw new ServiceConfigurationError(th2.getMessage(), th2);
                        }
                        l6.l_2 iterable = new l6.l_2(3, it);
                        List injectors = t9.l_2.Y(new t9.a_2(iterable));
                        int size = injectors.size();
                        k5.r_2 injector;
                        // With no injectors found, the code falls back to k5.q_2.b. With exactly
                        // one, that one is returned. Two or more throw, and the message lists all
                        // of them.
                        if (size == 0) {
                            injector = k5.q_2.b;
                        } else {
                            if (size != 1) {
                                throw new IllegalStateException("Multiple injectors found: " + l6.n_2.K0(injectors, null, null, null, new StoreFunction(16), 31));
                            }
                            injector = (k5.r_2) l6.n_2.W0(injectors);
                        }
                        return injector;
                    }
                case 15:
                    {
                        WatchService service = null;
                        try {
                            // An IOException from newWatchService is not caught here. It reaches
                            // the outer catch and is rethrown unchanged. Only NoClassDefFoundError
                            // leaves service null, so callers must accept a null result.
                            service = FileSystems.getDefault().newWatchService();
                        } catch (NoClassDefFoundError unused) {
                            // watch services are unavailable on this platform
                        }
                        return service;
                    }
                case 16:
                    return g7.d_2.a(true);
                case 17:
                    {
                        oa.h_2 kind = oa.h_2.e;
                        oa.d_2[] typeParameters = new oa.d_2[0];
                        // The blank-name check runs before the kind check. Both failures go
                        // through j1.n_2.o, and null is returned only if that call comes back
                        // normally.
                        if (!v9.p_2.o0("kotlin.Unit")) {
                            if (!kind.equals(oa.h_2.b)) {
                                oa.a_2 builder = new oa.a_2("kotlin.Unit");
                                return new oa.e_2("kotlin.Unit", kind, builder.b.size(), l6.i_2.u0(typeParameters), builder);
                            }
                            j1.n_2.o("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                        } else {
                            j1.n_2.o("Blank serial names are prohibited");
                        }
                        return null;
                    }
                case 18:
                    return new qa.d_2(c1_2.a);
                case 19:
                    return new qa.d_2(WireItemSerializer.INSTANCE);
                case 20:
                    return new qa.d_2(c1_2.a);
                case 21:
                    return new qa.d_2(WireItemSerializer.INSTANCE);
                case 22:
                    return new qa.d_2(PeerElementSerializer.INSTANCE);
                case 23:
                    return new qa.d_2(c1_2.a);
                case 24:
                    return new h0_2(c1_2.a);
                case 25:
                    return new qa.d_2(PeerRecordSerializer.INSTANCE);
                case 26:
                    return ra.h0_2.b;
                case 27:
                    return ra.a0_2.b;
                case 28:
                    return ra.x_2.b;
                default:
                    return e0_2.b;
            }
        } catch (Throwable th) {
            // Every throwable leaves with its own type, so callers never see a wrapper exception.
            throw $rethrow(th);
        }
    }
}

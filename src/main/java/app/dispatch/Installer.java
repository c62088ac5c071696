/*
 * Attaches a suspend lambda to an HttpClient in one of three ways, chosen by index. Index 0 adds
 * it to the list of an installed u0_2 plugin, index 1 intercepts the request pipeline at its
 * Before phase, and any other index intercepts the response pipeline at its Transform phase. The
 * three shared instances cover indices 0, 1 and 2.
 */
package app.dispatch;

import app.license.TransformResponseBodyInterceptor;

import o5.d0_2;
import o5.u_2;

import io.ktor.client.HttpClient;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.flow.u0_2;
import io.ktor.client.plugins.HttpClientPluginKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class Installer implements Callback {
    public static final Installer LIST_REGISTER = new Installer(0);
    public static final Installer EVENT_REGISTER = new Installer(1);
    public static final Installer PROVIDER_REGISTER = new Installer(2);

    public final int index;
    public Installer(int index) {
        this.index = index;
    }

    @Override
    public final void handle(HttpClient source, SuspendLambda cb) {
        switch (this.index) {
            case 0:
                // The lambda must be a Function3 here, a Function2 for index 1 and a Function5
                // otherwise; any other type makes the cast throw ClassCastException.
                Function3 interceptor = (Function3) cb;
                // HttpClientPluginKt.plugin requires u0_2 to be installed on this client already.
                u0_2 plugin = (u0_2) HttpClientPluginKt.plugin(source, u0_2.b);
                d0_2 route = new d0_2(interceptor, source, null, 3);
                plugin.a.add(route);
                break;
            case 1:
                Function2 invoker = (Function2) cb;
                source.getRequestPipeline().intercept(io.ktor.client.request.HttpRequestPipeline.Phases.getBefore(), new u_2(invoker, null, 7, false));
                break;
            default:
                Function5 factory = (Function5) cb;
                source.getResponsePipeline().intercept(io.ktor.client.statement.HttpResponsePipeline.Phases.getTransform(), new TransformResponseBodyInterceptor(factory, null, 7));
                break;
        }
    }
}

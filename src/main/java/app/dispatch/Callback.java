/*
 * Declares a single hook that takes an HttpClient and a suspend lambda; Installer implements it.
 */
package app.dispatch;

import io.ktor.client.HttpClient;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface Callback {

    void handle(HttpClient source, SuspendLambda event);
}

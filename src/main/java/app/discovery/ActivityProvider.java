/*
 * Supplies a value through d(), chosen by variant. Variant 0 returns the ApiClient stored in
 * AppBootstrap.repository, creating it once under a lock on AppBootstrap.INSTANCE and passing
 * three tasks built from it, with AppBootstrap.scope, to z9.c0_2.s. Every other variant returns a
 * Boolean that is true only if, less than 60 seconds after AppBootstrap.startTimeMillis, the
 * package manager finds a fixed package name. The activity is used only for its application
 * context.
 */
package app.discovery;

import android.content.Context;
import android.os.SystemClock;

import app.license.ApiClient;

import com.junqee.media.easy.MainActivity;

public final class ActivityProvider implements z6.a_2 {

    /**
     * 0 selects the shared client; any other value selects the package check.
     */
    public final int variant;
    public final MainActivity activity;

    public ActivityProvider(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object d() {
        switch (this.variant) {
            case 0:
                Context context = this.activity;
                AppBootstrap appBootstrap = AppBootstrap.INSTANCE;
                ApiClient apiClient = AppBootstrap.repository;
                // Lazily create the shared client once and start its background jobs
                if (apiClient == null) {
                    // The field is read again inside the lock, so a client stored by another
                    // thread while this one waited is returned, not replaced, and this path does
                    // not hand over its three tasks a second time.
                    synchronized (appBootstrap) {
                        apiClient = AppBootstrap.repository;
                        if (apiClient == null) {
                            Context applicationContext = context.getApplicationContext();
                            // getClass() on a null application context throws
                            // NullPointerException, so creation stops before anything is stored in
                            // the field.
                            applicationContext.getClass();
                            ApiClient apiClient2 = AppBootstrap.createApiClient(applicationContext);
                            AppBootstrap.repository = apiClient2;
                            Context applicationContext2 = context.getApplicationContext();
                            applicationContext2.getClass();
                            z9.c0_2.s(AppBootstrap.scope, null, null, new BackgroundTask(apiClient2, applicationContext2, null, 0), 3);
                            z9.c0_2.s(AppBootstrap.scope, null, null, new RetryCoroutine(applicationContext2, apiClient2, null), 3);
                            z9.c0_2.s(AppBootstrap.scope, null, null, new RetryCoroutine(apiClient2, applicationContext2, null), 3);
                            apiClient = apiClient2;
                        }
                    }
                }
                return apiClient;
            default:
                Context context2 = this.activity;
                int i2 = MainActivity.stable;
                AppBootstrap appBootstrap2 = AppBootstrap.INSTANCE;
                Context applicationContext3 = context2.getApplicationContext();
                applicationContext3.getClass();
                // z stays false unless the lookup below runs and succeeds. Both times are
                // elapsed-realtime milliseconds: with startTimeMillis 10,000 and now 65,000 the
                // gap is 55,000 and the lookup runs, while at 75,000 the gap is 65,000 and false
                // comes back without asking the package manager.
                boolean z = false;
                // Only within the first minute after start is the package looked up
                if (SystemClock.elapsedRealtime() - AppBootstrap.startTimeMillis < 60000) {
                    Object packageInfo;
                    try {
                        // A package that is not installed makes getPackageInfo throw. The
                        // throwable becomes a failure value, so z stays false and no exception
                        // leaves d().
                        packageInfo = applicationContext3.getPackageManager().getPackageInfo("com.junqee.media.zap", 0);
                    } catch (Throwable e) {
                        packageInfo = kotlin.ResultKt.createFailure(e);
                    }
                    if (!(packageInfo instanceof kotlin.Result.Failure)) {
                        z = true;
                    }
                }
                return z;
        }
    }
}

/*
 * Exposes the lookup as a kotlin.Lazy: InstanceProvider(6) runs on the first getValue, and its
 * result is then cached.
 */
package app.database;

import app.discovery.InstanceProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * androidx.sqlite's reflective access to SQLiteDatabase: the non-public getThreadSession method,
 * looked up once (InstanceProvider kind 6; null when absent).
 */
public final class DatabaseReflection {
    public static final Lazy getThreadSessionMethod = LazyKt.lazy(new InstanceProvider(6));
}

package app.casemap;

import io.ktor.util.PlatformUtils;

/** io.ktor.util.PlatformUtils.IS_DEVELOPMENT_MODE under the name the copied client config reads. */
public final class k_2 {
    public static final boolean a = PlatformUtils.INSTANCE.getIS_DEVELOPMENT_MODE();
}

/*
 * Hands callers the one shared DeviceRecordSerializer, so no second instance is made.
 */
package app.license;

import kotlinx.serialization.KSerializer;

public final class DeviceRecordCompanion {

    /**
     * Always returns the shared DeviceRecordSerializer instance.
     */
    public final KSerializer serializer() {
        return DeviceRecordSerializer.INSTANCE;
    }
}

/*
 * Gives out the one shared DirectoryQuerySerializer, so no other instance is made.
 */
package app.license;

import kotlinx.serialization.KSerializer;

public final class DirectoryQueryCompanion {

    /**
     * Always returns the shared DirectoryQuerySerializer instance.
     */
    public final KSerializer<DirectoryQuery> serializer() {
        return DirectoryQuerySerializer.INSTANCE;
    }
}

/*
 * Gives out the one shared PageSerializer, the same one DirectoryPage.serializer() returns.
 */
package app.license;

import kotlinx.serialization.KSerializer;

public final class DirectoryPageCompanion {
    /**
     * Hands out the shared PageSerializer instance for this type.
     */
    public final KSerializer<DirectoryPage> serializer() {
        return PageSerializer.INSTANCE;
    }
}

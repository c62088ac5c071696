/*
 * Hands out the single GrantSerializer instance for Grant.
 */
package app.license;

import kotlinx.serialization.KSerializer;

public final class GrantCompanion {

    public final KSerializer<Grant> serializer() {
        return GrantSerializer.INSTANCE;
    }
}

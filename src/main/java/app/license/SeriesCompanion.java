/*
 * Returns PodcastItemSerializer.instance, the same serializer whose descriptor Series reports when
 * required fields are missing.
 */
package app.license;

import kotlinx.serialization.KSerializer;

public final class SeriesCompanion {
    public final KSerializer serializer() {
        return PodcastItemSerializer.instance;
    }
}

/*
 * Caches the active profile id in a volatile field and loads it from the settings store on first
 * read. setActiveProfileId changes only the cached value, not the stored setting. clearCurrent and
 * refresh both drop the cache, so the next read goes back to storage.
 */
package app.profiles

import app.data.AppDatabase

/**
 * The active profile. The live tables hold its data, the p_* tables that of the others; the id is
 * kept in setting "profiles.active" (MultiCallback kind 24 switches back to profile 1).
 */
class ProfileStore(@JvmField val database: AppDatabase) {

    @Volatile
    private var current: Long? = null

    /** The active profile id, read from the setting once and then kept; 1 when none is stored. */
    fun activeProfileId(): Long =
        current ?: (database.store.entry("profiles.active").value()?.toLongOrNull() ?: 1L).also { current = it }

    fun currentProfileId(): Long = activeProfileId()

    fun activeId(): Long = activeProfileId()

    fun setActiveProfileId(id: Long) {
        current = id
    }

    /** Forgets the kept id; the next read takes it from the setting again. */
    fun clearCurrent() {
        current = null
    }

    fun refresh() {
        current = null
    }

    companion object {
        /** LIKE patterns of the settings each profile keeps for itself. */
        @JvmField
        val settingPatterns: List<String> = listOf("resume.hidden.%", "subtitles.language")
    }
}

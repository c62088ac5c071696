/*
 * Turns one 28-element row array into a MediaItem by unpacking and casting each slot, checking a
 * few required fields, and passing the rest to MediaItemParser.build. buildItem delegates to V,
 * and kind picks one of two branches that do identical work. The receiver held in the inherited
 * field k is cast to MediaItemParser and handed to build as its first argument.
 */
package app.recording;

import a7.i_2;

import j1.n_2;

import license.MediaItem;

public final class ItemFactory extends i_2 implements k6.d_2 {
    /**
     * Chooses the branch in V. Case 0 and the default branch are currently the same code.
     */
    public final int kind;

    public ItemFactory(int arity, Object receiver, Class callableOwner, String name, String signature, int flags, int extra, int kind) {
        super(arity, receiver, callableOwner, name, signature, flags, extra);
        this.kind = kind;
    }

    /**
     * Position in args determines meaning, so the query that produces the array must keep this
     * exact 28-column order. Each slot is cast to String, Long or Number, and a slot of the wrong
     * type throws ClassCastException.
     */
    public final MediaItem V(Object[] args) {
        switch (kind) {
            case 0: {
                MediaItem provider = null;
                // On a wrong length, n_2.o is called with a message and provider stays null. If
                // that call returns normally, V returns null instead of an item.
                if (args.length != 28) {
                    n_2.o("Expected 28 arguments");
                } else {
                    // Slots 0, 18 and 22 are read through Number.longValue, so any Number type is
                    // accepted there. A null in any of these slots throws NullPointerException.
                    long id = ((Number) args[0]).longValue();
                    String title = (String) args[1];
                    String type = (String) args[2];
                    String overview = (String) args[3];
                    String origin = (String) args[4];
                    // Slots cast to Long, such as sizeBytes and durationMs, may hold null, and
                    // build treats null as absent.
                    Long sizeBytes = (Long) args[5];
                    Long durationMs = (Long) args[6];
                    String mimeType = (String) args[7];
                    String author = (String) args[8];
                    String album = (String) args[9];
                    Long trackNumber = (Long) args[10];
                    String mediaUri = (String) args[11];
                    String thumbnail = (String) args[12];
                    String posterUri = (String) args[13];
                    String ignoredText = (String) args[14];
                    String requiredText = (String) args[15];
                    String language = (String) args[16];
                    String resolution = (String) args[17];
                    long createdAt = ((Number) args[18]).longValue();
                    Long editedAt = (Long) args[19];
                    String syncId = (String) args[20];
                    String deviceId = (String) args[21];
                    long lastModifiedEpochMs = ((Number) args[22]).longValue();
                    Long watchProgress = (Long) args[23];
                    ((Number) args[24]).longValue();
                    Long progressDurationMs = (Long) args[25];
                    Long isCompleted = (Long) args[26];
                    Long categoryId = (Long) args[27];
                    // Calling getClass on each of these six strings throws NullPointerException if
                    // it is null. This makes title, type, mimeType, mediaUri, requiredText and
                    // syncId mandatory before build runs.
                    title.getClass();
                    type.getClass();
                    mimeType.getClass();
                    mediaUri.getClass();
                    requiredText.getClass();
                    syncId.getClass();
                    // The argument order differs from the slot order: posterUri is followed by
                    // language and resolution, taken from slots 16 and 17. syncId is passed where
                    // build looks up the item status.
                    provider = MediaItemParser.build((MediaItemParser) k, id, title, type, overview, origin, sizeBytes, durationMs, mimeType, author, album, trackNumber, mediaUri, thumbnail, posterUri, language, resolution, createdAt, editedAt, syncId, deviceId, lastModifiedEpochMs, watchProgress, progressDurationMs, isCompleted, categoryId);
                }
                return provider;
            }
            // Mirrors case 0 exactly, so any change to unpacking must be made in both branches.
            default: {
                MediaItem provider = null;
                if (args.length != 28) {
                    n_2.o("Expected 28 arguments");
                } else {
                    long id = ((Number) args[0]).longValue();
                    String title = (String) args[1];
                    String type = (String) args[2];
                    String overview = (String) args[3];
                    String origin = (String) args[4];
                    Long sizeBytes = (Long) args[5];
                    Long durationMs = (Long) args[6];
                    String mimeType = (String) args[7];
                    String author = (String) args[8];
                    String album = (String) args[9];
                    Long trackNumber = (Long) args[10];
                    String mediaUri = (String) args[11];
                    String thumbnail = (String) args[12];
                    String posterUri = (String) args[13];
                    String ignoredText = (String) args[14];
                    String requiredText = (String) args[15];
                    String language = (String) args[16];
                    String resolution = (String) args[17];
                    long createdAt = ((Number) args[18]).longValue();
                    Long editedAt = (Long) args[19];
                    String syncId = (String) args[20];
                    String deviceId = (String) args[21];
                    long lastModifiedEpochMs = ((Number) args[22]).longValue();
                    Long watchProgress = (Long) args[23];
                    ((Number) args[24]).longValue();
                    Long progressDurationMs = (Long) args[25];
                    Long isCompleted = (Long) args[26];
                    Long categoryId = (Long) args[27];
                    title.getClass();
                    type.getClass();
                    mimeType.getClass();
                    mediaUri.getClass();
                    requiredText.getClass();
                    syncId.getClass();
                    provider = MediaItemParser.build((MediaItemParser) k, id, title, type, overview, origin, sizeBytes, durationMs, mimeType, author, album, trackNumber, mediaUri, thumbnail, posterUri, language, resolution, createdAt, editedAt, syncId, deviceId, lastModifiedEpochMs, watchProgress, progressDurationMs, isCompleted, categoryId);
                }
                return provider;
            }
        }
    }

    /** Builds the download of one row (the 28 columns of the download query). */
    public final MediaItem buildItem(Object[] args) {
        // Thin wrapper; all parsing and validation happens in V.
        return V(args);
    }
}

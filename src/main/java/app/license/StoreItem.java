package app.license;

/** A recording row as updateRecording read it (kept by its suspended call). */
public final class StoreItem {
}

package app.license;

/** The recording row updateRecording writes (kept by its suspended call). */
public final class StoreRecord {
}

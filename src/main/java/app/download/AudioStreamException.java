/*
 * Unchecked, so callers need not declare it; its message is always "audio stream".
 */
package app.download;

/** Thrown when a list URL delivers an audio stream instead of a list. */
public final class AudioStreamException extends RuntimeException {
    public AudioStreamException() {
        super("audio stream");
    }
}

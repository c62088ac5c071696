/*
 * Forwards every file operation unchanged to okio's FileSystem.SYSTEM; its only addition is the
 * kind field, kept as given without checks.
 */
package flutter.engine;

import okio.FileSystem;
import okio.ForwardingFileSystem;

/**
 * Okio's system file system choice (8: the NIO one, 7: the plain JVM one); both
 * hand on to okio.FileSystem.SYSTEM.
 */
public final class PlatformFileSystem extends ForwardingFileSystem {
    public final int kind;

    public PlatformFileSystem(int kind) {
        super(FileSystem.SYSTEM);
        this.kind = kind;
    }
}

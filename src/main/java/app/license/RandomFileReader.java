/*
 * Opens a file by path for read-only random access and keeps the handle in file.
 */
package app.license;

import java.io.RandomAccessFile;

public final class RandomFileReader {
    public final java.io.RandomAccessFile file;

    public RandomFileReader(String path) {
        try {
            this.file = new java.io.RandomAccessFile(path, "r");
        } catch (Throwable thrown) {
            // Because the call sits in a throw, the compiler sees that the final field is assigned
            // on every normal path; open failures pass through as they were.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

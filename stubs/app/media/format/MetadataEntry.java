// Stand-in for Media3's Metadata.Entry (player engine not served here), under the name the code uses (compile only).
package app.media.format;

public interface MetadataEntry {
}

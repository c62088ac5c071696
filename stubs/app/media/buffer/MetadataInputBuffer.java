// Stand-in for Media3's MetadataInputBuffer (player engine not served here), under the name the code uses (compile only).
package app.media.buffer;

public class MetadataInputBuffer {
}

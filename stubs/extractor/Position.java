// Stand-in for Media3's PositionHolder (player engine not served here), under the name the code uses (compile only).
package extractor;

public class Position {
    public long position;
}

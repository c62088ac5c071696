// Stand-in for Media3's IllegalSeekPositionException (player engine not served here), under the name the code uses.
package e5;

public class k0_2 extends RuntimeException {
    public k0_2(int windowIndex) {
        super("Illegal seek position: " + windowIndex);
    }
}

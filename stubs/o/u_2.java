// Stand-in for Media3's MediaItem.LiveConfiguration (player engine not served here), under the name the code uses.
package o;

public class u_2 {
    public u_2(t_2 builder) {
    }
}

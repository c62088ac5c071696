// Stand-in for Media3's MediaItem.LiveConfiguration.Builder (player engine not served here), under the name the code uses.
package o;

public class t_2 {
}

// Stand-in for Media3's MediaItem.ClippingConfiguration.Builder (player engine not served here), under the name the code uses.
package o;

public class q_2 {
}

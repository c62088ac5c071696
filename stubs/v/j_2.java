// Stand-in for Media3's ExoPlayer.Builder (player engine not served here), under the name the code uses.
package v;

import android.content.Context;

public class j_2 {
    public final Context context;
    /** Built. */
    public boolean w;
    /** Media-source factory supplier. */
    public h0.p_2 d;
    /** Audio attributes. */
    public o.d_2 i;
    /** Handle audio focus. */
    public boolean j;

    public j_2(Context context) {
        this.context = context;
    }
}

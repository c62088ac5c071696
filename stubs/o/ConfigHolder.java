// Stand-in for two small Media3 holders of three values (player engine not served here): the
// MediaItem.SubtitleConfiguration.Builder (k uri, l MIME type, m language) and the player's device-id listener
// holder (k weak context reference, l the listener).
package o;

public class ConfigHolder {
    public final int kind;
    public Object k;
    public Object l;
    public Object m;

    public ConfigHolder(int kind) {
        this.kind = kind;
    }
}

// Stand-in for Media3's PlayerId (player engine not served here), under the name the code uses (compile only).
package app.media.player;

public class PlayerId {
}

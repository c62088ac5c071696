// Stand-in for Media3's audio-session id holder (player engine not served here), under the name the code uses (compile only).
package session;

public class AudioSessionState {
    /** The session id (an Integer). */
    public Object sessionId;
    /** The handler (a util.HandlerWrapper). */
    public Object handler;
}

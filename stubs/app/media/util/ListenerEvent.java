// Stand-in for Media3's media-source event dispatcher's event (player engine not served here), under the name the code uses (compile only).
package app.media.util;

public interface ListenerEvent {
    void sendTo(Object listener);
}

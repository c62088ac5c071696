// Stand-in for the messenger the Flutter embedding's key-event channel is built on (host not served here), under
// the name the code uses: a BinaryMessenger.
package channels;

import io.flutter.plugin.common.BinaryMessenger;

public interface KeyHandler extends BinaryMessenger {
}

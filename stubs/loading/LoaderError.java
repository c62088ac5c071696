// Stand-in for Media3's Loader.UnexpectedLoaderException (player engine not served here), under the name the code uses (compile only).
package loading;

import java.io.IOException;

public class LoaderError extends IOException {
}

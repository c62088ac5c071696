// Stand-in for Media3's DataSourceException (player engine not served here), under the name the code uses (compile only).
package formats;

import java.io.IOException;

public class DataSourceException extends IOException {
}

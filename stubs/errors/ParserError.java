// Stand-in for Media3's ParserException (player engine not served here), under the name the code uses (compile only).
package errors;

import java.io.IOException;

public class ParserError extends IOException {
}

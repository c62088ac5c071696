package e5;

import java.util.List;
import java.util.Set;

/** Stand-in for io.ktor.http.Headers under the member names the copied CIO headers use. */
public interface q_2 {
    /** entries */
    Set k();

    /** getAll */
    List l(String name);

    /** caseInsensitiveName */
    boolean n();

    Set names();

    /** get */
    String o(String name);
}

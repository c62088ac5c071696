/*
 * Implementers answer header lookups by name and expose entries and names, all as raw collections.
 */
package e5;

import java.util.List;
import java.util.Set;

/** io.ktor.http.Headers with the member names the CIO headers call. */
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

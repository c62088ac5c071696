/*
 * A single-method interface, so a lambda can implement E, receiving one header name and value.
 */
package u4;

/** The (key, value) block given to the client engine's mergeHeaders. */
public interface f_2 {
    Object E(String name, String value);
}

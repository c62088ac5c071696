package u4;

/** Stand-in for the (key, value) block given to the client engine's mergeHeaders. */
public interface f_2 {
    Object E(String name, String value);
}

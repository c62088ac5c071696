package i8;

/** A type parameter resolver, which kotlin-reflect keeps internal. */
public class a_2 {
}

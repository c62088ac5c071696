package i8;

/** Stand-in for a kotlin-reflect internal (a type parameter resolver). */
public class a_2 {
}

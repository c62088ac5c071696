package g8;

/** Stand-in for a kotlin-reflect internal (a container descriptor kind). */
public class h_2 {
}

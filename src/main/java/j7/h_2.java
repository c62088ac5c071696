package j7;

/** Stand-in for a kotlin-reflect internal (Caller). */
public class h_2 {
}

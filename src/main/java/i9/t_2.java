package i9;

/** Stand-in for a kotlin-reflect internal (TypeIntersector). */
public class t_2 {
}

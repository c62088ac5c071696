package i9;

/** TypeIntersector, which kotlin-reflect keeps internal. */
public class t_2 {
}

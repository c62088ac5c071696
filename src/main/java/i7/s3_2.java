package i7;

/** Stand-in for a kotlin-reflect internal (KPropertyImpl: parameters, container, name). */
public interface s3_2 {
    java.util.List m();

    Object L();

    String getName();
}

package i7;

/** Stand-in for a kotlin-reflect internal (KCallableImpl: parameters, return type). */
public interface n3_2 {
    java.util.List g();

    kotlin.reflect.KType h();
}

package i7;

/** Stand-in for a kotlin-reflect internal (KParameterImpl: kind, type). */
public interface r3_2 {
    kotlin.reflect.KParameter.Kind n();

    kotlin.reflect.KType p();
}

package app.core;

/** Options of a TextResolver. */
public interface Options {
}

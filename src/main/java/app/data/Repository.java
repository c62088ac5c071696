package app.data;

/** The data source a StateHolder reads from. */
public interface Repository {
}

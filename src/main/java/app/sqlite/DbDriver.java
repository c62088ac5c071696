package app.sqlite;

/** Another name of the app's driver. */
public interface DbDriver extends s2.g_2 {
}

package sqldb;

/** Another name of the app's driver. */
public interface SqlDriver extends s2.g_2 {
}

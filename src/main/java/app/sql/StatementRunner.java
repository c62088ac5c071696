package app.sql;

/** Another name of the app's driver. */
public interface StatementRunner extends s2.g_2 {
}

package sql;

/** Another name of the app's driver. */
public interface Driver extends s2.g_2 {
}

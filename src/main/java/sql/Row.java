package sql;

/** Another name of the cursor the driver hands to row mappers. */
public interface Row extends s2.a_2 {
}

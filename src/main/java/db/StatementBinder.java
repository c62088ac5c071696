package db;

/** Another name of the statement the driver hands to binders. */
public interface StatementBinder extends s2.h_2 {
}

package app.flow;

/** The same plugin type under its other name. */
public interface u_2 extends Plugin {
}

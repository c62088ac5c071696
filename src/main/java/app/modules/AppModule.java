package app.modules;

/** Stand-in for a server module lambda. */
public interface AppModule {
}

package app.modules;

/** A server module lambda. */
public interface AppModule {
}

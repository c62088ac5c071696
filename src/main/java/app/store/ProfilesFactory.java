/*
 * A stateless class with one shared FACTORY instance and no methods.
 */
package app.store;

/** The constructor reference of Profile; only its instance is read. */
public final class ProfilesFactory {
    public static final ProfilesFactory FACTORY = new ProfilesFactory();
}

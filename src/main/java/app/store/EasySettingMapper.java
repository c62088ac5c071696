/*
 * A stateless class with one shared instance and no methods of its own.
 */
package app.store;

/** The constructor reference of EasySetting; only its instance is read. */
public final class EasySettingMapper {
    public static final EasySettingMapper INSTANCE = new EasySettingMapper();
}

/*
 * Lists the four states a license can be in.
 */
package app.license;

public enum LicenseState {
    LICENSED,
    TRIAL,
    EXPIRED,
    BLOCKED;
}

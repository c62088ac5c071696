/*
 * Declaration order fixes the ordinals: STARTED is 0 and FAILED is 3.
 */
package app.dispatch;

/** Events of a transfer. */
public enum DispatchKind {
    STARTED,
    PROGRESS,
    DONE,
    FAILED
}

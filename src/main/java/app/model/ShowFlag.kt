/*
 * The stored number comes from value, not from the ordinal: NO 0, YES 1, NEVER 2.
 */
package app.model

/** Whether a series is shown as a series: NO, YES, or NEVER matched to a catalog entry; value is stored in series.show. */
enum class ShowFlag(@JvmField val value: Long) {
    NO(0),
    YES(1),
    NEVER(2),
}

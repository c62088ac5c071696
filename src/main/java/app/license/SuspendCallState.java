/*
 * Keeps the state of a checkLicense call on the LicenseManager between calls: two longs, a Grant,
 * the last resumed result and a label counter.
 */
package app.license;

public final class SuspendCallState extends q6.c_2 {
    public long J$0;
    public long J$1;
    public Grant L$0;
    public Object result;
    public int label;
    public final app.license.LicenseManager this$0;

    public SuspendCallState(app.license.LicenseManager $receiver, q6.c_2 $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object q(Object $result) {
        // Sets the top bit of label, keeping its lower bits, before calling checkLicense again
        // with this object.
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkLicense(this);
    }
}

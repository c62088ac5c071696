/*
 * Builds a recording from one 19-column query row by calling RecordingRepository.toRecording2.
 * buildEntity forwards to n, which unboxes four of the Long columns and passes the remaining
 * values through unchanged. The kind field selects a switch branch, but all three branches do the
 * same work, so kind does not change the result.
 */
package app.recording;

import a7.i_2;

public final class EntityFactory extends i_2 implements z6.d_2 {
    /**
     * Selects the switch branch in n. Cases 0 and 1 are explicit, and any other value takes the
     * default branch.
     */
    public final int kind;

    public EntityFactory(int arity, Object receiver, Class callableOwner, String name, String signature, int flags, int extra, int kind) {
        super(arity, receiver, callableOwner, name, signature, flags, extra);
        this.kind = kind;
    }

    @Override
    public final Object n(Long column1, String column2, String column3, String column4, String column5, String column6, String column7, Long column8, Long column9, Long column10, String column11, Long column12, Long column13, String column14, String column15, Long column16, Long column17, Long column18, Long column19) {
        // The three branches are identical, so a new kind value behaves like the existing ones
        // unless its own branch is added and changed.
        switch (kind) {
            case 0: {
                // Unboxing with longValue throws NullPointerException on null, so columns 1, 8, 12
                // and 13 must be present in every row. The other Long and String columns may be
                // null and are passed on as they are.
                long column1Value = column1.longValue();
                long column8Value = column8.longValue();
                long column12Value = column12.longValue();
                long column13Value = column13.longValue();
                // The inherited field k is cast to RecordingRepository, so a receiver of any other
                // type fails here with ClassCastException.
                return RecordingRepository.toRecording2((RecordingRepository) this.k, column1Value, column2, column3, column4, column5, column6, column7, column8Value, column9, column10, column11, column12Value, column13Value, column14, column15, column17, column18, column19);
            }
            case 1: {
                long column1Value = column1.longValue();
                long column8Value = column8.longValue();
                long column12Value = column12.longValue();
                long column13Value = column13.longValue();
                return RecordingRepository.toRecording2((RecordingRepository) this.k, column1Value, column2, column3, column4, column5, column6, column7, column8Value, column9, column10, column11, column12Value, column13Value, column14, column15, column17, column18, column19);
            }
            default: {
                long column1Value = column1.longValue();
                long column8Value = column8.longValue();
                long column12Value = column12.longValue();
                long column13Value = column13.longValue();
                return RecordingRepository.toRecording2((RecordingRepository) this.k, column1Value, column2, column3, column4, column5, column6, column7, column8Value, column9, column10, column11, column12Value, column13Value, column14, column15, column17, column18, column19);
            }
        }
    }

    /** Builds the recording of one row (the 19 columns of the recording query). */
    public final Object buildEntity(Long column1, String column2, String column3, String column4, String column5, String column6, String column7, Long column8, Long column9, Long column10, String column11, Long column12, Long column13, String column14, String column15, Long column16, Long column17, Long column18, Long column19) {
        // Named entry point for callers; the whole conversion happens in n.
        return n(column1, column2, column3, column4, column5, column6, column7, column8, column9, column10, column11, column12, column13, column14, column15, column16, column17, column18, column19);
    }
}

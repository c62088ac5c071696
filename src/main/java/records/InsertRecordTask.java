package records;

/** The time window (epoch ms) of the programmes an EPG import keeps. */
public final class InsertRecordTask {
    public final long rangeStart;
    public final long rangeEnd;

    public InsertRecordTask(long rangeStart, long rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}

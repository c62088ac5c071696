package app.recording;

public final class ContinuationState extends q6.c_2 {
    public kotlinx.coroutines.sync.Mutex state;
    public final RecordingRepository owner;
    public int flags;
    public Object result;

    public ContinuationState(RecordingRepository recordingRepository, q6.c_2 completion) {
        super(completion);
        this.owner = recordingRepository;
    }

    @Override // q6.c_2
    public final Object q(Object result) {
        // The result is stored before the sign bit is set, then loadRecordings is re-entered with
        // this state.
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadRecordings(this);
    }
}

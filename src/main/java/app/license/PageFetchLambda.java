package app.license;

public final class PageFetchLambda extends q6.i_2 implements z6.e_2 {
    public final ApiClient owner;
    public final String id;
    public final String endpoint;
    public final long offset;
    public final long limit;
    public final boolean forceRefresh;

    public PageFetchLambda(ApiClient appContext, String str, String str2, long j, long j2, boolean z, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.owner = appContext;
        this.id = str;
        this.endpoint = str2;
        this.offset = j;
        this.limit = j2;
        this.forceRefresh = z;
    }

    @Override
    public final Object q(Object obj) {
        k6.a_2.e(obj);
        // forceRefresh is stored as 1 or 0. The row is stamped with the ticker's current value.
        return this.owner.database.queries.putWatchProgress(this.id, this.endpoint, this.offset, this.limit, this.forceRefresh ? 1L : 0L, ((Number) this.owner.ticker.d()).longValue());
    }

    @Override
    public final Object a(Object obj) {
        // Each run happens on a fresh copy bound to the given continuation, never on this
        // instance.
        return ((PageFetchLambda) m((kotlin.coroutines.Continuation) obj)).q(k6.x_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation continuation) {
        long j = this.limit;
        boolean z = this.forceRefresh;
        // The copy carries every captured argument unchanged.
        return new PageFetchLambda(this.owner, this.id, this.endpoint, this.offset, j, z, continuation);
    }
}

/*
 * Keeps the key and token of ApiClient.retry across suspensions and re-enters retry on resume.
 */
package app.license;

public final class RetryContinuation extends q6.c_2 {
    public String key;
    public int label;
    public final ApiClient owner;
    public Object result;
    public String token;

    public RetryContinuation(ApiClient apiClient, q6.c_2 continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Adds the sign bit to label, then re-enters retry with this object and null arguments.
        this.label |= Integer.MIN_VALUE;
        return ApiClient.retry(this.owner, null, null, this);
    }
}

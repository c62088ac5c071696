/*
 * Keeps the state of a paused fetchLiveData call on DispatchHolder. The L$ fields hold its login,
 * progress callback, auth client, account, headers and three lists. q stores the delivered value
 * in loader, sets the sign bit of resumeState, and calls fetchLiveData again with null arguments
 * and this object, so that call picks up from the state saved here.
 */
package app.xtream.sync;

import app.bridge.DispatchHolder;
import app.license.DataException;
import app.model.RequestHeaders;
import app.xtream.auth.AccountInfo;
import app.xtream.auth.XtreamAuthClient;
import app.xtream.login.XtreamLogin;

import java.util.ArrayList;

public final class ImportContinuation extends q6.c_2 {
    public XtreamLogin L$0;
    public kotlin.jvm.functions.Function2 L$1;
    public XtreamAuthClient L$2;
    public AccountInfo L$3;
    public RequestHeaders L$4;
    public ArrayList L$5;
    public ArrayList L$6;
    public ArrayList L$7;
    public Object loader;
    public int resumeState;
    public final DispatchHolder this$0;

    public ImportContinuation(DispatchHolder dispatchHolder, q6.c_2 continuation) {
        super(continuation);
        this.this$0 = dispatchHolder;
    }

    @Override
    public final Object q(Object obj) {
        this.loader = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.this$0.fetchLiveData(null, null, this);
    }
}

/*
 * Continuation for DispatchHolder.probeHost that holds the resumed result and a saved url string.
 */
package app.download;

import app.bridge.DispatchHolder;

public final class FetchContinuation extends q6.c_2 {
  public final DispatchHolder owner;

  public int label;

  public Object result;

  public String url;

  public FetchContinuation(DispatchHolder owner, q6.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object q(Object result) {
    this.result = result;
    // Re-entry passes null arguments because the state travels in this object.
    this.label |= Integer.MIN_VALUE;
    return this.owner.probeHost(null, null, this);
  }
}

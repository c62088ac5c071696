/*
 * Continuation for DispatchHolder.fetchContent that keeps the resumed result and a saved k0_2
 * response across suspensions.
 */
package app.download;

import app.bridge.DispatchHolder;

import b4.k0_2;

public final class ResponseContinuation extends q6.c_2 {
  public final DispatchHolder owner;

  public int label;

  public Object result;

  public k0_2 response;

  public ResponseContinuation(DispatchHolder owner, q6.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object q(Object result) {
    this.result = result;
    // Marks resumption with the sign bit, keeping the lower label bits intact.
    this.label |= Integer.MIN_VALUE;
    return this.owner.fetchContent(null, null, this);
  }
}

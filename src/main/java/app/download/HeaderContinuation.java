/*
 * Continuation for DispatchHolder.postForStatus that keeps the resumed result and a saved IntRef
 * header across suspensions.
 */
package app.download;

import app.bridge.DispatchHolder;

import kotlin.jvm.internal.Ref.IntRef;

public final class HeaderContinuation extends q6.c_2 {
  public final DispatchHolder owner;

  public int label;

  public Object result;

  public IntRef header;

  public HeaderContinuation(DispatchHolder owner, q6.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object q(Object result) {
    this.result = result;
    // After setting the sign bit it re-enters with four nulls, relying on fields stored here.
    this.label |= Integer.MIN_VALUE;
    return this.owner.postForStatus(null, null, null, null, this);
  }
}

/*
 * Continuation for DispatchHolder.postForResult that keeps the resumed result and a saved
 * ObjectRef body between suspensions.
 */
package app.download;

import app.bridge.DispatchHolder;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class BodyContinuation extends q6.c_2 {
  public final DispatchHolder owner;

  public int label;

  public Object result;

  public ObjectRef body;

  public BodyContinuation(DispatchHolder owner, q6.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object q(Object result) {
    this.result = result;
    // Only the sign bit is added, leaving the lower label bits as the resume point while marking
    // this as a resumption.
    this.label |= Integer.MIN_VALUE;
    return this.owner.postForResult(null, null, null, this);
  }
}

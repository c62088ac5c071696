/*
 * Continuation for DispatchHolder.readLongResult holding the resumed result and a saved LongRef
 * request between suspensions.
 */
package app.download;

import app.bridge.DispatchHolder;

import kotlin.jvm.internal.Ref.LongRef;

public final class RequestContinuation extends q6.c_2 {
  public final DispatchHolder owner;

  public int label;

  public Object result;

  public LongRef request;

  public RequestContinuation(DispatchHolder owner, q6.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object q(Object result) {
    this.result = result;
    // The sign bit marks resumption; the zero long and nulls are placeholders, as the state lives
    // in this object.
    this.label |= Integer.MIN_VALUE;
    return this.owner.readLongResult(null, null, 0L, null, null, this);
  }
}

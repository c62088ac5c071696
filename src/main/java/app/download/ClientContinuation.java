/*
 * Continuation for DispatchHolder.downloadFile holding the resumed result and a saved k0_2 client
 * across suspensions.
 */
package app.download;

import app.bridge.DispatchHolder;

import b4.k0_2;

public final class ClientContinuation extends q6.c_2 {
  public final DispatchHolder owner;

  public int label;

  public Object result;

  public k0_2 client;

  public ClientContinuation(DispatchHolder owner, q6.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object q(Object result) {
    this.result = result;
    // The sign bit flags a resumption; the lower bits still say where to resume.
    this.label |= Integer.MIN_VALUE;
    return this.owner.downloadFile(null, null, this);
  }
}

/*
 * Keeps MediaSource.execute's state between resumptions: a label, the last result, and the owner
 * to call back into.
 */
package app.player;

public final class ExecuteContinuation extends q6.c_2 {
  public int label;

  public Object result;

  public final MediaSource owner;

  public ExecuteContinuation(MediaSource owner, q6.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object q(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // Re-enters execute with a null argument; the state lives in this object.
    return this.owner.execute(null, this);
  }
}

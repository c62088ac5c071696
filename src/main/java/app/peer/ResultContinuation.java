/*
 * Resume state whose q saves the value in result, sets resumeMask's top bit and re-enters owner.R
 * with itself.
 */
package app.peer;

public final class ResultContinuation extends q6.c_2 {
	public Object result;
	public int resumeMask;

	public final x4.c_2 owner;

	public ResultContinuation(x4.c_2 owner, q6.c_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object q(Object arg) {
		this.result = arg;
		this.resumeMask = (resumeMask | 0x80000000);
		return owner.R(this);
	}
}

/*
 * Resume state with label and items fields; q saves the resume value, sets resumeMask's top bit
 * and calls owner.N again with null and itself.
 */
package app.peer;

import java.util.List;

public final class SuspendContinuation extends q6.c_2 {
	public Object input;
	public int resumeMask;

	public final x4.c_2 owner;

	public String label;
	public List items;

	public SuspendContinuation(x4.c_2 owner, q6.c_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object q(Object arg) {
		this.input = arg;
		this.resumeMask = (resumeMask | 0x80000000);
		return owner.N(null, this);
	}
}

/*
 * Receives an uncaught exception with its coroutine context in o and routes it, by the index fixed
 * at construction, to one of three private handlers, all of which have empty bodies.
 */
package app.peer;

public final class ErrorHandlerImpl
extends kotlin.coroutines.AbstractCoroutineContextElement
implements z9.y_2 {

	public final int index;

	public ErrorHandlerImpl(kotlin.coroutines.CoroutineContext.Key context, int index) {
		super(context);
		this.index = index;
	}

	@Override
	public final void o(Throwable exception, kotlin.coroutines.CoroutineContext context) {
		// An index other than 0, 1 or 2 matches no case, so the exception is ignored.
		switch (index) {
			case 0: {
				handleFirst(exception, context);
				break;
			}
			case 1: {
				handleSecond(exception, context);
				break;
			}
			case 2: {
				handleThird(exception, context);
				break;
			}
		}
	}

	private void handleFirst(Throwable exception, kotlin.coroutines.CoroutineContext context) {
	}

	private void handleSecond(Throwable exception, kotlin.coroutines.CoroutineContext context) {
	}

	private void handleThird(Throwable exception, kotlin.coroutines.CoroutineContext context) {
	}
}

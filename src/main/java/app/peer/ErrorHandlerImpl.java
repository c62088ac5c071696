package app.peer;

public final class ErrorHandlerImpl
extends o6.a_2
implements z9.y_2 {

	/**
	 * Selects one of three handlers. Any other value matches no case.
	 */
	public final int index;

	public ErrorHandlerImpl(o6.g_2 context, int index) {
		super(context);
		this.index = index;
	}

	@Override
	public final void o(Throwable exception, o6.h_2 context) {
		// The index is fixed at construction, so every exception takes the same path.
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

	private void handleFirst(Throwable exception, o6.h_2 context) {
	}

	private void handleSecond(Throwable exception, o6.h_2 context) {
	}

	private void handleThird(Throwable exception, o6.h_2 context) {
	}
}

package app.dispatch;

import app.player.b_2;

import q6.i_2;

public interface Callback {

    /**
     * Each implementation casts the event to the type it expects. A mismatched event fails with
     * ClassCastException.
     */
    void handle(b_2 source, i_2 event);
}

package app.sync;

import kotlin.jvm.functions.Function1;

/** A row mapper, typed apart so that the constructors taking it stay distinct. */
public interface PeerMapper extends Function1 {
}

/*
 * Combines a primary clock with a clock taken from a renderer, refusing a second, different
 * renderer clock. Position reads use the renderer clock whenever one is set, while a and e choose
 * by the isLocal flag. The three constructors fill the fields with different types: maps and a
 * DefaultBlock, an l1_2 wrapping the given clock, or an f_2 source. Each method casts to the type
 * it expects, so it needs the matching construction.
 */
package app.player;

import app.store.DefaultBlock;
import app.store.MultiCallback;
import app.sync.tasks.TaskDispatcher;

import b4.f_2;

import o.i0_2;

import r.b0_2;

import v.a_2;
import v.i_2;
import v.j0_2;
import v.l1_2;
import v.n0_2;

import app.flow.u_2;

import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MediaClockManager implements n0_2 {
  public boolean isLocal;

  public boolean isTracking;

  public final Object primaryClock;

  public Object listeners;

  public Object rendererSource;

  public Object activeClock;

  public MediaClockManager() {
    this.primaryClock = new LinkedHashMap<>();
    this.listeners = new LinkedHashMap<>();
    this.rendererSource = new LinkedHashMap<>();
    this.activeClock = new DefaultBlock(27);
    this.isLocal = true;
    this.isTracking = true;
  }

  /**
   * While isLocal the answer is false without consulting any clock; otherwise the active clock is
   * asked and must be non-null.
   */
  @Override
  public boolean a() {
    if (this.isLocal) {
      return false;
    } else {
      n0_2 clock = (n0_2) this.activeClock;
      return clock.a();
    }
  }

  /**
   * Each call combines the previous listener for the key, null on the first call, with the new one
   * in a TaskDispatcher, so earlier listeners are wrapped rather than dropped. The MultiCallback
   * entry is created only the first time a key is seen.
   */
  public void addListener(u_2 key, Function1 listener) {
    LinkedHashMap listenerMap = (LinkedHashMap) this.listeners;
    Function1 previous = (Function1) listenerMap.get(key.getKey());
    listenerMap.put(key.getKey(), new TaskDispatcher(10, previous, listener));
    Map clockMap = (LinkedHashMap) this.primaryClock;
    if (clockMap.containsKey(key.getKey())) {
      return;
    }

    clockMap.put(key.getKey(), new MultiCallback(19, key));
  }

  /**
   * The active clock takes the new position first, and the position it then reports, which may
   * differ, is what the primary clock receives, so the two stay in step.
   */
  @Override
  public void c(i0_2 newPosition) {
    n0_2 clock = (n0_2) this.activeClock;
    if (clock != null) {
      clock.c(newPosition);
      newPosition = ((n0_2) this.activeClock).d();
    }

    ((l1_2) this.primaryClock).c(newPosition);
  }

  @Override
  public i0_2 d() {
    n0_2 clock = (n0_2) this.activeClock;
    return clock != null ? clock.d() : ((l1_2) this.primaryClock).n;
  }

  /**
   * Unlike d, this chooses by isLocal rather than by whether an active clock is set.
   */
  @Override
  public long e() {
    if (this.isLocal) {
      return ((l1_2) this.primaryClock).e();
    }

    n0_2 clock = (n0_2) this.activeClock;
    return clock.e();
  }

  /**
   * A renderer without a clock is ignored, and re-attaching the same clock does nothing. A
   * different clock while one is active is thrown as an i_2 wrapping an IllegalStateException. A
   * newly adopted clock is seeded with the primary's n, the same value d returns when no clock is
   * set.
   */
  public void attachRenderer(a_2 renderer) {
    n0_2 newOwner = renderer.j();
    if (newOwner != null) {
      if (newOwner != (n0_2) this.activeClock) {
        if (this.activeClock != null) {
          throw sneakyThrow(new i_2(2, new IllegalStateException("Multiple renderer media clocks enabled."), 1000));
        }

        this.activeClock = newOwner;
        this.rendererSource = renderer;
        i0_2 initialPosition = ((l1_2) this.primaryClock).n;
        ((x.i0_2) newOwner).c(initialPosition);
      }
    }
  }

  /**
   * Copies both flags and merges the three maps, overwriting shared keys and keeping keys the
   * source lacks; activeClock is not copied. Both instances must hold LinkedHashMaps, as the
   * no-arg constructor sets up.
   */
  public void copyFrom(MediaClockManager source) {
    this.isLocal = source.isLocal;
    this.isTracking = source.isTracking;
    ((LinkedHashMap) this.primaryClock).putAll((LinkedHashMap) source.primaryClock);
    ((LinkedHashMap) this.listeners).putAll((LinkedHashMap) source.listeners);
    ((LinkedHashMap) this.rendererSource).putAll((LinkedHashMap) source.rendererSource);
  }

  /**
   * rendererSource and activeClock stay null, so c and d use the primary l1_2 until a renderer is
   * attached; isTracking stays false.
   */
  public MediaClockManager(j0_2 listener, b0_2 clock) {
    this.listeners = listener;
    this.primaryClock = new l1_2(clock);
    this.isLocal = true;
  }

  /**
   * Only the flags and primaryClock are set; the other fields stay null.
   */
  public MediaClockManager(f_2 source) {
    this.isLocal = true;
    this.isTracking = false;
    this.primaryClock = source;
  }

  // throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets the compiler accept throwing any Throwable. The RuntimeException
    // return type is never produced, so callers write throw sneakyThrow(...) to end the branch for
    // flow analysis.
    throw (T) thrown;
  }
}

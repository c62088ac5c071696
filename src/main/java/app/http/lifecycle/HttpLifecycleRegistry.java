package app.http.lifecycle;

import a6.b_2;

import a7.b0_2;
import a7.x_2;

import app.license.i0_2;

import f7.d_2;
import f7.t_2;
import f7.v_2;

import j1.n_2;

import k5.w_2;

import v9.p_2;

public abstract class HttpLifecycleRegistry {
  public static final x5.a_2 lifecycleKey;

  static {
    d_2 innerType = x_2.a.b(z6.a_2.class);
    boolean nullable = b0_2.c(0, null);
    t_2 closeHandlerType;
    try {
      v_2 projection = v_2.c;
      closeHandlerType = x_2.b(z6.a_2.class, i0_2.B(x_2.a(k6.x_2.class)));
    } catch (Throwable cause) {
      // the type stays unknown when it cannot be resolved
      closeHandlerType = null;
    }

    f6.a_2 typeInfo = new f6.a_2(innerType, nullable, closeHandlerType);
    // Built once when the class loads; both the name and the type info are fixed here.
    lifecycleKey = new x5.a_2("HttpRequestCloseHandler", typeInfo);
    t_2 lifecycleType;
    x_2.a.b(w_2.class);
    try {
      lifecycleType = x_2.a(w_2.class);
    } catch (Throwable cause) {
      // the type stays unknown when it cannot be resolved
      lifecycleType = null;
    }

    if (lifecycleType != null && lifecycleType.G()) {
      b_2.j("TypeInfo for nullable kotlinType ", lifecycleType, " must have isNullable set to true");
    } else if (p_2.o0("HttpRequestLifecycle")) {
      n_2.o("Name can't be blank");
    }
  }
}

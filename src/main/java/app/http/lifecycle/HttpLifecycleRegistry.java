/*
 * Static initialisation creates one shared attribute key named "HttpRequestCloseHandler" whose
 * TypeInfo pairs the Function0 class with the type Function0 of Unit. If reflection cannot build a
 * KType, the KType is left null while the KClass is kept. It then resolves the
 * HttpRequestLifecycleConfig type and passes a message to b_2.j if that type is nullable, or to
 * n_2.o if p_2.o0 returns true for "HttpRequestLifecycle".
 */
package app.http.lifecycle;

import a6.b_2;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;


import j1.n_2;

import io.ktor.server.http.HttpRequestLifecycleConfig;

import v9.p_2;

public abstract class HttpLifecycleRegistry {
  public static final io.ktor.util.AttributeKey lifecycleKey;

  static {
    KClass innerType = Reflection.getOrCreateKotlinClass(kotlin.jvm.functions.Function0.class);
    KType closeHandlerType;
    try {
      closeHandlerType = Reflection.typeOf(kotlin.jvm.functions.Function0.class, KTypeProjection.Companion.invariant(Reflection.typeOf(kotlin.Unit.class)));
    } catch (Throwable cause) {
      // the type stays unknown when it cannot be resolved
      closeHandlerType = null;
    }

    io.ktor.util.reflect.TypeInfo typeInfo = new io.ktor.util.reflect.TypeInfo(innerType, closeHandlerType);
    lifecycleKey = new io.ktor.util.AttributeKey("HttpRequestCloseHandler", typeInfo);
    KType lifecycleType;
    try {
      lifecycleType = Reflection.typeOf(HttpRequestLifecycleConfig.class);
    } catch (Throwable cause) {
      // the type stays unknown when it cannot be resolved
      lifecycleType = null;
    }

    // A non-nullable or unresolved config type falls through to the name check; neither branch
    // stores anything.
    if (lifecycleType != null && lifecycleType.isMarkedNullable()) {
      b_2.j("TypeInfo for nullable kotlinType ", lifecycleType, " must have isNullable set to true");
    } else if (p_2.o0("HttpRequestLifecycle")) {
      n_2.o("Name can't be blank");
    }
  }
}

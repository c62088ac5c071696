package app.download;

import app.bridge.DispatchHolder;

import app.player.MediaSource;

import a5.c_2;
import a5.d_2;

import app.license.i0_2;

import e5.f_2;
import e5.g_2;
import e5.l0_2;
import e5.w_2;

import h5.m;

import k6.x_2;

public final class ZapRequestLambda extends q6.i_2 implements z6.e_2 {
  public final DispatchHolder service;

  public final String url;

  public final String body;

  public ZapRequestLambda(DispatchHolder service, String url, String body,
      o6.c_2 completion) {
    super(1, completion);
    this.service = service;
    this.url = url;
    this.body = body;
  }

  @Override
  public final Object a(Object completion) {
    // Builds a fresh copy bound to the given completion, then runs it with x_2.a as its starting
    // result.
    return ((ZapRequestLambda)this.m((o6.c_2)completion)).q(x_2.a);
  }

  @Override
  public final o6.c_2 m(o6.c_2 completion) {
    return new ZapRequestLambda(this.service, this.url, this.body, completion);
  }

  @Override
  public final Object q(Object result) {
    k6.a_2.e(result);
    // Throws ClassCastException unless the service's player is a MediaSource.
    MediaSource mediaSource = (MediaSource) this.service.player;
    c_2 builder = new c_2();
    builder.b = w_2.c;
    // read only to load its class
    x5.a_2 attributeKey = d_2.a;
    l0_2.c(builder.a, this.url);
    // The agent is always this fixed string; this request offers no override.
    i0_2.A(builder, "User-Agent", "Zap/0.1.0");
    g_2 converter = f_2.b;
    String body = this.body;
    // The captured body is wrapped with converter f_2.b as the request content.
    builder.d = new m(body, converter, null);
    builder.a(null);
    return new b5.j_2(builder, mediaSource);
  }
}

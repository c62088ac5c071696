package app.download;

import app.bridge.DispatchHolder;

import app.player.MediaSource;

import a5.c_2;
import a5.d_2;

import app.license.i0_2;

import e5.l0_2;
import e5.w_2;

import k6.x_2;

import v9.p_2;

public final class HeaderRequestLambda extends q6.i_2 implements z6.e_2 {
  public final DispatchHolder service;

  public final String url;

  public final String userAgent;

  public final String referer;

  public HeaderRequestLambda(DispatchHolder service, String url, String userAgent,
      String referer, o6.c_2 completion) {
    super(1, completion);
    this.service = service;
    this.url = url;
    this.userAgent = userAgent;
    this.referer = referer;
  }

  @Override
  public final Object a(Object completion) {
    return ((HeaderRequestLambda)this.m((o6.c_2)completion)).q(x_2.a);
  }

  @Override
  public final o6.c_2 m(o6.c_2 completion) {
    // Copies every captured argument, so each run starts from the same url and header values.
    return new HeaderRequestLambda(this.service, this.url, this.userAgent, this.referer, completion);
  }

  @Override
  public final Object q(Object result) {
    k6.a_2.e(result);
    MediaSource mediaSource = (MediaSource) this.service.player;
    c_2 builder = new c_2();
    // read only to load its class
    x5.a_2 attributeKey = d_2.a;
    l0_2.c(builder.a, this.url);
    // A null agent or a blank one such as "  " ends up null here and is replaced below.
    String agent = this.userAgent;
    String candidate;
    if (agent != null) {
      // p_2.o0 tests for blank text, so only a non-blank agent is kept.
      candidate = p_2.o0(agent) ^ true ? agent : null;
      if (candidate != null) {
        agent = candidate;
      } else {
        agent = null;
      }
    } else {
      agent = null;
    }

    // blank or missing user agents fall back to the default
    if (agent == null) {
      agent = "Zap/0.1.0";
    }

    i0_2.A(builder, "User-Agent", agent);
    // Referer is sent only when it is neither null nor blank; otherwise the header is left out.
    String refererValue = this.referer;
    if (refererValue != null) {
      candidate = p_2.o0(refererValue) ^ true ? refererValue : null;
      if (candidate != null) {
        i0_2.A(builder, "Referer", candidate);
      }
    }

    w_2 contentType = w_2.b;
    builder.b = contentType;
    return new b5.j_2(builder, mediaSource);
  }
}

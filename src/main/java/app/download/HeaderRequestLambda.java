/*
 * Builds, without sending, a ktor GET HttpStatement for the captured URL on the service's player
 * client. The User-Agent header takes the caller's value when it is non-null and p_2.o0 returns
 * false for it, otherwise "Zap/0.1.0". A Referer header is added only under that same check and is
 * omitted otherwise. m copies the captured arguments into a new instance bound to a fresh
 * completion, and a runs that copy's q with x_2.a.
 */
package app.download;

import app.bridge.DispatchHolder;

import io.ktor.client.HttpClient;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.UtilsKt;

import io.ktor.http.HttpMethod;
import io.ktor.http.URLParserKt;

import k6.x_2;

import v9.p_2;

public final class HeaderRequestLambda extends q6.i_2 implements z6.e_2 {
  public final DispatchHolder service;

  public final String url;

  public final String userAgent;

  public final String referer;

  public HeaderRequestLambda(DispatchHolder service, String url, String userAgent,
      String referer, kotlin.coroutines.Continuation completion) {
    super(1, completion);
    this.service = service;
    this.url = url;
    this.userAgent = userAgent;
    this.referer = referer;
  }

  @Override
  public final Object a(Object completion) {
    return ((HeaderRequestLambda)this.m((kotlin.coroutines.Continuation)completion)).q(x_2.a);
  }

  @Override
  public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation completion) {
    return new HeaderRequestLambda(this.service, this.url, this.userAgent, this.referer, completion);
  }

  @Override
  public final Object q(Object result) {
    k6.a_2.e(result);
    HttpClient client = this.service.player;
    HttpRequestBuilder builder = new HttpRequestBuilder();
    URLParserKt.takeFrom(builder.getUrl(), this.url);
    String agent = this.userAgent;
    String candidate;
    if (agent != null) {
      // When o0 returns true the candidate is null, so agent is reset to null and the default
      // below takes over.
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

    UtilsKt.header(builder, "User-Agent", agent);
    String refererValue = this.referer;
    if (refererValue != null) {
      candidate = p_2.o0(refererValue) ^ true ? refererValue : null;
      if (candidate != null) {
        UtilsKt.header(builder, "Referer", candidate);
      }
    }

    // Setting the method after the headers is harmless, since nothing is sent until the returned
    // statement is executed.
    builder.setMethod(HttpMethod.Companion.getGet());
    return new io.ktor.client.statement.HttpStatement(builder, client);
  }
}

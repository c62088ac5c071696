/*
 * Prepares an unsent ktor POST HttpStatement to the captured URL on the service's player client,
 * with the fixed User-Agent "Zap/0.1.0" and the captured body as text/plain content. m clones the
 * captured url and body into a new instance for a given completion, and a invokes that clone's q
 * with x_2.a.
 */
package app.download;

import app.bridge.DispatchHolder;

import io.ktor.client.HttpClient;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.UtilsKt;

import io.ktor.http.ContentType;
import io.ktor.http.HttpMethod;
import io.ktor.http.URLParserKt;

import io.ktor.http.content.TextContent;

import k6.x_2;

public final class ZapRequestLambda extends q6.i_2 implements z6.e_2 {
  public final DispatchHolder service;

  public final String url;

  public final String body;

  public ZapRequestLambda(DispatchHolder service, String url, String body,
      kotlin.coroutines.Continuation completion) {
    super(1, completion);
    this.service = service;
    this.url = url;
    this.body = body;
  }

  @Override
  public final Object a(Object completion) {
    return ((ZapRequestLambda)this.m((kotlin.coroutines.Continuation)completion)).q(x_2.a);
  }

  @Override
  public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation completion) {
    return new ZapRequestLambda(this.service, this.url, this.body, completion);
  }

  @Override
  public final Object q(Object result) {
    k6.a_2.e(result);
    HttpClient client = this.service.player;
    HttpRequestBuilder builder = new HttpRequestBuilder();
    // POST here, unlike the GET that HeaderRequestLambda builds for the same client.
    builder.setMethod(HttpMethod.Companion.getPost());
    URLParserKt.takeFrom(builder.getUrl(), this.url);
    UtilsKt.header(builder, "User-Agent", "Zap/0.1.0");
    ContentType contentType = ContentType.Text.INSTANCE.getPlain();
    String body = this.body;
    // The captured body is wrapped as plain text as the request content.
    builder.setBody(new TextContent(body, contentType, null));
    // The body is already outgoing content carrying its own content type, so no type info is
    // attached for conversion.
    builder.setBodyType(null);
    return new io.ktor.client.statement.HttpStatement(builder, client);
  }
}

/*
 * One function object whose method a runs a different single-argument function chosen by tag: byte
 * hex and percent-encoding, JSON and OkHttp builder settings, string cleanup, setup blocks for
 * Ktor client plugins, Ktor route-path parsing and routing trace logging, and small predicates.
 * The tag is set once by a constructor and never changes, so each instance always does the same
 * job. Cases 24 and 26 build further instances with tags 25 and 24 to format nested lists.
 */
package app.peer;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonBuilder;

public final class ValueMapper implements z6.e_2 {
	/**
	 * Chooses the branch of a; tags without their own case fall to the default character test.
	 */
	public final int tag;

	/**
	 * The HttpClientConfig argument is ignored; this constructor always yields tag 14.
	 */
	public ValueMapper(io.ktor.client.HttpClientConfig owner) {
		this.tag = 14;
	}

	@Override
	public final Object a(Object input) {
		switch (tag) {
			case 0: {
				byte b = (byte) input;
				// Masking gives 0..255 so negative bytes format correctly: (byte) -1 becomes 255
				// and the hex text "ff" before t0 with 2.
				int value = b & 0x000000FF;
				kotlin.text.CharsKt.checkRadix(16);
				String hexStr = Integer.toString(value, 16);
				hexStr.getClass();
				return v9.p_2.t0(hexStr, 2);
			}
			case 1: {
				String str = (String) input;
				str.getClass();
				Set unreserved = PeerManager.allowedKinds;
				StringBuilder sb = new StringBuilder();
				byte[] bytes = v9.x_2.S(str);
				int i = 0;
				// Percent-encodes every byte outside the unreserved set
				for (int length = bytes.length; i < length; i = i + 1) {
					// Masking keeps codes in 0..255; the code < 0x80 test stops a byte such as
					// 0xE9, which casts to the letter é, from passing as a letter, so it is
					// written as %E9.
					int code = bytes[i] & 0x000000FF;
					char ch = (char) code;
					if ((Character.isLetterOrDigit(ch) && code < 0x00000080) || v9.p_2.d0("-._~", ch)) {
						sb.append(ch);
					} else {
						sb.append('%');
						kotlin.text.CharsKt.checkRadix(16);
						String hexStr = Integer.toString(code, 16);
						hexStr.getClass();
						hexStr = hexStr.toUpperCase(Locale.ROOT);
						hexStr.getClass();
						sb.append(v9.p_2.t0(hexStr, 2));
					}
				}
				return sb.toString();
			}
			// Configures a Json builder to ignore unknown keys and leave out default values and
			// explicit nulls.
			case 2: {
				JsonBuilder jsonBuilder = (JsonBuilder) input;
				jsonBuilder.getClass();
				jsonBuilder.setIgnoreUnknownKeys(true);
				jsonBuilder.setEncodeDefaults(false);
				jsonBuilder.setExplicitNulls(false);
				return k6.x_2.a;
			}
			case 5: {
				kotlin.jvm.functions.Function0 item = (kotlin.jvm.functions.Function0) input;
				item.getClass();
				return item.invoke();
			}
			case 6: {
				kotlin.sequences.Sequence iterable = (kotlin.sequences.Sequence) input;
				iterable.getClass();
				return iterable.iterator();
			}
			case 7: {
				return input;
			}
			case 8: {
				boolean z;
				if (input == null) {
					z = true;
				} else {
					z = false;
				}
				return z;
			}
			// Same as case 2 except encodeDefaults is left at the builder's own setting.
			case 9: {
				JsonBuilder jsonBuilder = (JsonBuilder) input;
				jsonBuilder.getClass();
				jsonBuilder.setIgnoreUnknownKeys(true);
				jsonBuilder.setExplicitNulls(false);
				return k6.x_2.a;
			}
			// OkHttp will not follow redirects, including those that switch between HTTP and
			// HTTPS, but may retry after a connection failure.
			case 10: {
				okhttp3.OkHttpClient.Builder options = (okhttp3.OkHttpClient.Builder) input;
				options.getClass();
				options.followRedirects(false);
				options.followSslRedirects(false);
				options.retryOnConnectionFailure(true);
				return k6.x_2.a;
			}
			// Only null-checks the client; nothing is configured.
			case 11: {
				okhttp3.OkHttpClient target = (okhttp3.OkHttpClient) input;
				target.getClass();
				return k6.x_2.a;
			}
			case 12: {
				String str = (String) input;
				// Removes one leading prefix of two or three capital letters followed by ':' or
				// '|' and any spaces, so "US: News" and "UK | News" both become "News".
				Pattern compile = Pattern.compile("^[A-Z]{2,3}\\s*[:|]\\s*");
				compile.getClass();
				String stripped = compile.matcher(str).replaceAll("");
				stripped.getClass();
				// Each whole-word match, ignoring case, is replaced by one space; the lookahead
				// belongs only to the last alternative, which is replaced only when a non-space
				// character follows somewhere later.
				Pattern compile2 = Pattern.compile("(?i)\\bpluto tv\\b|\\bmtv\\b|\\bcc pluto\\b|\\bcomedy central\\b(?=.*\\S)");
				compile2.getClass();
				return compile2.matcher(stripped).replaceAll(" ");
			}
			case 13: {
				io.ktor.client.plugins.api.ClientPluginBuilder route = (io.ktor.client.plugins.api.ClientPluginBuilder) input;
				route.getClass();
				route.on(w4.ClientRenderHooks.AFTER_RENDER, new w4.b_2(3, null));
				route.on(w4.ClientReceiveHooks.AFTER_RECEIVE, new k3.AfterReceiveHandler(2, null));
				return k6.x_2.a;
			}
			// Sets the w4.l_2 fields that case 16 reads: c feeds ValidatorSetupHandler and the
			// entry added to a ends up in the list handed to the Send handler.
			case 14: {
				w4.l_2 config = (w4.l_2) input;
				config.getClass();
				config.c = false;
				config.a.add(new w4.e_2(2, null));
				return k6.x_2.a;
			}
			case 15: {
				io.ktor.client.plugins.api.ClientPluginBuilder route = (io.ktor.client.plugins.api.ClientPluginBuilder) input;
				route.getClass();
				// The interceptor runs in the receive pipeline's Before phase.
				route.getClient().getReceivePipeline().intercept(io.ktor.client.statement.HttpReceivePipeline.Phases.getBefore(), new b3.PluginInterceptor(3, null, 5));
				return k6.x_2.a;
			}
			case 16: {
				io.ktor.client.plugins.api.ClientPluginBuilder route = (io.ktor.client.plugins.api.ClientPluginBuilder) input;
				route.getClass();
				w4.l_2 source = (w4.l_2) route.getPluginConfig();
				// requests and responses come from config lists a and b through l6.n_2.U0; the
				// same responses list serves both the request-error and receive-error handlers,
				// told apart by 0 and 1.
				List requests = l6.n_2.U0(source.a);
				List responses = l6.n_2.U0(source.b);
				boolean isChunked = source.c;
				route.on(io.ktor.client.plugins.api.SetupRequest.INSTANCE, new w4.ValidatorSetupHandler(isChunked, null));
				route.on(io.ktor.client.plugins.api.Send.INSTANCE, new o5.d0_2(requests, null, 1));
				route.on(w4.ClientReceiveHooks.REQUEST_ERROR, new w4.p_2(0, responses));
				route.on(w4.ClientReceiveHooks.RECEIVE_ERROR, new w4.p_2(1, responses));
				return k6.x_2.a;
			}
			case 17: {
				io.ktor.client.plugins.api.ClientPluginBuilder route = (io.ktor.client.plugins.api.ClientPluginBuilder) input;
				route.getClass();
				w4.PlainTextConfig config = (w4.PlainTextConfig) route.getPluginConfig();
				LinkedHashMap weights = config.b;
				// result holds the weighted charsets as pairs ordered by w4.a0_2(1); other holds
				// registered charsets that have no weight, ordered by w4.a0_2(0).
				List result = l6.n_2.a1(l6.a0_2.V(weights), new w4.a0_2(1));
				Charset fallback = config.c;
				LinkedHashSet registered = config.a;
				ArrayList list = new ArrayList();
				Iterator it = registered.iterator();
				while (it.hasNext()) {
					Object p0 = it.next();
					if (!weights.containsKey((Charset) p0)) {
						list.add(p0);
					}
				}
				List other = l6.n_2.a1(list, new w4.a0_2(0));
				Charset selectedCharset = kotlin.text.Charsets.UTF_8;
				// A header is only built when some charset other than UTF-8 is configured
				boolean shouldBuild = false;
				Iterator it2 = registered.iterator();
				while (it2.hasNext()) {
					if (!a7.k_2.b((Charset) it2.next(), kotlin.text.Charsets.UTF_8)) {
						shouldBuild = true;
						break;
					}
				}
				if (!shouldBuild) {
					Iterator it3 = weights.keySet().iterator();
					while (it3.hasNext()) {
						if (!a7.k_2.b((Charset) it3.next(), kotlin.text.Charsets.UTF_8)) {
							shouldBuild = true;
							break;
						}
					}
				}
				String header;
				if (!shouldBuild) {
					header = null;
				} else {
					// Unweighted names come first, comma separated, then each weighted one as
					// name;q=value.
					StringBuilder sb = new StringBuilder();
					Iterator iterator = other.iterator();
					while (iterator.hasNext()) {
						Object next = iterator.next();
						if (sb.length() > 0) {
							sb.append(",");
						}
						Charset name = (Charset) next;
						name.getClass();
						String s = name.name();
						s.getClass();
						sb.append(s);
					}
					Iterator iterator2 = result.iterator();
					while (iterator2.hasNext()) {
						Object next2 = iterator2.next();
						kotlin.Pair parsed = (kotlin.Pair) next2;
						Charset charset = (Charset) parsed.getFirst();
						float quality = ((Number) parsed.getSecond()).floatValue();
						if (sb.length() > 0) {
							sb.append(",");
						}
						double doubleValue = (double) quality;
						// Quality must lie in 0..1, otherwise the branch calls j1.n_2.j and
						// returns null. Inside the range it is rounded to two places: 0.456 scales
						// to 45.6, rounds to 46 and prints as q=0.46.
						if (0.0 <= doubleValue && doubleValue <= 1.0) {
							float scaled = 100 * quality;
							if (!Float.isNaN(scaled)) {
								double roundedQuality = Math.round(scaled) / 100.0;
								charset.getClass();
								String s = charset.name();
								s.getClass();
								sb.append(s + ";q=" + roundedQuality);
							} else {
								j1.n_2.o("Cannot round NaN value.");
								return null;
							}
						} else {
							j1.n_2.j("Check failed.");
							return null;
						}
					}
					header = sb.toString();
				}
				// The request charset is the first unweighted charset, else the first weighted
				// one, else UTF-8.
				Charset charset = (Charset) l6.n_2.G0(other);
				if (charset == null) {
					Object first = l6.n_2.G0(result);
					if (first != null) {
						charset = (Charset) ((kotlin.Pair) first).getFirst();
					} else {
						charset = null;
					}
					charset = charset != null ? charset : selectedCharset;
				}
				w4.y_2 provider = new w4.y_2(header, charset, null);
				route.on(w4.ClientRenderHooks.RENDER_REQUEST, provider);
				// fallback, taken from config.c, is used only by the response-body transform
				// handler.
				w4.z_2 contentHandler = new w4.z_2(fallback, null);
				route.on(io.ktor.client.plugins.api.TransformResponseBodyHook.INSTANCE, contentHandler);
				return k6.x_2.a;
			}
			case 18: {
				io.ktor.client.plugins.api.ClientPluginBuilder route = (io.ktor.client.plugins.api.ClientPluginBuilder) input;
				route.getClass();
				io.ktor.client.plugins.HttpRedirectConfig settings = (io.ktor.client.plugins.HttpRedirectConfig) route.getPluginConfig();
				settings.getClass();
				// The redirect config is only null-checked; the Send handler gets the plugin
				// builder itself.
				route.on(io.ktor.client.plugins.api.Send.INSTANCE, new b3.PluginInterceptor(route, null, 6));
				return k6.x_2.a;
			}
			case 19: {
				io.ktor.client.plugins.api.ClientPluginBuilder route = (io.ktor.client.plugins.api.ClientPluginBuilder) input;
				route.getClass();
				route.on(w4.ClientRenderHooks.REQUEST_CONTEXT, new o5.d0_2(route, null, 2));
				return k6.x_2.a;
			}
			case 20: {
				io.ktor.client.plugins.api.ClientPluginBuilder route = (io.ktor.client.plugins.api.ClientPluginBuilder) input;
				route.getClass();
				// The three timeouts are Long values, so any may be null, and they pass unchanged
				// to the Send handler.
				io.ktor.client.plugins.HttpTimeoutConfig config = (io.ktor.client.plugins.HttpTimeoutConfig) route.getPluginConfig();
				Long firstValue = config.getRequestTimeoutMillis();
				Long secondValue = config.getConnectTimeoutMillis();
				Long thirdValue = config.getSocketTimeoutMillis();
				route.on(io.ktor.client.plugins.api.Send.INSTANCE, new t4.TimeoutSendHandler(firstValue, secondValue, thirdValue, null));
				return k6.x_2.a;
			}
			case 21: {
				io.ktor.server.routing.RoutingPathSegment segment = (io.ktor.server.routing.RoutingPathSegment) input;
				segment.getClass();
				return segment.getValue();
			}
			case 22: {
				String str = (String) input;
				boolean value = str.length() > 0;
				return value;
			}
			case 23: {
				String str = (String) input;
				boolean hasBraces = v9.p_2.d0(str, '{');
				// A segment for which d0 is true with both '{' and '}' becomes a Parameter kept
				// exactly as written; otherwise it is URL-decoded with UTF-8 into a Constant, so
				// "a%20b" becomes "a b".
				if (hasBraces && v9.p_2.d0(str, '}')) {
					return new io.ktor.server.routing.RoutingPathSegment(str, io.ktor.server.routing.RoutingPathSegmentKind.Parameter);
				} else {
					return new io.ktor.server.routing.RoutingPathSegment(io.ktor.http.CodecsKt.decodeURLPart(str, 0, str.length(), kotlin.text.Charsets.UTF_8), io.ktor.server.routing.RoutingPathSegmentKind.Constant);
				}
			}
			case 24: {
				List routes = (List) input;
				routes.getClass();
				// Hands the route list to l6.n_2.K0 with " -> ", "  " and a tag-25 mapper for the
				// elements; case 26 applies tag 24 to each matched route list.
				return l6.n_2.K0(routes, " -> ", "  ", null, new ValueMapper(25), 28);
			}
			case 25: {
				w5.m0_2 match = (w5.l0_2) input;
				match.getClass();
				return "\"" + match.a.z + "\"";
			}
			case 26: {
				w5.n0_2 context = (w5.n0_2) input;
				context.getClass();
				nb.b_2 logger = w5.t0.b;
				// The whole trace is built only when s9.f_2.t returns true for the logger.
				if (s9.f_2.t(logger)) {
					ArrayList listOfRoutes = context.e;
					StringBuilder sb = new StringBuilder();
					sb.append(context.toString());
					sb.append('\n');
					w5.o0_2 result = context.c;
					// context.c, when present, is written into the buffer at indent 0 before the
					// matched-route part.
					if (result != null) {
						result.a(sb, 0);
					}
					// The matched routes and resolve result are added only when context.d is set;
					// an empty route list prints "  No results".
					if (context.d != null) {
						sb.append("Matched routes:");
						sb.append('\n');
						if (listOfRoutes.isEmpty()) {
							sb.append("  No results");
							sb.append('\n');
						} else {
							sb.append(l6.n_2.K0(listOfRoutes, "\n", null, null, new ValueMapper(24), 30));
							sb.append('\n');
						}
						sb.append("Routing resolve result:");
						sb.append('\n');
						StringBuilder line = new StringBuilder("  ");
						w5.m0_2 finalResult = context.d;
						if (finalResult == null) {
							a7.k_2.g("finalResult");
							throw null;
						}
						line.append(finalResult);
						sb.append(line.toString());
					}
					logger.i(sb.toString());
				}
				return k6.x_2.a;
			}
			// Tags 27 and 28 both test for '-'.
			case 27: {
				return ((Character) input).charValue() == '-';
			}
			case 28: {
				return ((Character) input).charValue() == '-';
			}
			// Every other tag treats input as a Character and tests for 'T' or 't'.
			default: {
				char c = ((Character) input).charValue();
				boolean match_2;
				if (c != 'T' && c != 't') {
					match_2 = false;
				} else {
					match_2 = true;
				}
				return match_2;
			}
		}
	}

	public ValueMapper(int tag) {
		this.tag = tag;
	}
}

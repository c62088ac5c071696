/*
 * Reads and writes JoinAsk as five string elements, req, name, model, box and kind, indexed 0 to
 * 4. Decoding records in a bit mask which elements arrived and hands that mask with the values to
 * the JoinAsk constructor; encoding may leave out an element that holds its default.
 */
package app.peer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JoinAskSerializer
implements qa.z_2
{
	public static final JoinAskSerializer INSTANCE;

	private final static SerialDescriptor descriptor;

	static {
		JoinAskSerializer joinAskSerializer = new JoinAskSerializer();
		INSTANCE = joinAskSerializer;
		qa.s0_2 s0_2 = new qa.s0_2("com.junqee.media.zap.core.peer.JoinAsk", INSTANCE, 5);
		s0_2.k("req", true);
		s0_2.k("name", true);
		s0_2.k("model", true);
		s0_2.k("box", true);
		s0_2.k("kind", true);
		descriptor = s0_2;
	}

	@Override
	public final void a(sa.o_2 encoder, Object value) {
		JoinAsk joinAsk = (JoinAsk) value;
		joinAsk.getClass();
		String kind = joinAsk.kind;
		String box = joinAsk.box;
		String model = joinAsk.model;
		String name = joinAsk.name;
		String req = joinAsk.req;

		SerialDescriptor desc = descriptor;
		sa.o_2 collector = encoder.a(desc);
		// An element is written when w(desc) holds or b does not pair it with its default literal;
		// the first four defaults are the empty string.
		if (collector.w(desc) || !a7.k_2.b(req, "")) {
			collector.u(desc, 0, req);
		}
		if (collector.w(desc) || !a7.k_2.b(name, "")) {
			collector.u(desc, 1, name);
		}
		if (collector.w(desc) || !a7.k_2.b(model, "")) {
			collector.u(desc, 2, model);
		}
		if (collector.w(desc) || !a7.k_2.b(box, "")) {
			collector.u(desc, 3, box);
		}
		// kind's default literal is "join" rather than the empty string.
		if (collector.w(desc) || !a7.k_2.b(kind, "join")) {
			collector.u(desc, 4, kind);
		}
		collector.v(desc);
	}

	@Override
	public final Object b(pa.b_2 decoder) {
		SerialDescriptor desc = descriptor;
		pa.a_2 collector = decoder.j(desc);
		String req = null;
		// seen gets one bit per element read: req 1, name 2, model 4, box 8, kind 0x10; input with
		// only name and kind yields 0x12.
		int seen = 0;
		String name = null;
		String model = null;
		String box = null;
		String kind = null;
		boolean loop = true;
		while (loop) {
			// The loop ends when the decoder returns -1 for the next element index.
			int index = collector.a(desc);
			if (index != -1) {
				if (index != 0) {
					if (index != 1) {
						if (index != 2) {
							if (index != 3) {
								if (index != 4) {
									// Any index beyond 4 goes to a6.b_2.a and the method returns
									// null instead of a JoinAsk.
									a6.b_2.a(index);
									return null;
								}
								kind = collector.q(desc, 4);
								seen = seen | 0x10;
							} else {
								box = collector.q(desc, 3);
								seen = seen | 8;
							}
						} else {
							model = collector.q(desc, 2);
							seen = seen | 4;
						}
					} else {
						name = collector.q(desc, 1);
						seen = seen | 2;
					}
				} else {
					req = collector.q(desc, 0);
					seen = seen | 1;
				}
			} else {
				loop = false;
			}
		}
		collector.n(desc);
		return new JoinAsk(seen, req, name, model, box, kind);
	}

	@Override
	public final KSerializer[] c() {
		// One element serializer per field, in the descriptor's index order.
		return new KSerializer[]{
			qa.c1_2.a,
			qa.c1_2.a,
			qa.c1_2.a,
			qa.c1_2.a,
			qa.c1_2.a
		};
	}

	@Override
	public final SerialDescriptor d() {
		return descriptor;
	}
}

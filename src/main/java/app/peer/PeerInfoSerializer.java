/*
 * Serializes PeerInfo as a structure of three string elements, name, model and box, under one
 * descriptor built once in the static initializer. Writing emits all three elements in index
 * order. Reading loops over the element indexes the decoder reports until -1, stores each string
 * and sets its bit in a mask, then builds PeerInfo from the mask and the values. The single
 * INSTANCE is shared, and neither it nor the descriptor keeps any per-call state.
 */
package app.peer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PeerInfoSerializer
implements qa.z_2
{
	public static final PeerInfoSerializer INSTANCE;

	private final static SerialDescriptor descriptor;

	static {
		PeerInfoSerializer peerInfoSerializer = new PeerInfoSerializer();
		INSTANCE = peerInfoSerializer;
		// Three required elements; their indexes 0..2 are the bits PeerInfo checks.
		qa.s0_2 s0_2 = new qa.s0_2("com.junqee.media.zap.core.peer.PeerInfo", INSTANCE, 3);
		s0_2.k("name", false);
		s0_2.k("model", false);
		s0_2.k("box", false);
		descriptor = s0_2;
	}

	@Override
	public final void a(sa.o_2 encoder, Object value) {
		PeerInfo peerInfo = (PeerInfo) value;
		// Dereferences the value first, so a null PeerInfo fails here with a NullPointerException
		// before anything is written.
		peerInfo.getClass();
		SerialDescriptor desc = descriptor;
		sa.o_2 collector = encoder.a(desc);
		// Required fields are always written.
		collector.u(desc, 0, peerInfo.name);
		collector.u(desc, 1, peerInfo.model);
		collector.u(desc, 2, peerInfo.box);
		collector.v(desc);
	}

	@Override
	public final Object b(pa.b_2 decoder) {
		SerialDescriptor desc = descriptor;
		pa.a_2 collector = decoder.j(desc);
		// Gets bit 1 << index for each field read; PeerInfo needs all three (7).
		int seen = 0;
		String name = null;
		String model = null;
		String box = null;
		boolean loop = true;
		while (loop) {
			int index = collector.a(desc);
			switch (index) {
				case -1:
					loop = false;
					break;
				case 0:
					name = collector.q(desc, 0);
					seen = seen | 1;
					break;
				case 1:
					model = collector.q(desc, 1);
					seen = seen | 2;
					break;
				case 2:
					box = collector.q(desc, 2);
					seen = seen | 4;
					break;
				default:
					// An index outside 0..2 is reported by a6.b_2.a.
					a6.b_2.a(index);
					return null;
			}
		}
		collector.n(desc);
		// Example: a stream holding only name and box leaves seen at 1 | 4 = 5, and model stays
		// null.
		return new PeerInfo(seen, name, model, box);
	}

	@Override
	public final KSerializer[] c() {
		// One string serializer per element, in index order.
		return new KSerializer[]{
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

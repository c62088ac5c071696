package app.peer;

public final class PeerInfo {
	public static final SerializerCompanion2 Companion = new SerializerCompanion2();

	public final String name;
	public final String model;
	public final String box;

	public PeerInfo(int seen, String name, String model, String box) {
		// seen holds one bit per field read. All three low bits must be set, otherwise an error is
		// raised through the descriptor.
		if ((seen & 7) != 7) {
			qa.q0_2.e(seen, 7, SealedSerializer.INSTANCE.d());
			throw null;
		}
		this.name = name;
		this.model = model;
		this.box = box;
	}
}

package unnamed;

public final class Holder {
	/** Prevents instantiation. */
	private Holder() {

	}
}

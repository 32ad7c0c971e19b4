package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.UploadPack;

/**
 * A {@link BinaryOperator} which hands two {@link Ref}s to {@link UploadPack}
 * and returns the second one.
 */
public final class RefMergeOperator implements BinaryOperator<Ref> {

	/**
	 * Singleton instance of this class.
	 */
	public static final RefMergeOperator INSTANCE = new RefMergeOperator();

	@Override
	public final Ref apply(final Ref a, final Ref b) {
		UploadPack.oOO0808bxxtc(a, b);
		return b;
	}
}

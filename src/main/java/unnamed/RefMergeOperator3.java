package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.UploadPack;

/**
 * Merges two refs by handing both to UploadPack and returning the second.
 */
public final class RefMergeOperator3 implements BinaryOperator {
    public static final RefMergeOperator3 INSTANCE = new RefMergeOperator3();

    @Override
    public final Object apply(Object first, Object second) {
        Ref r1 = (Ref) first;
        Ref r2 = (Ref) second;
        UploadPack.〇o〇bxxtc(r1, r2);
        return r2;
    }
}

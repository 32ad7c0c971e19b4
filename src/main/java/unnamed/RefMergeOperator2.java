/*
 * Merges two refs by passing both to UploadPack.Oo〇bxxtc and then returning the second. Arguments
 * that are not Ref throw ClassCastException.
 */
package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.UploadPack;

public final class RefMergeOperator2 implements BinaryOperator {

    public static final RefMergeOperator2 INSTANCE = new RefMergeOperator2();

    @Override
    public final Object apply( Object ref, Object ref2 ) {
        UploadPack.Oo〇bxxtc( (Ref)ref, (Ref)ref2 );
        return ref2;
    }

}

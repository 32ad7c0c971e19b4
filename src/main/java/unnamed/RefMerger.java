/*
 * Binary operator over two JGit Ref objects: it passes both to a static UploadPack method and
 * always returns the second.
 */
package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.UploadPack;

public final class RefMerger implements BinaryOperator {

    /**
     * Shared instance; the class holds no state.
     */
    public final static RefMerger INSTANCE = new RefMerger();

    @Override
    public final Object apply(Object arg0, Object arg1) {
        // Either argument not being a Ref throws ClassCastException.
        Ref r0 = (Ref) arg0;
        Ref r1 = (Ref) arg1;
        UploadPack.O0o〇〇bxxtc(r0, r1);
        return r1;
    }
}

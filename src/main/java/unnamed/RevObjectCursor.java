/*
 * Cancellable cursor that yields Git revision objects one at a time.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevObject;

public interface RevObjectCursor extends Cancellable {

    RevObject next() throws MissingObjectException, IOException;

}

package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;

/**
 * Cursor over a sequence of objects; {@link #next()} advances to the next one.
 */
public interface ObjectCursor<T extends ObjectId> extends Cancellable {
	
	boolean next() throws MissingObjectException, IOException;

	ObjectId getObjectId();

	T getCurrent();

	long getSize();
}

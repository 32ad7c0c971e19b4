package unnamed;

import org.eclipse.jgit.attributes.Attributes;
import org.eclipse.jgit.hooks.PrePushHook;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.treewalk.FileTreeIterator;
import org.eclipse.jgit.treewalk.filter.PathFilter;

import org.eclipse.jgit.util.TemporaryBuffer;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.concurrent.Callable;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.attributes.Attribute;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * Replaceable singleton with default, pass-through content hooks.
 */
public class TreeWalkHelper {

	private static TreeWalkHelper instance = new TreeWalkHelper();

	public static void setInstance(TreeWalkHelper treeWalkHelper) {
		instance = treeWalkHelper;
	}

	public static TreeWalkHelper getInstance() {
		return instance;
	}

	/**
	 * Gets the attributes for the specified path in the working tree
	 *
	 * @param db
	 *        the repository
	 * @param path
	 *        slash separated repository path to a file
	 * @return the attributes of the path
	 * @throws IOException
	 *         if no entry is found for the path or an error occurs while
	 *         walking the tree
	 */
	public static Attributes getAttributesForPath(Repository db, String path)
			throws IOException {
		try (TreeWalk tw = new TreeWalk(db)) {
			tw.addTree(new FileTreeIterator(db));
			PathFilter filter = PathFilter.create(path);
			tw.setFilter(filter);
			tw.setRecursive(false);
			Attributes ret = null;
			while (tw.next()) {
				if (filter.isDone(tw)) {
					ret = tw.getAttributes();
					break;
				}
				if (tw.isSubtree()) {
					tw.enterSubtree();
				}
			}
			if (ret == null) {
				throw new IOException(MessageFormat.format(
					StringConstants3.getInstance().noAttributesForPath, path));
			}
			return ret;
		}
	}

	/**
	 * Gets the attributes for the specified path and commit
	 *
	 * @param db
	 *            the repository
	 * @param path
	 *            slash separated repository path to a file
	 * @param rc
	 *            the commit to look in. If {@code null},
	 *            the working tree is used
	 * @return the attributes of the path
	 * @throws IOException
	 *             if no entry is found for the path or an error occurs while
	 *             walking the tree
	 */
	public static Attributes getAttributesForPathInCommit(Repository db, String path,
			RevCommit rc) throws IOException {
		if (rc == null) {
			return getAttributesForPath(db, path);
		}

		try (TreeWalk tw = TreeWalk.forPath(db, path, rc.getTree())) {
			Attributes ret = null;
			if (tw != null) {
				ret = tw.getAttributes();
			}
			if (ret == null) {
				throw new IOException(MessageFormat.format(
					StringConstants3.getInstance().noAttributesForPath, path));
			}
			return ret;
		}
	}

	/**
	 * Wraps a byte stream, adding a length.
	 */
	public static final class SizedInputStream extends InputStream {
		private InputStream in;
		private long length;

		/**
		 * Constructor
		 *
		 * @param in
		 *            input stream
		 * @param length
		 *            length of the stream content
		 */
		public SizedInputStream(InputStream in, long length) {
			this.in = in;
			this.length = length;
		}

		/**
		 * Constructor
		 *
		 * @param tmpBuf
		 *            temporary buffer
		 * @throws IOException
		 *             if we cannot open or read the buffer.
		 */
		public SizedInputStream(TemporaryBuffer tmpBuf) throws IOException {
			in = tmpBuf.openInputStream();
			length = tmpBuf.length();
		}

		/**
		 * Get the length
		 *
		 * @return the length given at construction
		 */
		public long getLength() {
			return length;
		}

		@Override
		public void close() throws IOException {
			in.close();
		}

		@Override
		public int read() throws IOException {
			return in.read();
		}

		@Override
		public int read(byte[] buf, int off, int len) throws IOException {
			return in.read(buf, off, len);
		}
	}

	/**
	 * @return the task factory, {@code null} by default
	 */
	@Nullable
	public TaskFactory getTaskFactory() {
		return null;
	}

	/**
	 * Get an input stream for an object.
	 * By default just wraps the stream with its length.
	 *
	 * @param db the repository
	 * @param in the input stream
	 * @param length the length of the stream content
	 * @param smudgeCmd the attribute to apply
	 * @return a SizedInputStream
	 * @throws IOException on read-error
	 */
	public SizedInputStream applyStreamFilter(Repository db, InputStream in,
			long length, Attribute smudgeCmd) throws IOException {
		return new SizedInputStream(in, length);
	}

	/**
	 * Get a hook for the given streams
	 *
	 * @param repo the repository
	 * @param input the first print stream, passed on to {@link #getHook}
	 * @param output the second print stream, unused by default
	 * @return an instance of PrePushHook
	 */
	@Nullable
	public PrePushHook getHookWithErrorStream(Repository repo,
			PrintStream input, PrintStream output) {
		return getHook(repo, input);
	}

	/**
	 * @param repo the repository
	 * @return always false in case of the default implementation
	 */
	public boolean isEnabled(Repository repo) {
		return false;
	}

	/**
	 * Get a hook for the given stream
	 *
	 * @param repo the repository
	 * @param input the print stream
	 * @return an instance of PrePushHook, {@code null} by default
	 */
	@Nullable
	public PrePushHook getHook(Repository repo,
			PrintStream input) {
		return null;
	}

	/**
	 * Filter an object; by default returns it unchanged
	 *
	 * @param repo the repository
	 * @param smartObjHeader the object to filter
	 * @param smudgeCmd the attribute to apply
	 * @return the ObjectLoader
	 * @throws IOException on read-error
	 */
	public ObjectLoader
	applyObjectFilter(Repository repo,
			ObjectLoader smartObjHeader, Attribute smudgeCmd)
			throws IOException {
		return smartObjHeader;
	}

	/**
	 * @return always false in case of the default implementation
	 */
	public boolean isAvailable() {
		return false;
	}

	public interface TaskFactory extends Callable<Void> {
		/**
		 * @param repo
		 * @return this TaskFactory
		 */
		TaskFactory setRepository(Repository repo);
	}
}

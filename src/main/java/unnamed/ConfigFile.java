/*
 * Keeps a Git config file's parsed contents in step with the disk. load hashes the file's bytes
 * and reparses only when that hash differs from the last one. save writes through a lock file and
 * records the new snapshot and hash. The shared snapshot and contentId fields let isOutdated and
 * the next load skip unchanged files. A leading UTF-8 byte order mark seen on load is written
 * again on save.
 */
package unnamed;

import org.eclipse.jgit.util.FS;
import org.eclipse.jgit.util.FileUtils;

import org.eclipse.jgit.internal.JGitText;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.util.IO;
import org.eclipse.jgit.lib.StoredConfig;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.internal.storage.file.FileSnapshot;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;

import org.eclipse.jgit.errors.ConfigInvalidException;
import org.eclipse.jgit.errors.LockFailedException;
import org.eclipse.jgit.lib.ObjectId;

/**
 * 一个配置文件和其内容的快照
 */
public class ConfigFile extends StoredConfig {
	private final static Logger log = LoggerFactory.getLogger(ConfigFile.class);

	private final File configFile;

	private final FS fileResolver;

	/**
	 * Starts as FileSnapshot.DIRTY, so isOutdated reports a change until the first load or save
	 * replaces it.
	 */
	private volatile FileSnapshot snapshot;

	/**
	 * Hash of the bytes last parsed or written. It starts as the zero id, so a first load normally
	 * parses.
	 */
	private volatile ObjectId contentId;

	/**
	 * Only ever set to true here, so once a BOM is seen on load, every later save writes one.
	 */
	private boolean hasUtf8Bom;

	/**
	 * 使用上下文创建配置文件
	 *
	 * @param file 对应文件
	 * @param context 执行上下文
	 */
	public ConfigFile(File file, FS context) {
		this(null, file, context);
	}

	private static ObjectId computeId(byte[] in) {
		return ObjectId.fromRaw(Constants.newMessageDigest().digest(in));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void load() throws IOException, ConfigInvalidException {
		int retries = 0;
		int maxRetries = 5;
		int delay = 20;
		// At most five retries share one budget. For a missing file, the sleep starts at 20 ms and
		// doubles each time: 20, 40, 80, 160, then 320 ms.
		for(;;) {
			final FileSnapshot oldSnapshot = snapshot;
			// The snapshot is taken before the read, so a change made during the read shows up as
			// modified later.
			final FileSnapshot newSnapshot = FileSnapshot.save(getFile());
			try {
				final byte[] in = IO.readFully(getFile());
				final ObjectId newContentId = computeId(in);
				// Same bytes means no reparse. An equal snapshot is marked clean; otherwise only
				// the snapshot is refreshed.
				if (contentId.equals(newContentId)) {
					if (oldSnapshot.equals(newSnapshot)) {
						oldSnapshot.setClean(newSnapshot);
						return;
					}

					snapshot = newSnapshot;
					return;
				}

				String decoded;
				if (isUtf8(in)) {
					// Offset 3 skips the three BOM bytes. A decoding failure here is an
					// IOException, so it ends in the IOException branch below.
					decoded = RawParseUtils.decodeNoFallback(StandardCharsets.UTF_8,
							in, 3, in.length);
					hasUtf8Bom = true;
				} else {
					decoded = RawParseUtils.decode(in);
				}

				// 解析内容
				fromText(decoded);
				// Snapshot and hash change only after fromText succeeds, so a parse failure leaves
				// both at their old values.
				snapshot = newSnapshot;
				contentId = newContentId;
				return;
			} catch (FileNotFoundException noFile) {
				// A FileNotFoundException while the path still exists is treated as transient and
				// retried.
				if (retries < maxRetries && configFile.exists()) {
					if (log.isDebugEnabled()) {
						log.debug(MessageFormat.format(StringConstants3.getInstance().configFileMissingRetried, Integer.valueOf(retries)), noFile);
					}
					try {
						Thread.sleep(delay);
					} catch (InterruptedException e) {
						// The interrupt flag is restored and the retry goes on without the rest of
						// the sleep.
						Thread.currentThread().interrupt();
						retries++;
						delay *= 2;
						continue;
					}
					retries++;
					delay *= 2;
					continue;
				}

				if (configFile.exists()) {
					throw noFile;
				}

				// An absent file loads as an empty config. clear also resets contentId to the hash
				// of empty input.
				clear();
				snapshot = newSnapshot;
				return;
			} catch (IOException e) {
				// Stale file handles are retried at once, with no sleep and no doubling, from the
				// same five-retry budget.
				if (FileUtils.isStaleFileHandleInCausalChain(e) && retries < maxRetries) {
					if (log.isDebugEnabled()) {
						log.debug(MessageFormat.format(StringConstants3.getInstance().configReadRetried, Integer.valueOf(retries)), e);
					}
					retries++;
					continue;
				}

				throw new IOException(MessageFormat.format(
						JGitText.get().cannotReadFile, getFile()), e);
			} catch (ConfigInvalidException e) {
				throw new ConfigInvalidException(MessageFormat.format(JGitText.get()
						.cannotReadFile, getFile()), e);
			}
		}
	}

	/**
	 * @return 暴露文件位置
	 */
	public final File getFile() {
		return configFile;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void save() throws IOException {
		final byte[] out;
		final String text = toText();
		if (hasUtf8Bom) {
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bos.write(0xEF);
			bos.write(0xBB);
			bos.write(0xBF);
			bos.write(text.getBytes(StandardCharsets.UTF_8));
			out = bos.toByteArray();
		} else {
			out = Constants.encode(text);
		}

		// Fails at once with LockFailedException if the lock cannot be taken. Once taken, the lock
		// is released in finally even if writing or commit throws.
		final LockFile lf = new LockFile(getFile());
		if (!lf.tryLock()) {
			throw new LockFailedException(getFile());
		}
		try {
			lf.setValidateOnOpen(true);
			lf.writeBytes(out);
			if (!lf.commit()) {
				throw new IOException(MessageFormat.format(JGitText.get().cannotCommitWriteTo, getFile()));
			}
		} finally {
			lf.releaseQuietly();
		}
		// Snapshot comes from the lock and contentId from the exact bytes written, so a following
		// load of unchanged content skips parsing.
		snapshot = lf.getLockInfo();
		contentId = computeId(out);
		fireConfigChangedEvent();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return new StringBuilder(getClass().getSimpleName()).append("[") //$NON-NLS-1$
				.append(getFile().getPath()).append("]").toString(); //$NON-NLS-1$
	}

	/**
	 * 检查此对象依赖的文件是否可能已被修改，
	 * 判断由 {@link FileSnapshot#isModified(File)} 完成。
	 *
	 * @return 如果文件可能已被更改，则返回 true；否则返回 false。
	 */
	public boolean isOutdated() {
		return snapshot.isModified(getFile());
	}

	@Override
	public byte[] readIncludedConfig(final String includedPath)
			throws ConfigInvalidException {
		final File inclFile;

		// Example: "~/extra.cfg" resolves to extra.cfg under the user's home, while "extra.cfg"
		// resolves beside this config file.
		if (includedPath.startsWith("~/")) { //$NON-NLS-1$
			inclFile = fileResolver.resolve(fileResolver.userHome(),
					includedPath.substring(2));
		} else {
			inclFile = fileResolver.resolve(configFile.getParentFile(), includedPath);
		}

		// A missing include gives null rather than an error; only a read failure throws.
		if (!inclFile.exists()) {
			return null;
		}

		try {
			return IO.readFully(inclFile);
		} catch (IOException e) {
			throw new ConfigInvalidException(
					MessageFormat.format(JGitText.get().cannotReadFile, includedPath),
					e);
		}
	}

	@Override
	public void clear() {
		// Zero bytes hash the same as an empty file, so reloading an empty file after clear skips
		// parsing.
		contentId = computeId(new byte[0]);
		super.clear();
	}

	public ConfigFile(Config ref, final File cf,
						 final FS context) {
		super(ref);
		this.configFile = cf;
		this.fileResolver = context;
		this.snapshot = FileSnapshot.DIRTY;
		this.contentId = ObjectId.zeroId();
	}

	public boolean isCacheable() {
		return false;
	}
}

package unnamed;

import org.eclipse.jgit.util.FS;

import org.eclipse.jgit.lib.Config;
import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.transport.RefSpec;

/**
 * Reads typed values, including paths, from a {@link Config}.
 */
public interface PathConfigSource {
	/**
	 * Get a file path value from this configuration.
	 *
	 * <p>
	 * This is a utility function that interprets a configuration variable
	 * as a file location, with automatically expanding the leading {@code ~/}
	 * sequences.
	 *
	 * @param base
	 *            configuration to read.
	 * @param section
	 *            section the key is grouped within.
	 * @param subsection
	 *            subsection name, can be {@code null}.
	 * @param name
	 *            key to get.
	 * @param executionContext
	 *            context to use in the event expansion is necessary
	 * @param currentDir
	 *            directory relative paths are resolved against.
	 * @param defaultValue
	 *            default value to return if no value was set in the
	 *            configuration.
	 * @return the configuration contained within {@code base}, or {@code
	 *         defaultValue}.
	 */
	default Path getPath(
			Config base,
			String section, String subsection, String name,
			@NonNull FS executionContext,
			File			currentDir,
			Path defaultValue) {
		String value = base.getString(section, subsection, name);
		if (value == null) {
			return defaultValue;
		}
		File file;
		if (value.startsWith("~/")) { //$NON-NLS-1$
			file = executionContext.resolve(executionContext.userHome(),
					value.substring(2));
		} else {
			file = executionContext.resolve(currentDir, value);
		}

		return file.toPath();
	}

	boolean getBoolean(Config base, String section, String subsection, String name, boolean i);

    /**
	 * Obtain an integer value from the configuration.
	 *
	 * @param base
	 *            configuration to read.
	 * @param section
	 *            section the key is grouped within.
	 * @param subsection
	 *            subsection name, can be {@code null}.
	 * @param name
	 *            name of the key to get.
	 * @param defaultValue
	 *            default value to return if no value was present.
	 * @return an integer value from the configuration, or defaultValue.
	 */
	long getLong(Config base, String section, String subsection, String name, long defaultValue);

	/**
	 * Get enum value from the config.
	 *
	 * @param base
	 *            configuration to read.
	 * @param all
	 *            enumeration values to consider.
	 * @param section
	 *            section the key is grouped within.
	 * @param subsection
	 *            subsection name, can be {@code null}.
	 * @param name
	 *            key to get.
	 * @param defaultValue
	 *            default value to return if no value was set in the
	 *            configuration
	 * @return the configuration contained within {@code base}, or {@code
	 *         defaultValue}.
	 */

	<T extends Enum<?>> T getEnum(Config base, T[] all, String section, String subsection, String name, T i);


	@NonNull List<RefSpec> getRefSpecs(Config base, String section, String subsection, String name);

	int getInt(Config base, String sesection, String subsection, String name, int defaultValue);

	long getDuration(Config base, String section, String subsection, String name, long defaultValue, TimeUnit seconds);
}

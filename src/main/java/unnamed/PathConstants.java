package unnamed;

import java.io.File;

/** The separator of the storage paths. */
public interface PathConstants {
    String pathSeparator = File.separator;
}

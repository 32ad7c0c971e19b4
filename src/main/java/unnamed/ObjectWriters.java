package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.eclipse.jgit.attributes.AttributesNode;

/** Loads attribute rules from a file into a node; a file that does not exist adds none. */
public final class ObjectWriters {
    public static final ObjectWriters DEFAULT = new ObjectWriters();

    public void load(AttributesNode node, File file) throws IOException {
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                node.parse(in);
            }
        }
    }
}

/*
 * Reads the repository's info/attributes file into a new AttributesNode and returns it, or null
 * when it yields no rules.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.attributes.AttributesNode;
import org.eclipse.jgit.lib.Repository;

public class AttributesLoader extends AttributesNode {
    public final Repository repository;

    public AttributesLoader(Repository repo) {
        this.repository = repo;
    }

    public AttributesNode readAttributes() throws IOException {
        AttributesNode set = new AttributesNode();
        ObjectWriters.DEFAULT.load(
                set,
                repository.getFS().resolve(repository.getDirectory(),
                        "info/attributes"));
        // Returning null rather than an empty node lets callers treat an empty file like no file.
        return set.getRules().isEmpty() ? null : set;
    }
}

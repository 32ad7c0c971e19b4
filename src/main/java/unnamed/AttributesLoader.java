package unnamed;

import java.io.IOException;

public class AttributesLoader extends AttributeSet2 {
    public final GitRepository repository;

    public AttributesLoader(GitRepository repo) {
        this.repository = repo;
    }

    public AttributeSet2 readAttributes() throws IOException {
        AttributeSet2 set = new AttributeSet2();
        ObjectWriters.DEFAULT.load(
                set,
                repository.getFileSystem().resolve(repository.getDirectory(),
                        "info/attributes"));
        return set.getRules().isEmpty() ? null : set;
    }
}

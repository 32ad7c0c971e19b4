package unnamed;

import org.eclipse.jgit.lib.Repository;
import java.io.File;
import java.io.IOException;

import org.eclipse.jgit.errors.RepositoryNotFoundException;

public class RepositoryOpener extends BaseBuilder<RepositoryOpener, Repository> {

    public static Repository open(File file) throws IOException {
      return new RepositoryOpener().setGitDir(file).setup().build();
    }

    @Override
    public Repository build() throws IOException {
        ObjectWriters objectWriters = new ObjectWriters(getGitDir());
        if (isMustExist() && !objectWriters.getRefDatabase().exists()) {
            throw new RepositoryNotFoundException(getLocation());
        }

        return objectWriters;
    }
}

/*
 * Opens a Git repository stored on disk: open sets the git directory and lets setup fill in the
 * rest of the builder, then build creates a FileRepository on that directory.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.file.FileRepository;
import org.eclipse.jgit.lib.BaseRepositoryBuilder;

import org.eclipse.jgit.lib.Repository;
import java.io.File;
import java.io.IOException;

import org.eclipse.jgit.errors.RepositoryNotFoundException;

public class RepositoryOpener extends BaseRepositoryBuilder<RepositoryOpener, Repository> {

    public static Repository open(File file) throws IOException {
      return new RepositoryOpener().setGitDir(file).setup().build();
    }

    @Override
    public Repository build() throws IOException {
        FileRepository objectWriters = new FileRepository(getGitDir());
        // When the builder is told the repository must exist, a missing object database ends in
        // RepositoryNotFoundException instead of a returned repository.
        if (isMustExist() && !objectWriters.getObjectDatabase().exists()) {
            throw new RepositoryNotFoundException(getGitDir());
        }

        return objectWriters;
    }
}

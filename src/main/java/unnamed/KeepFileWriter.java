/*
 * Points at a .keep file beside a pack file and writes newline-terminated messages to it through a
 * LockFile.
 */
package unnamed;

import org.eclipse.jgit.util.FileUtils;

import org.eclipse.jgit.util.FS;

import org.eclipse.jgit.lib.Constants;
import java.io.File;
import java.io.IOException;

public class KeepFileWriter {
  private final File keepFile;

  public KeepFileWriter(File pack, FS opt) {
    File parent = pack.getParentFile();
    String name = pack.getName();
    // Drops the last five characters, so pack-1.pack maps to pack-1.keep.
    name = name.substring(0, name.length() - 5);
    this.keepFile = new File(parent, name + ".keep");
  }

  public boolean appendLine(String msg) throws IOException {
    if (msg == null) {
      return false;
    } else {
      if (!msg.endsWith("\n")) {
        msg += "\n";
      }

      LockFile lock = new LockFile(this.keepFile);
      // When tryLock fails nothing is written and false is returned; otherwise the commit result
      // is returned.
      if (!lock.tryLock()) {
        return false;
      } else {
        lock.writeBytes(Constants.encode(msg));
        return lock.commit();
      }
    }
  }

  public void delete() throws IOException {
    FileUtils.delete(this.keepFile);
  }
}

/*
 * Loads attribute rules from the file named by the wrapped repository's core attributes-file
 * setting, resolving the path through the repository's FS. Callers get null instead of an empty
 * node when no rules were loaded.
 */
package org.eclipse.jgit.internal.storage.file;

import org.eclipse.jgit.lib.Repository;
import java.io.IOException;

import org.eclipse.jgit.attributes.AttributesNode;
import org.eclipse.jgit.lib.CoreConfig;
import org.eclipse.jgit.util.FS;

public class GlobalExcludesNode
    extends AttributesNode {
  public final Repository repo;

  public GlobalExcludesNode(Repository r) {
    repo = r;
  }

  public AttributesNode loadGlobalExcludes()
      throws IOException {
    AttributesNode ret = new AttributesNode();
    FS exc = repo.getFS();
    String path = repo.getConfig().get(CoreConfig.KEY).getAttributesFile();
    if (path != null) {
      // "~/" 开头的路径相对于用户主目录解析
      FileRepository.AttributesNodeProviderImpl.loadRulesFromFile(ret,
          path.startsWith("~/") ? exc.resolve(exc.userHome(), path.substring(2)) : exc.resolve(null, path));
    }
    // A missing setting and a file without rules both give null, so callers must check for null
    // and can't tell the two apart.
    return ret.getRules().isEmpty() ? null : ret;
  }
}

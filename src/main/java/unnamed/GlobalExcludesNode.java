package unnamed;

import org.eclipse.jgit.lib.Repository;
import java.io.IOException;

import org.eclipse.jgit.lib.CoreConfig;

public class GlobalExcludesNode
    extends AttributeSet2 {
  public final Repository repo;

  public GlobalExcludesNode(Repository r) {
    repo = r;
  }

  public AttributeSet2 loadGlobalExcludes()
      throws IOException {
    AttributeSet2 ret = new AttributeSet2();
    ExecutionContext exc = repo.getContext();
    String path = repo.getConfig().getString(CoreConfig.O8〇oO8〇88bxxtc).getValue();
    // A null path means the option is unset, so nothing is loaded.
    if (path != null) {
      // "~/" 开头的路径相对于用户主目录解析
      RulesFileLoader.Impl.load(ret,
          path.startsWith("~/") ? exc.resolve(exc.getHome(), path.substring(2)) : exc.resolve(null, path));
    }
    // Returns null rather than an empty set when no rules were loaded.
    return ret.getEntries().isEmpty() ? null : ret;
  }
}

/*
 * Reads JGit core settings once from a Config and keeps them as immutable fields for later lookup
 * through getters. Instances come only from FACTORY, because the constructor is private, so
 * callers get a snapshot through Config's section parser mechanism. Each value falls back to a
 * fixed default when the key is absent, so no getter returns a missing value.
 */
package unnamed;

import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.CoreConfig;

public class ConfigSnapshot {
    /**
     * Config.SectionParser lets a Config build this snapshot from its own contents; the private
     * constructor leaves this as the only way to create one.
     */
    public static final Config.SectionParser<ConfigSnapshot> FACTORY = source -> new ConfigSnapshot(source);

    private final boolean fileMode;
    private final CoreConfig.AutoCRLF autoCrlf;
    private final CoreConfig.EOL eol;
    private final CoreConfig.CheckStat checkStat;
    private final CoreConfig.SymLinks symLinks;
    private final CoreConfig.HideDotFiles hideDotFiles;
    private final boolean dirNoGitLinks;

    /**
     * Reads the "core" section values from the given source.
     *
     * @param rc configuration source
     */
    private ConfigSnapshot(final Config rc) {
        // This is the only lookup that passes no subsection argument; every later lookup passes
        // null for it explicitly.
        fileMode = rc.getBoolean("core", "filemode", true);
        // Each getEnum call matches the stored value against the enum constants and returns the
        // last argument when the key is absent.
        autoCrlf = rc.getEnum("core", null, "autocrlf", CoreConfig.AutoCRLF.FALSE);
        // eol
        eol = rc.getEnum("core", null, "eol", CoreConfig.EOL.NATIVE);
        checkStat = rc.getEnum("core", null, "checkstat", CoreConfig.CheckStat.DEFAULT);
        // 符号链接
        symLinks = rc.getEnum("core", null, "symlinks", CoreConfig.SymLinks.TRUE);
        hideDotFiles = rc.getEnum("core", null, "hidedotfiles", CoreConfig.HideDotFiles.DOTGITONLY);
        dirNoGitLinks = rc.getBoolean("core", null, "dirNoGitLinks", false);
    }

    public CoreConfig.AutoCRLF getAutoCrlf() {
        return autoCrlf;
    }

    public boolean isDirNoGitLinks() {
        return dirNoGitLinks;
    }

    public CoreConfig.EOL getEol() {
        return eol;
    }

    public boolean isFileMode() {
        return fileMode;
    }

    public CoreConfig.CheckStat getCheckStat() {
        return checkStat;
    }

    public CoreConfig.HideDotFiles getHideDotFiles() {
        return hideDotFiles;
    }

    public CoreConfig.SymLinks getSymLinks() {
        return symLinks;
    }
}

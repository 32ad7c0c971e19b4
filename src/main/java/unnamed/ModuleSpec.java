/*
 * Describes a module by name, path, title, URL, flags, label and version, and collects two lists
 * of file entries tied to a repository. Identity, hashing and ordering all use the path normalized
 * to end in '/'. As a result, "a" and "a/" count as the same module, and parent paths sort before
 * their children. CopyEntry copies one file inside the repository working tree. PlainEntry only
 * carries the same data.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ModuleSpec implements Comparable<ModuleSpec> {

    /**
     * When no path is given, the name is used; the path may or may not end in '/'.
     */
    private final String path;
    private final String name;
    private final String title;
    private final String url;
    /**
     * With the six-argument constructor, the caller's set is stored as given, and setFlags clears
     * and refills that same set, so it must be mutable.
     */
    private final Set<String> flags;
    private final List<CopyEntry> copyEntries;
    private final List<PlainEntry> plainEntries;
    private String version;
    private String defaultTitle;
    private String label;

    public ModuleSpec(
            String name, String path,
            String title,
            String url, Set<String> flags,
            String label) {
        // The name is mandatory; a null name throws NullPointerException here.
        this.name = Objects.requireNonNull(name);
        if (path != null) {
            this.path = path;
        } else {
            this.path = name;
        }
        this.title = title;
        this.url = url;
        this.flags = flags;
        this.label = label;
        this.copyEntries = new ArrayList<>();
        this.plainEntries = new ArrayList<>();
    }

    public ModuleSpec(
            String name, String path,
            String title,
            String url, String flags) {
        // A fresh HashSet is passed so that setFlags can fill it. A null or empty string leaves no
        // flags, and "a,b" gives {"a", "b"}.
        this(name, path, title, url, new HashSet<>(), null);
        if (flags != null && flags.length() > 0) {
            setFlags(flags);
        }
    }

    /**
     * Adding the slash stops "lib" from matching "library/...". For example, "lib" becomes "lib/",
     * and "lib/" is returned unchanged.
     */
    private String slashedPath() {
        if (path.endsWith("/")) {
            return path;
        } else {
            return path + "/";
        }
    }

    public void addCopyEntry(CopyEntry entry) {
        copyEntries.add(entry);
    }

    public String getName() {
        return name;
    }

    public void clearPlainEntries() {
        plainEntries.clear();
    }

    public void setLabel(String newLabel) {
        label = newLabel;
    }

    public String getLabel() {
        return label;
    }

    public ModuleSpec setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        // An explicit title wins, and the default title is used only when none was given.
        return title == null ? defaultTitle : title;
    }

    public String getUrl() {
        return url;
    }

    public ModuleSpec setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
        return this;
    }

    public String getPath() {
        return path;
    }

    /**
     * The string is split on commas with no trimming, so "a, b" yields "a" and " b".
     */
    public ModuleSpec setFlags(String flags) {
        this.flags.clear();
        this.flags.addAll(Arrays.asList(flags.split(",")));
        return this;
    }

    public List<PlainEntry> getPlainEntries() {
        // The view is read-only, but later add and clear calls show through it.
        return Collections.unmodifiableList(plainEntries);
    }

    public boolean hasFlag(String flag) {
        return flags.contains(flag);
    }

    public boolean startsWithPath(String otherPath) {
        // "lib" matches "lib/x" but not "lib" itself, because the argument must start with "lib/".
        return otherPath.startsWith(slashedPath());
    }

    public void addPlainEntry(PlainEntry plainEntry) {
        plainEntries.add(plainEntry);
    }

    @Override
    public int compareTo(ModuleSpec o) {
        // Comparing the slashed paths keeps ordering consistent with equals.
        return slashedPath().compareTo(o.slashedPath());
    }

    public void addAllCopyEntries(Collection<CopyEntry> entries) {
        copyEntries.addAll(entries);
    }

    public void addAllPlainEntries(Collection<PlainEntry> entries) {
        plainEntries.addAll(entries);
    }

    public boolean isUnder(ModuleSpec otherModul) {
        // This is true when the other module's path lies at or below this module's path. For
        // example, this "a" and other "a/b" gives "a/b/".startsWith("a/"), which is true.
        return startsWithPath(otherModul.slashedPath());
    }

    public void clearCopyEntries() {
        copyEntries.clear();
    }

    public List<CopyEntry> getCopyEntries() {
        return Collections.unmodifiableList(copyEntries);
    }

    public Set<String> getFlags() {
        // The live set is returned, so callers' changes affect hasFlag.
        return flags;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ModuleSpec) {
            ModuleSpec moduleSpec = (ModuleSpec) obj;
            // Only paths are compared; name, title and entries are ignored.
            return slashedPath().equals(moduleSpec.slashedPath());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return slashedPath().hashCode();
    }

    public static class Entry {

        public final Repository repository;
        public final String dir;
        public final String path;
        public final String target;

        public Entry(Repository repository, String dir,
                     String path, String target) {
            this.repository = repository;
            this.dir = dir;
            this.path = path;
            this.target = target;
        }

    }

    public static class CopyEntry extends ModuleSpec.Entry {

        public CopyEntry(Repository repository, String dir,
                         String path, String target) {
            super(repository, dir, path, target);
        }
        /**
         * Both paths resolve against the repository working tree; an existing target is truncated and
         * overwritten.
         */
        public void copy() throws IOException {
            // The source is dir/path under the work tree, while the target is resolved directly
            // against the work tree.
            File from = new File(repository.getWorkTree(), dir + "/" + path);
            File to = new File(repository.getWorkTree(), target);
            try (FileInputStream source = new FileInputStream(from);
                 FileOutputStream destination = new FileOutputStream(to)) {
                FileChannel fileChannel = source.getChannel();
                // The whole source is transferred in one call, starting at position 0.
                destination.getChannel().transferFrom(fileChannel, 0, fileChannel.size());
            }
            // The executable bit is mirrored from the source, and the boolean result is ignored.
            to.setExecutable(from.canExecute());
        }
    }

    public static class PlainEntry extends ModuleSpec.Entry {

        public PlainEntry(Repository repository, String dir,
                          String path, String target) {
            super(repository, dir, path, target);
        }

    }

}

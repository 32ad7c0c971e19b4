/*
 * Exercises file-backed configuration, lock files and repository housekeeping on files in a
 * temporary folder. ConfigFile saves under a lock and reloads its values through a parsed
 * core-section snapshot, and LockFile and KeepFileWriter write content that appears only on
 * commit. Further tests open an initialized repository to drive its gc log, load attribute rules
 * from a file named in core.attributesFile, and copy a work-tree file through
 * ModuleSpec.CopyEntry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.jgit.lib.CoreConfig;
import org.eclipse.jgit.util.FS;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GitConfigFilesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void configFilesSaveUnderALockAndLoadBack() throws Exception {
        File f = new File(tmp.getRoot(), "config");
        ConfigFile cfg = new ConfigFile(f, FS.DETECTED);
        // The file does not exist yet, so loading starts from an empty configuration.
        cfg.load();
        cfg.setBoolean("core", null, "filemode", false);
        cfg.setString("core", null, "autocrlf", "input");
        cfg.save();
        // Saving must commit and release its lock, leaving no "config.lock" beside the file.
        assertFalse(new File(tmp.getRoot(), "config.lock").exists());

        ConfigFile back = new ConfigFile(f, FS.DETECTED);
        back.load();
        // A snapshot of the core section parsed from the reloaded values.
        ConfigSnapshot core = back.get(ConfigSnapshot.FACTORY);
        assertFalse(core.isFileMode());
        assertEquals(CoreConfig.AutoCRLF.INPUT, core.getAutoCrlf());

        Files.write(f.toPath(), "[core]\n\tfilemode = true\n\tbare = yes\n".getBytes("UTF-8"));
        // Reloading picks up the file rewritten on disk, where "yes" reads as true.
        back.load();
        assertTrue(back.getBoolean("core", null, "bare", false));
    }

    @Test
    public void lockFilesAreExclusiveAndCommitTheirContent() throws Exception {
        File target = new File(tmp.getRoot(), "HEAD");
        LockFile first = new LockFile(target);
        assertTrue(first.tryLock());
        // A second lock on the same target fails while the first is held.
        assertFalse(new LockFile(target).tryLock());
        first.writeBytes("ref: refs/heads/main\n".getBytes("UTF-8"));
        // Committing moves the written bytes onto the target and releases the lock.
        assertTrue(first.commit());
        assertEquals("ref: refs/heads/main\n", new String(Files.readAllBytes(target.toPath()), "UTF-8"));
        assertFalse(LockFile.lockFileFor(target).exists());

        File pack = new File(tmp.getRoot(), "pack-1234.pack");
        KeepFileWriter keep = new KeepFileWriter(pack, FS.DETECTED);
        // The keep file takes the pack's name with .keep in place of .pack, and each appended line
        // ends with a newline.
        assertTrue(keep.appendLine("fetched"));
        File keepFile = new File(tmp.getRoot(), "pack-1234.keep");
        assertEquals("fetched\n", new String(Files.readAllBytes(keepFile.toPath()), "UTF-8"));
        keep.delete();
        assertFalse(keepFile.exists());
    }

    @Test
    public void openedRepositoryKeepsARecentGcLog() throws Exception {
        File dir = new File(tmp.getRoot(), "repo");
        // The empty block only creates the repository on disk and closes it before it is reopened
        // below.
        try (org.eclipse.jgit.api.Git git = org.eclipse.jgit.api.Git.init().setDirectory(dir).call()) {
        }
        try (org.eclipse.jgit.lib.Repository repo = RepositoryOpener.open(new File(dir, ".git"))) {
            GcLogManager log = new GcLogManager((org.eclipse.jgit.internal.storage.file.FileRepository) repo);
            // A fresh repository has no gc log, so nothing holds gc back.
            assertTrue(log.shouldGc());
            log.append("gc failed");
            assertTrue(log.commit());
            assertTrue(new File(repo.getDirectory(), "gc.log").exists());
            // a log younger than gc.logExpiry holds the next automatic gc back
            assertFalse(new GcLogManager((org.eclipse.jgit.internal.storage.file.FileRepository) repo).shouldGc());
        }
        try {
            // With mustExist set, a directory holding no repository makes build() throw instead of
            // creating one.
            new RepositoryOpener().setMustExist(true).setGitDir(new File(tmp.getRoot(), "missing")).setup().build();
            throw new AssertionError("opened a missing repository");
        } catch (org.eclipse.jgit.errors.RepositoryNotFoundException expected) {
        }
    }

    @Test
    public void globalAttributesFileNamedInTheConfigLoadsItsRules() throws Exception {
        File attrs = tmp.newFile("gitattributes");
        Files.write(attrs.toPath(), "*.bin binary\n".getBytes("UTF-8"));
        try (org.eclipse.jgit.api.Git git = org.eclipse.jgit.api.Git.init().setDirectory(tmp.newFolder("attrs")).call()) {
            org.eclipse.jgit.lib.Repository repo = git.getRepository();
            // Set on the in-memory config before the attributes node reads it.
            repo.getConfig().setString("core", null, "attributesFile", attrs.getAbsolutePath());
            org.eclipse.jgit.attributes.AttributesNode node =
                    new org.eclipse.jgit.internal.storage.file.GlobalExcludesNode(repo).loadGlobalExcludes();
            // The file holds one line, so exactly one rule is loaded, and its pattern is the part
            // before the attribute.
            assertEquals(1, node.getRules().size());
            assertEquals("*.bin", node.getRules().get(0).getPattern());
        }
    }

    @Test
    public void copyEntryCopiesAFileOfTheWorkTree() throws Exception {
        try (org.eclipse.jgit.api.Git git = org.eclipse.jgit.api.Git.init().setDirectory(tmp.newFolder("sub")).call()) {
            File work = git.getRepository().getWorkTree();
            assertTrue(new File(work, "lib").mkdir());
            Files.write(new File(work, "lib/a.txt").toPath(), "abc".getBytes("UTF-8"));
            // Copies lib/a.txt in the work tree to b.txt at the root of the work tree.
            new ModuleSpec.CopyEntry(git.getRepository(), "lib", "a.txt", "b.txt").copy();
            assertEquals("abc", new String(Files.readAllBytes(new File(work, "b.txt").toPath()), "UTF-8"));
        }
    }
}

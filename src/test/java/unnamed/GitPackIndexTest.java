/*
 * Checks this package's pack index readers and writers, delta-base cache and bitmap reader against
 * JGit, using real repositories and in-memory data. Several cases make empty commits, run gc so
 * the objects land in one pack, and compare the package's reader with the library's reader opened
 * on the same file. Other cases write indexes in both versions and read them back, bound the cache
 * through an installed config, store a received pack, and round-trip an in-memory repository
 * through a bundle. The cache cases install their own config, and the @After method resets it
 * after every case.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.PackedObjectInfo;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GitPackIndexTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsTheIndexThatTheLibraryWrote() throws Exception {
        // Each empty commit still creates a commit object, and all five share one empty tree, so
        // gc has objects to pack without any files in the work tree.
        try (Git git = Git.init().setDirectory(tmp.newFolder("repo")).call()) {
            for (int i = 0; i < 5; i++)
                git.commit().setMessage("c" + i).setAllowEmpty(true).call();
            git.gc().call();
            File packDir = new File(git.getRepository().getDirectory(), "objects/pack");
            // The test takes the first .idx in the pack directory, which relies on a freshly
            // initialised repository packed once holding a single pack.
            File idx = packDir.listFiles((d, n) -> n.endsWith(".idx"))[0];

            PackIndex own = PackIndex.open(idx);
            org.eclipse.jgit.internal.storage.file.PackIndex lib =
                    org.eclipse.jgit.internal.storage.file.PackIndex.open(idx);
            // gc writes a version 2 index, so open is expected to return the version 2 reader for
            // this file.
            assertTrue(own instanceof PackIndexV2);
            assertEquals(lib.getObjectCount(), own.getObjectCount());
            // The lookup is built on the index and answers the reverse question, from a pack
            // offset back to an object id.
            PackIndexLookup byOffset = new PackIndexLookup(own);
            // n and seen count the two walks. The final check then shows that the package's
            // iterator yields as many entries as the library's, not only that each entry it yields
            // is right.
            int n = 0;
            for (org.eclipse.jgit.internal.storage.file.PackIndex.MutableEntry e : lib) {
                ObjectId id = e.toObjectId();
                assertEquals(e.getOffset(), own.findOffset(id));
                assertEquals(id, byOffset.findObjectId(e.getOffset()));
                n++;
            }
            int seen = 0;
            for (PackIndex.IndexEntry e : own) {
                assertEquals(lib.findOffset(e.getObjectId()), e.getOffset());
                seen++;
            }
            assertEquals(n, seen);
            // An id that is not in the index is expected to give -1 rather than an offset.
            assertEquals(-1, own.findOffset(ObjectId.zeroId()));
        }
    }

    @Test
    public void writesIndexesOfBothVersionsThatReadBack() throws Exception {
        // The ids are i * 0x1111 padded to 40 hex digits, so they are distinct. Offsets 112, 212
        // and 312, with CRCs 1 to 3, make each entry's values easy to tell apart.
        List<PackedObjectInfo> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            PackedObjectInfo o = new PackedObjectInfo(ObjectId.fromString(
                    String.format("%040x", i * 0x1111)));
            o.setOffset(12 + i * 100L);
            o.setCRC(i);
            list.add(o);
        }
        // Sorting puts the entries in object id order, the order in which an index stores them.
        Collections.sort(list);
        byte[] packSum = new byte[20];
        for (int version = 1; version <= 2; version++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The same list is written once per version, and the class that openStream returns
            // shows which format it recognised in the bytes.
            ObjectIndexWriter w = ObjectIndexWriter.createForVersion(out, version);
            w.write(list, packSum);
            PackIndex back = PackIndex.openStream(new ByteArrayInputStream(out.toByteArray()));
            assertEquals(version == 1 ? PackIndexV1.class : PackIndexV2.class, back.getClass());
            assertEquals(3, back.getObjectCount());
            for (PackedObjectInfo o : list)
                assertEquals(o.getOffset(), back.findOffset(o));
        }
        // For this list, whose largest offset is 312, the test expects the writer to choose
        // version 1.
        assertEquals(1, ObjectIndexWriter.selectVersion(list));
    }

    /** A pack to key the delta-base cache by, with core.deltaBaseCacheLimit installed at 8 bytes. */
    private org.eclipse.jgit.internal.storage.file.PackFile packUnderACacheLimitOf8Bytes(String name) throws Exception {
        org.eclipse.jgit.lib.Config c = new org.eclipse.jgit.lib.Config();
        c.setInt("core", null, "deltaBaseCacheLimit", 8);
        new PackCacheConfig().loadFrom(c).install();
        // The pack file is created empty and serves only as the key for cache entries; these cases
        // never read it.
        return new org.eclipse.jgit.internal.storage.file.PackFile(tmp.newFile(name), 0);
    }

    /** Puts the default pack cache config back after a case that installed its own. */
    @After
    public void installTheDefaultPackCacheConfig() {
        new PackCacheConfig().install();
    }

    @Test
    public void installedCacheLimitBoundsTheDeltaBaseCache() throws Exception {
        org.eclipse.jgit.internal.storage.file.PackFile pack = packUnderACacheLimitOf8Bytes("x.pack");
        LruByteCache cache = new LruByteCache();
        // With the limit at 8 bytes, a 16-byte entry cannot fit, so get at that position returns
        // null. The 3-byte entry below fits, and get returns the very array that was stored.
        cache.store(pack, 12, new byte[16], 0);
        assertEquals(null, cache.get(pack, 12));
        byte[] small = {1, 2, 3};
        cache.store(pack, 40, small, 1);
        assertEquals(small, cache.get(pack, 40).bytes);
    }

    @Test
    public void deltaBaseCacheEvictsTheLeastRecentlyReadEntry() throws Exception {
        org.eclipse.jgit.internal.storage.file.PackFile pack = packUnderACacheLimitOf8Bytes("y.pack");
        LruByteCache cache = new LruByteCache();
        // Two 4-byte entries fill the 8-byte limit exactly. Reading 2 and then 1 leaves 2 as the
        // least recently read, so storing a third 4-byte entry (12 bytes in all) evicts 2 and
        // keeps 1 and 3.
        cache.store(pack, 1, new byte[4], 0);
        cache.store(pack, 2, new byte[4], 0);
        assertTrue(cache.get(pack, 2) != null);
        assertTrue(cache.get(pack, 1) != null);
        cache.store(pack, 3, new byte[4], 0);
        assertEquals(null, cache.get(pack, 2));
        assertTrue(cache.get(pack, 1) != null);
        assertTrue(cache.get(pack, 3) != null);
    }

    @Test
    public void readsTheBitmapIndexOfAPack() throws Exception {
        try (Git git = Git.init().setDirectory(tmp.newFolder("bitmaps")).call()) {
            for (int i = 0; i < 4; i++)
                git.commit().setMessage("c" + i).setAllowEmpty(true).call();
            // HEAD names the last of the four commits, whose bitmap covers the whole history.
            ObjectId head = git.getRepository().resolve("HEAD");
            git.gc().call();
            File packDir = new File(git.getRepository().getDirectory(), "objects/pack");
            File idx = packDir.listFiles((d, n) -> n.endsWith(".idx"))[0];
            // gc is expected to write a bitmap beside the index, and the test takes the first one
            // it finds.
            File bitmap = packDir.listFiles((d, n) -> n.endsWith(".bitmap"))[0];

            PackIndex own = PackIndex.open(idx);
            // The bitmap reader is given the index and an offset lookup built on that index, just
            // as the library call below pairs its index with a reverse index.
            PackBitmapIndex bitmaps = PackBitmapIndex.open(bitmap, own, new PackIndexLookup(own));
            org.eclipse.jgit.internal.storage.file.PackIndex libIdx =
                    org.eclipse.jgit.internal.storage.file.PackIndex.open(idx);
            org.eclipse.jgit.internal.storage.file.PackBitmapIndex lib =
                    org.eclipse.jgit.internal.storage.file.PackBitmapIndex.open(bitmap, libIdx,
                            new org.eclipse.jgit.internal.storage.file.PackReverseIndex(libIdx));

            assertEquals(lib.getBitmapCount(), bitmaps.getBitmapCount());
            // Matching the library's findPosition shows that findOffset here returns the object's
            // position in the bitmap ordering, and getObjectId maps that position back to the id.
            assertEquals(lib.findPosition(head), bitmaps.findOffset(head));
            assertEquals(head, bitmaps.getObjectId(bitmaps.findOffset(head)));
            com.googlecode.javaewah.EWAHCompressedBitmap reach = bitmaps.findBitmap(head);
            assertEquals(lib.getBitmap(head), reach);
            // every commit of the history, and the one empty tree, are reachable from the head
            assertEquals(4, bitmaps.translateBitmap(reach, org.eclipse.jgit.lib.Constants.OBJ_COMMIT).cardinality());
            assertEquals(1, bitmaps.translateBitmap(reach, org.eclipse.jgit.lib.Constants.OBJ_TREE).cardinality());
        }
    }

    @Test
    public void storesAReceivedPackInTheObjectDirectory() throws Exception {
        try (Git src = Git.init().setDirectory(tmp.newFolder("src")).call();
             Git dst = Git.init().setDirectory(tmp.newFolder("dst")).call()) {
            src.commit().setMessage("one").setAllowEmpty(true).call();
            ObjectId head = src.commit().setMessage("two").setAllowEmpty(true).call();
            ByteArrayOutputStream pack = new ByteArrayOutputStream();
            try (org.eclipse.jgit.internal.storage.pack.PackWriter pw =
                         new org.eclipse.jgit.internal.storage.pack.PackWriter(src.getRepository())) {
                // With head as the only want and no haves, the pack holds both commits and the
                // empty tree.
                pw.preparePack(org.eclipse.jgit.lib.NullProgressMonitor.INSTANCE,
                        Collections.singleton(head), Collections.emptySet());
                pw.writePack(org.eclipse.jgit.lib.NullProgressMonitor.INSTANCE,
                        org.eclipse.jgit.lib.NullProgressMonitor.INSTANCE, pack);
            }

            org.eclipse.jgit.internal.storage.file.ObjectDirectory odb =
                    ((org.eclipse.jgit.internal.storage.file.FileRepository) dst.getRepository()).getObjectDatabase();
            // The parser reads the pack bytes from memory and writes the pack and its index into
            // the destination's object directory, so afterwards the commit can be read through
            // that repository.
            org.eclipse.jgit.internal.storage.file.FilePackParser parser =
                    new org.eclipse.jgit.internal.storage.file.FilePackParser(odb,
                            new ByteArrayInputStream(pack.toByteArray()));
            parser.parse(org.eclipse.jgit.lib.NullProgressMonitor.INSTANCE,
                    org.eclipse.jgit.lib.NullProgressMonitor.INSTANCE);

            // two commits and the one empty tree, under the name the library gives the same pack
            assertEquals(3, parser.getObjectCount());
            assertTrue(parser.getPackFile().getPackFile().getName().matches("pack-[0-9a-f]{40}\\.pack"));
            assertTrue(dst.getRepository().getObjectDatabase().has(head));
            assertEquals("two", dst.getRepository().parseCommit(head).getShortMessage());
        }
    }

    @Test
    public void writesAnInMemoryRepositoryAsABundleThatFetchesBack() throws Exception {
        org.eclipse.jgit.internal.storage.dfs.InMemoryRepository src =
                new org.eclipse.jgit.internal.storage.dfs.InMemoryRepository(
                        new org.eclipse.jgit.internal.storage.dfs.DfsRepositoryDescription("src"));
        ObjectId commit;
        // flush makes the inserted tree and commit visible in the in-memory repository before the
        // ref points at them.
        try (org.eclipse.jgit.lib.ObjectInserter ins = src.newObjectInserter()) {
            org.eclipse.jgit.lib.CommitBuilder cb = new org.eclipse.jgit.lib.CommitBuilder();
            // An empty TreeFormatter yields the empty tree, so the commit needs no blobs.
            cb.setTreeId(ins.insert(new org.eclipse.jgit.lib.TreeFormatter()));
            org.eclipse.jgit.lib.PersonIdent who = new org.eclipse.jgit.lib.PersonIdent("a", "a@b");
            cb.setAuthor(who);
            cb.setCommitter(who);
            cb.setMessage("one");
            commit = ins.insert(cb);
            ins.flush();
        }
        org.eclipse.jgit.lib.RefUpdate u = src.updateRef("refs/heads/main");
        u.setNewObjectId(commit);
        u.update();

        ByteArrayOutputStream bundle = new ByteArrayOutputStream();
        // writeClassSignature writes the repository to the stream in a form that the bundle
        // transport below reads back.
        ClassSignatureWriter.writeClassSignature(org.eclipse.jgit.lib.NullProgressMonitor.INSTANCE, bundle, src);

        org.eclipse.jgit.internal.storage.dfs.InMemoryRepository dst =
                new org.eclipse.jgit.internal.storage.dfs.InMemoryRepository(
                        new org.eclipse.jgit.internal.storage.dfs.DfsRepositoryDescription("dst"));
        try (org.eclipse.jgit.transport.TransportBundleStream t = new org.eclipse.jgit.transport.TransportBundleStream(
                dst, new org.eclipse.jgit.transport.URIish("in-memory://bundle"),
                new ByteArrayInputStream(bundle.toByteArray()))) {
            // The refspec copies every branch under the same name, so refs/heads/main reappears in
            // the destination.
            t.fetch(org.eclipse.jgit.lib.NullProgressMonitor.INSTANCE, Collections.singleton(
                    new org.eclipse.jgit.transport.RefSpec("refs/heads/*:refs/heads/*")));
        }
        assertEquals(commit, dst.exactRef("refs/heads/main").getObjectId());
        assertEquals("one", dst.parseCommit(commit).getShortMessage());
    }
}

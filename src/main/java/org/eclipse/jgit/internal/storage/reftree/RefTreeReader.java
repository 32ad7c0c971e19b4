/*
 * Reads references stored as entries of a Git tree and returns them with the tree's id. seekRef
 * positions a tree parser at the requested subtree, walkRefs turns its entries into refs, and
 * readRefs resolves the symbolic ones against the collected list. Gitlink entries become refs to
 * an object id and symlink entries become symbolic refs whose target name is the blob's content.
 * An entry whose name ends in " ^" supplies the peeled id of the ref read just before it.
 */
package org.eclipse.jgit.internal.storage.reftree;

import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.treewalk.CanonicalTreeParser;
import java.io.IOException;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.internal.storage.reftree.RefTree;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.revwalk.RevTree;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.util.Paths;
import org.eclipse.jgit.util.RefList;
import unnamed.BaseRef;
import unnamed.SymbolicRef;

public class RefTreeReader {
    /**
     * Prefix given to the parser when the whole tree is walked, so entry paths come out as full
     * ref names.
     */
    private static final byte[] refsPrefix = Constants.encode("refs/");
    /**
     * Entries below this prefix name refs outside "refs/"; refName strips its 7 bytes.
     */
    private static final byte[] refsParentPrefix = Constants.encode("refs/..");

    /**
     * Upper bound in bytes on a symlink blob read as a symbolic ref target.
     */
    private static final int MAX_TARGET_LENGTH = 10240;

    private RefTreeReader() {
    }

    /**
     * Immutable result of readRefs: the tree id read (zeroId when there was none), all refs, and
     * the resolved symbolic refs.
     */
    public static class RefTreeResult {
        public final ObjectId id;
        public final RefList<Ref> refs;
        public final RefList<Ref> symrefs;

        public RefTreeResult(ObjectId id, RefList<Ref> refs, RefList<Ref> symrefs) {
            this.id = id;
            this.refs = refs;
            this.symrefs = symrefs;
        }
    }

    /**
     * Returns a parser over the subtree named by path, or null when that path is absent or is not
     * a tree.
     */
    private static CanonicalTreeParser seekRef(ObjectReader reader,
                                     AnyObjectId treeId,
                                     String path) throws IOException {
        RevTree tree = readTree(reader, treeId);

        // An empty path means the whole tree, with names prefixed by "refs/".
        if (path.isEmpty()) {
            return new CanonicalTreeParser(refsPrefix, reader, tree);
        }

        // The trailing separator is removed before the path is mapped to its tree location, so
        // "refs/heads/" and "refs/heads" find the same subtree.
        TreeWalk tw = TreeWalk.forPath(reader, RefTree.refPath(Paths.stripTrailingSeparator(path)), tree);
        if (tw == null || !tw.isSubtree()) {
            return null;
        }

        ObjectId next = tw.getObjectId(0);
        return new CanonicalTreeParser(Constants.encode(path), reader, next);
    }

    private static void walkRefs(ObjectReader reader,
                                 AnyObjectId treeId,
                                 String path,
                                 boolean recurse,
                                 RefList.Builder<Ref> build,
                                 RefList.Builder<Ref> symrefs) throws IncorrectObjectTypeException, IOException {
        CanonicalTreeParser rc = seekRef(reader, treeId, path);
        if (rc == null) {
            return;
        }
        while (!rc.eof()) {
            int mode = rc.getEntryRawMode();
            // 16384 = tree
            if (mode == 16384) {
                // Descends into the subtree when recursing; next() then continues in the enclosing
                // tree once the subtree is used up.
                if (recurse) {
                    rc = rc.createSubtreeIterator(reader);
                } else {
                    rc = rc.next();
                }
            } else if (!isPeeled(rc)) {
                Ref ref = readRef(reader, mode, rc);
                if (ref != null) {
                    build.add(ref);
                    if (ref.isSymbolic()) {
                        symrefs.add(ref);
                    }
                }
                rc = rc.next();
            } else if (mode == 57344) { // 57344 = gitlink
                replacePackedRef(build, rc);
                rc = rc.next();
            } else {
                rc = rc.next();
            }
        }
    }

    /**
     * build is in ascending name order, so the scan runs backwards from the end and stops at the
     * first smaller name; a name with no base ref is ignored.
     */
    private static void replacePackedRef(RefList.Builder<Ref> build, CanonicalTreeParser rc) {
        String name = refName(rc, true);
        for (int i = build.size(); --i >= 0; ) {
            Ref ref = build.get(i);
            int cmp = ref.getName().compareTo(name);
            if (cmp == 0) {
                build.set(i, new BaseRef.PeeledRef(Ref.Storage.PACKED, ref.getName(), ref.getObjectId(), rc.getEntryObjectId()));
                return;
            } else if (cmp < 0) {
                return;
            }
        }
    }



    /**
     * With a null treeRef or one without an id, no tree is read, and the result holds zeroId and
     * empty lists.
     */
    public static RefTreeResult readRefs(Repository repo,
                                         @Nullable
                                                 Ref treeRef,
                                         String path,
                                         boolean recurse) throws IOException {
        RefList.Builder<Ref> refs = new RefList.Builder<>();
        RefList.Builder<Ref> symrefs = new RefList.Builder<>();

        ObjectId treeId;
        if (treeRef != null && treeRef.getObjectId() != null) {
            try (ObjectReader reader = repo.newObjectReader()) {
                treeId = treeRef.getObjectId();
                walkRefs(reader, treeId, path, recurse, refs, symrefs);
            }
        } else {
            treeId = ObjectId.zeroId();
        }

        RefList<Ref> refIndex = refs.toRefList();
        // i advances only when a symref is kept, because remove shifts the next element into slot
        // i.
        for (int i = 0; i < symrefs.size(); ) {
            Ref symref = symrefs.get(i);
            Ref resolved = resolveSymbolic(symref, 0, refIndex);
            if (resolved != null) {
                symrefs.set(i, resolved);
                i++;
            } else {
                // A chain that resolveSymbolic rejects is dropped from both lists, so callers
                // never see it.
                symrefs.remove(i);
                int nref = refIndex.find(symref.getName());
                if (nref >= 0) {
                    refIndex = refIndex.remove(nref);
                }
            }
        }
        return new RefTreeResult(treeId, refIndex, symrefs.toRefList());
    }

    /**
     * True for names like "refs/tags/v1 ^"; the length check keeps names shorter than three bytes
     * out.
     */
    private static boolean isPeeled(CanonicalTreeParser rc) {
        int pathEnd = rc.getEntryPathLength();
        byte[] path = rc.getEntryPathBuffer();
        return pathEnd > 2 && path[pathEnd - 2] == ' ' && path[pathEnd - 1] == '^';
    }

    /**
     * Builds the ref name from the entry path, dropping the " ^" suffix when peeled is true.
     */
    private static String refName(CanonicalTreeParser rc, boolean peeled) {
        byte[] path = rc.getEntryPathBuffer();
        int pathEnd = rc.getEntryPathLength();
        int end = peeled ? pathEnd - 2 : pathEnd;
        
        int pos = RawParseUtils.match(path, 0, refsParentPrefix);
        // match returns the position after "refs/..", or -1, so "refs/..HEAD" yields "HEAD" and
        // "refs/heads/main" stays as is.
        int pre = pos > 0 ? 7 : 0;
        return RawParseUtils.decode(path, pre, end);
    }



    /**
     * Follows symbolic targets through refs and rebuilds the chain around the final ref.
     */
    private static Ref resolveSymbolic(Ref ref, int depth, RefList<Ref> refs) throws IOException {
        if (!ref.isSymbolic()) {
            return ref;
        }
        // Limits the chain: a sixth symbolic hop, or a cycle such as A to B to A, returns null.
        if (5 <= depth) {
            return null;
        }

        Ref target = refs.get(ref.getTarget().getName());
        // A target missing from refs leaves the symbolic ref as it is, with its unresolved target.
        if (target == null) {
            return ref;
        }

        Ref resolved = resolveSymbolic(target, depth + 1, refs);
        if (resolved == null) {
            return null;
        }
        return new SymbolicRef(ref.getName(), resolved);
    }

    /**
     * Maps an entry's mode to a ref: gitlink to a packed ref with no peeled value, symlink to a
     * symbolic ref, and any other mode to null.
     */
    private static Ref readRef(ObjectReader reader,
                               int mode,
                               CanonicalTreeParser rc) throws IOException {
        // 57344 = gitlink, 40960 = symlink
        if (mode == 57344) {
            String name = refName(rc, false);
            ObjectId id = rc.getEntryObjectId();
            return new BaseRef.NullPeeledRef(Ref.Storage.PACKED, name, id);
        } else if (mode == 40960) {
            // object type 3 = blob
            byte[] link = reader.open(rc.getEntryObjectId(), 3).getBytes(MAX_TARGET_LENGTH);
            // The blob's bytes are the target ref name; the target has no id until readRefs
            // resolves it.
            String dst = RawParseUtils.decode(link);
            Ref target = new BaseRef.UnpeeledRef(Ref.Storage.NEW, dst, null);
            String src = refName(rc, false);
            return new SymbolicRef(src, target);
        }
        return null;
    }

    /**
     * Parses treeId as a tree; an id naming another object type fails here.
     */
    private static RevTree readTree(ObjectReader reader,
                                    AnyObjectId objectId)
            throws IOException {
        try (RevWalk rw = new RevWalk(reader)) {
            return rw.parseTree(objectId);
        }
    }
}

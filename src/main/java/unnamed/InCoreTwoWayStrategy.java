/*
 * Merges two trees against their base entirely in an in-memory index, without rename detection.
 * Each merger walks base, ours and theirs side by side. For each path it keeps the shared result
 * when both sides agree, keeps the changed side when only one side changed, and otherwise stages
 * each conflicting file under stages 1 to 3. Entries go through a builder into a fresh in-memory
 * DirCache, which is written out as a tree only if nothing was staged as a conflict.
 */
package unnamed;

import org.eclipse.jgit.dircache.DirCacheEntry;
import org.eclipse.jgit.merge.ThreeWayMergeStrategy;
import org.eclipse.jgit.treewalk.CanonicalTreeParser;
import org.eclipse.jgit.treewalk.NameConflictTreeWalk;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.dircache.DirCacheBuilder;
import java.io.IOException;

import org.eclipse.jgit.dircache.DirCache;
import org.eclipse.jgit.errors.UnmergedPathException;
import org.eclipse.jgit.lib.ObjectId;

/**
 * Merge strategy that merges two trees against their base in memory,
 * without looking for renames.
 */
public class InCoreTwoWayStrategy extends ThreeWayMergeStrategy {
    @Override
    public CommitTreeIterator newMerger(ObjectInserter inserter, Config config) {
        return new InCoreTwoWayMerger(inserter);
    }

    /**
     * The inCore flag is not consulted; all three factory methods return an InCoreTwoWayMerger.
     */
    @Override
    public CommitTreeIterator newMerger(Repository db, boolean inCore) {
        return newMerger(db);
    }


    @Override
    public CommitTreeIterator newMerger(Repository db) {
        return new InCoreTwoWayMerger(db);
    }


    @Override
    public String getName() {
        return "simple-two-way-in-core"; //$NON-NLS-1$
    }

    /**
     * Tree walk based three way merger.
     */
    public static class InCoreTwoWayMerger extends CommitTreeIterator {

        /**
         * These are indices into the tree walk, valid only because mergeImpl adds base, ours and
         * theirs in exactly this order.
         */
        private static final int BASE = 0;

        private static final int OURS = 1;

        private static final int THEIRS = 2;

        private final NameConflictTreeWalk treeWalk;

        /**
         * Non-null only while mergeImpl runs; addPathEntry writes through it.
         */
        private DirCacheBuilder builder;

        /**
         * Null until a merge writes a tree, and set back to null when writing fails on unmerged
         * paths.
         */
        private ObjectId result;


        private final DirCache dirCache;

        /**
         * Create a new in-core merger.
         *
         * @param local
         *            repository which owns the objects involved in the merge.
         */
        public InCoreTwoWayMerger(Repository local) {
            super(local);
            treeWalk = new NameConflictTreeWalk(local, reader);
            dirCache = DirCache.newInCore();
        }

        /**
         * Returns null when tree i has no entry at the walk's current path, which addPathEntry
         * treats as an absent side.
         */
        private CanonicalTreeParser getTreeIterator(int i) {

            return treeWalk.getTree(i, CanonicalTreeParser.class);
        }

        /**
         * Mode 0 means the side has no entry here; both that and tree modes count as not a file.
         */
        private static boolean isFile(int mode) {
            return mode != 0 && !FileMode2.TREE.matches(mode);
        }

        /**
         * A tree is added whole, with its descendants read through the reader, so the caller must
         * not also enter it. A blob becomes one entry with its id and mode. An absent side adds
         * nothing, so choosing that side drops the path.
         */
        private void addPathEntry(int i, int stage) throws IOException {

            CanonicalTreeParser iterator = getTreeIterator(i);

            if (iterator == null) {
                return;
            }
            if (FileMode2.TREE.matches(treeWalk.getRawMode(i))) {
                builder.addTree(treeWalk
                                .getRawPath(),
                        stage, reader,
                        treeWalk
                                .getObjectId(i));

            } else {
                DirCacheEntry entry = new DirCacheEntry(
                        treeWalk.getRawPath(), stage);
                entry.setObjectIdFromRaw(iterator.idBuffer(),
                        iterator.idOffset());

                entry.setFileMode(treeWalk
                        .getFileMode(i));

                builder.add(entry);
            }
        }


        @Override
        public ObjectId getResultTreeId() {
            return result;
        }


        @Override
        public boolean mergeImpl() throws IOException {
            // Set on any staged conflict; the walk still runs to the end so every path is
            // recorded.
            boolean failed = false;

            treeWalk.addTree(mergeBase());
            treeWalk.addTree(sourceTrees[0]);
            treeWalk.addTree(sourceTrees[1]);

            builder = dirCache.builder();


            // Example: base blob A, ours A, theirs B. Ours and theirs differ and base equals ours,
            // so theirs' B is taken at stage 0. If ours deleted the path while theirs kept A, base
            // equals theirs and the absent ours side adds nothing, so the deletion wins.
            while (treeWalk.next()) {

                int oursMode = treeWalk.getRawMode(OURS);
                int theirsMode = treeWalk.getRawMode(THEIRS);

                // Mode and id must both match, so equal content with a changed mode still counts
                // as a change.
                if (oursMode == theirsMode && treeWalk.idEqual(OURS, THEIRS)) {
                    addPathEntry(OURS, 0);
                    continue;
                }


                int baseMode = treeWalk.getRawMode(BASE);

                if (baseMode == oursMode && treeWalk.idEqual(BASE, OURS)) {
                    addPathEntry(THEIRS, 0);
                    continue;
                }

                if (baseMode == theirsMode && treeWalk.idEqual(BASE, THEIRS)) {
                    addPathEntry(OURS, 0);
                    continue;
                }

                // Conflict: record every non-tree side in its own stage
                if (isFile(baseMode)) {
                    addPathEntry(BASE, 1);
                    failed = true;
                }

                if (isFile(oursMode)) {
                    addPathEntry(OURS, 2);
                    failed = true;
                }

                if (isFile(theirsMode)) {
                    addPathEntry(THEIRS, 3);
                    failed = true;
                }


                // When the entry is a subtree the walk descends so its children are merged one by
                // one; trees that differ with no file involved leave nothing at this level.
                if (treeWalk.isSubtree())
                    treeWalk.enterSubtree();
            }

            // The collected entries go into dirCache; the builder is dropped so addPathEntry
            // cannot use it after the walk.
            builder.finish();
            builder = null;

            if (failed) {
                return false;
            }

            try {
                ObjectInserter oi = getObjectInserter();
                // writeTree throws UnmergedPathException if an entry sits at a nonzero stage;
                // flush pushes the written objects out before success is reported.
                result = dirCache.writeTree(oi);
                oi.flush();
                return true;
            } catch (UnmergedPathException e) {
                result = null;
                return false;
            }

        }

        /**
         * Create a new in-core merger that writes through the given inserter.
         *
         * @param inserter
         *            inserter used to write the merged tree.
         */
        public InCoreTwoWayMerger(ObjectInserter inserter) {
            // With no repository, the walk reads objects only through the inherited reader.
            super(inserter);
            treeWalk = new NameConflictTreeWalk(null, reader);
            dirCache = DirCache.newInCore();
        }
    }
}

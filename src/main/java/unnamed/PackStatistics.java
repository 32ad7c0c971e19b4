package unnamed;

import org.eclipse.jgit.lib.Constants;

/**
 * Statistics about the content of pack file.
 */
public class PackStatistics {
    private long totalBytes;

    private long reuseHits;

    private long reuseMisses;

    private long deltaBytes;

    private long deltaBlobs;

    private long deltaTrees;

    private long deltaTags;

    private long deltaCommits;

    private long wholeBlobs;

    private long wholeTrees;

    private long wholeTags;

    private long wholeCommits;

    private long unknownObjects;

    public static class PackStatsBuilder {
        private long totalBytes;

        private long reuseHits;

        private long reuseMisses;

        private long deltaBytes;

        private long deltaBlobs;

        private long deltaTrees;

        private long deltaTags;

        private long deltaCommits;

        private long wholeBlobs;

        private long wholeTrees;

        private long wholeTags;

        private long wholeCommits;

        private long unknownObjects;

        public PackStatsBuilder setTotalBytes(long totalBytes) {
            this.totalBytes = totalBytes;
            return this;
        }

        public PackStatsBuilder countUnknown() {
            unknownObjects++;
            return this;
        }

        public PackStatsBuilder countReuseHit() {
            reuseHits++;
            return this;
        }

        public PackStatsBuilder countReuseMiss() {
            reuseMisses++;
            return this;
        }

        public PackStatsBuilder addDeltaBytes(long bytes) {
            deltaBytes += bytes;
            return this;
        }

        public PackStatsBuilder countDeltaObject(int objectType) {
            switch (objectType) {
                case Constants.OBJ_COMMIT:
                    deltaCommits++;
                    break;
                case Constants.OBJ_TREE:
                    deltaTrees++;
                    break;
                case Constants.OBJ_BLOB:
                    deltaBlobs++;
                    break;
                case Constants.OBJ_TAG:
                    deltaTags++;
                    break;
                default:
                    throw new IllegalArgumentException(objectType + " cannot be a whole object");
            }
            return this;
        }

        public PackStatsBuilder countWholeObject(int objectType) {
            switch (objectType) {
                case Constants.OBJ_COMMIT:
                    wholeCommits++;
                    break;
                case Constants.OBJ_TREE:
                    wholeTrees++;
                    break;
                case Constants.OBJ_BLOB:
                    wholeBlobs++;
                    break;
                case Constants.OBJ_TAG:
                    wholeTags++;
                    break;
                default:
                    throw new IllegalArgumentException("delta should be a delta to a whole object. " + objectType + " cannot be a whole object");
            }
            return this;
        }

        public PackStatistics build() {
            PackStatistics packStats = new PackStatistics();
            PackStatistics.setTotalBytes(packStats, totalBytes);
            setDeltaBytes(packStats, deltaBytes);
            setDeltaCommits(packStats, deltaCommits);
            setDeltaTrees(packStats, deltaTrees);
            setDeltaBlobs(packStats, deltaBlobs);
            setDeltaTags(packStats, deltaTags);
            setUnknownObjects(packStats, unknownObjects);
            setReuseHits(packStats, reuseHits);
            setWholeCommits(packStats, wholeCommits);
            setWholeTrees(packStats, wholeTrees);
            setWholeBlobs(packStats, wholeBlobs);
            setWholeTags(packStats, wholeTags);
            setReuseMisses(packStats, reuseMisses);
            return packStats;
        }
    }

    /**
     * @return number of delta compressed blobs included in the pack
     */
    public long getDeltaBlobs() {
        return deltaBlobs;
    }

    private static void setDeltaBlobs(PackStatistics pack, long deltaBlobs) {
        pack.deltaBlobs = deltaBlobs;
    }

    /**
     * @return amount of delta bytes counted for this pack.
     */
    public long getDeltaBytes() {
        return deltaBytes;
    }

    private static void setDeltaBytes(PackStatistics pack, long deltaBytes) {
        pack.deltaBytes = deltaBytes;
    }

    /**
     * @return number of delta compressed commits included in the pack.
     */
    public long getDeltaCommits() {
        return deltaCommits;
    }

    private static void setDeltaCommits(PackStatistics pack, long deltaCommits) {
        pack.deltaCommits = deltaCommits;
    }

    /**
     * @return number of delta compressed tags included in the pack.
     */
    public long getDeltaTags() {
        return deltaTags;
    }

    private static void setDeltaTags(PackStatistics pack, long deltaTags) {
        pack.deltaTags = deltaTags;
    }

    /**
     * @return number of full (not delta compressed) blobs included in the pack
     */
    public long getWholeBlobs() {
        return wholeBlobs;
    }

    private static void setWholeBlobs(PackStatistics pack, long wholeBlobs) {
        pack.wholeBlobs = wholeBlobs;
    }

    /**
     * @return number of full (not delta compressed) commits included in the pack
     */
    public long getWholeCommits() {
        return wholeCommits;
    }

    private static void setWholeCommits(PackStatistics pack, long wholeCommits) {
        pack.wholeCommits = wholeCommits;
    }

    /**
     * @return total size of the pack in bytes.
     */
    public long getTotalBytes() {
        return totalBytes;
    }

    private static void setTotalBytes(PackStatistics pack, long totalBytes) {
        pack.totalBytes = totalBytes;
    }

    /**
     * @return number of objects counted as unknown.
     */
    public long getUnknownObjects() {
        return unknownObjects;
    }

    private static void setUnknownObjects(PackStatistics pack, long unknownObjects) {
        pack.unknownObjects = unknownObjects;
    }

    /**
     * @return number of reuse hits counted for this pack.
     */
    public long getReuseHits() {
        return reuseHits;
    }

    private static void setReuseHits(PackStatistics pack, long reuseHits) {
        pack.reuseHits = reuseHits;
    }

    /**
     * @return number of full (not delta compressed) tags included in the pack
     */
    public long getWholeTags() {
        return wholeTags;
    }

    private static void setWholeTags(PackStatistics pack, long wholeTags) {
        pack.wholeTags = wholeTags;
    }

    /**
     * @return number of full (not delta compressed) trees included in the pack
     */
    public long getWholeTrees() {
        return wholeTrees;
    }

    private static void setWholeTrees(PackStatistics pack, long wholeTrees) {
        pack.wholeTrees = wholeTrees;
    }

    /**
     * @return number of delta compressed trees included in the pack.
     */
    public long getDeltaTrees() {
        return deltaTrees;
    }

    private static void setDeltaTrees(PackStatistics pack, long deltaTrees) {
        pack.deltaTrees = deltaTrees;
    }

    /**
     * @return number of reuse misses counted for this pack.
     */
    public long getReuseMisses() {
        return reuseMisses;
    }

    private static void setReuseMisses(PackStatistics pack, long reuseMisses) {
        pack.reuseMisses = reuseMisses;
    }
}

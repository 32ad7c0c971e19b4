/*
 * Holds English message texts as public fields of one shared instance reached through getInstance.
 * Texts with {0} or {1} are MessageFormat patterns that expect that many arguments; the rest are
 * used as they are.
 */
package unnamed;

/**
 * Message texts of the git classes that the library's own message bundle does not hold, one field a message
 * (MessageFormat patterns where the callers pass arguments).
 */
public class StringConstants3 {
    /**
     * A single eager instance. The fields are public and not final, so a change to one is seen by
     * every caller of getInstance.
     */
    private static final StringConstants3 INSTANCE = new StringConstants3();

    public static StringConstants3 getInstance() {
        return INSTANCE;
    }

    public String addNotAtEndUnsupported = "Adding a ref other than at the end is not supported";
    public String alreadyConnected = "Already connected";
    public String alreadyOpenMessage = "Already open";
    public String atLeastTwoFilters = "At least two filters needed.";
    public String atomicUpdatesNotSupported = "Atomic ref updates are not supported";
    /**
     * The {0} is filled by MessageFormat.format; an argument x gives "Bad index file x".
     */
    public String badIndexFile = "Bad index file {0}";
    public String bitmapIndexReadError = "Error reading bitmap index {0}";
    public String cannotCreateDir = "Cannot create directory {0}";
    public String cannotMoveIndex = "Cannot move index file to {0}";
    public String cannotMovePack = "Cannot move pack file to {0}";
    public String configFileMissingRetried = "Config file missing, retried {0} times";
    public String configReadRetried = "Config read failed, retried {0} times";
    public String corruptNegativeBucketCount = "Corrupt index: negative bucket count {0}";
    public String countMustBeNonNegative = "Count must not be negative";
    public String defaultSecretName = "Password: ";
    public String defaultStringName = "Value: ";
    public String duplicateFlagMessage = "Commit {0} already marked";
    public String emptyPattern = "Empty pattern";
    public String emptyPatternNotAllowed = "Empty pattern not allowed";
    public String futuresTimedOut = "Timed out waiting for updates";
    /**
     * StreamPackBitmapIndex uses this when a bitmap index's entry count exceeds Integer.MAX_VALUE.
     * It takes no argument and is passed to the exception as it is.
     */
    public String indexTooLarge = "Index file is too large";
    public String invalidTypeMessage = "Invalid walk type, expected {0}";
    /**
     * Takes two arguments: 3 and 5 give "Hunk line count mismatch: expected 3, found 5".
     */
    public String lineCountMismatch = "Hunk line count mismatch: expected {0}, found {1}";
    public String lockAcquireFailed = "Could not lock {0}";
    public String lockAlreadyHeld = "Lock on {0} already held";
    public String lockNotHeld = "Lock on {0} not held";
    public String lockReleaseFailed = "Could not release lock {0}";
    public String missingObjectError = "missing object";
    public String negativeLimit = "Limit must not be negative";
    public String newLinesMismatch = "{0} new lines missing";
    /**
     * Holds the same text as newLinesMismatch above.
     */
    public String newLinesMissing = "{0} new lines missing";
    public String noAttributesForPath = "No attributes for path {0}";
    public String nullFactoryMessage = "Factory must not be null";
    public String objectTooLarge = "Object too large";
    /**
     * Takes the count and then the image: 2 and a.txt give "2 old lines missing in image a.txt".
     */
    public String oldLinesMismatch = "{0} old lines missing in image {1}";
    public String oldLinesMissing = "{0} old lines missing";
    public String objectCountOverflow = "Too many objects for one index";
    public String onlyOneTreeFilter = "Only one tree filter is allowed";
    public String packingCancelled = "Packing cancelled";
    public String pipeError = "Pipe error";
    public String pipeSetupFailed = "Pipe setup failed";
    public String pushNotSupported = "Push not supported";
    public String refNameConflict = "Ref name conflict";
    public String refUpdateFailed = "Ref update failed: {0}";
    public String rejectedOtherReason = "rejected";
    public String remotePrefix = "remote: ";
    public String rulesAlreadySet = "Rules already set";
    public String streamAlreadyUsed = "Stream already used";
    /**
     * Holds the same text as atLeastTwoFilters.
     */
    public String tooFewFilters = "At least two filters needed.";
    public String topoAndBranchTogether = "TOPO and TOPO_KEEP_BRANCH_TOGETHER cannot be used together";
    public String treeFilterNotAllowed = "A tree filter is not allowed here";
    public String writerAlreadySet = "Writer already set";
}

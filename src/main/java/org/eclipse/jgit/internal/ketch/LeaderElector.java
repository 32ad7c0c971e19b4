/*
 * Builds a commit that claims the next term for this host, waits until its proposed timestamp can
 * be trusted, and then hands the commit to runAsync. start opens the repository, a clock proposal
 * and an object inserter. electSelf writes the commit through the inserter, and the inserter is
 * flushed before the clock wait. runAsync is only reached after those resources are closed and the
 * wait succeeded. nextIndex is set by electSelf and read back through getTerm.
 */
package org.eclipse.jgit.internal.ketch;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.jgit.internal.ketch.KetchLeader;
import org.eclipse.jgit.internal.ketch.LogIndex;
import org.eclipse.jgit.internal.ketch.TimeIsUncertainException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.TreeFormatter;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.util.time.ProposedTimestamp;

/**
 * Delegate to append a {@code commit} if this host wins an election.
 */
public class LeaderElector extends Round {
    private static final Logger log = LoggerFactory.getLogger(LeaderElector.class);

    /**
     * Term claimed by the election commit; stays 0 until start has run electSelf.
     */
    private long nextIndex;

    public LeaderElector(KetchLeader leader, LogIndex index) {
        super(leader, index);
    }

    /**
     * A zero acceptedOldIndex means there is no prior accepted commit, so a root commit is made
     * instead. Example: if the prior commit's term footer value is "7 host-a", parseTerm gives 7
     * and nextIndex becomes 8.
     */
    private ObjectId electSelf(Repository repo, ProposedTimestamp timestamp, ObjectInserter inserter) throws IOException {
        CommitBuilder commitBuilder = new CommitBuilder();
        if (!ObjectId.zeroId().equals(acceptedOldIndex)) {
            try (RevWalk walk = new RevWalk(repo)) {
                RevCommit prior = walk.parseCommit(acceptedOldIndex);

                // Refuse to elect while the clock is behind the prior commit.
                if (getSystem().requireMonotonicLeaderElections()
                        && timestamp.read(TimeUnit.SECONDS) < prior.getCommitTime())
                    throw new TimeIsUncertainException();

                // Copying the prior tree means the election commit changes no content and only
                // extends history.
                commitBuilder.setTreeId(prior.getTree());
                commitBuilder.setParentId(acceptedOldIndex);

                nextIndex = parseTerm(prior.getFooterLines(KetchConstants.TERM)) + 1;
            }
        } else {
            // Root case: the first term is 1, built over a freshly inserted empty tree.
            nextIndex = 1;
            commitBuilder.setTreeId(inserter.insert(new TreeFormatter()));
        }

        StringBuilder msg = new StringBuilder();
        // The message is the term footer key, a colon and space, and the term number, optionally
        // followed by the leader tag after a space; parseTerm later drops that tag.
        msg.append(KetchConstants.TERM.getName()).append(": ").append(nextIndex);
        String submitter = leader.getSystem().newLeaderTag();
        if (submitter != null && !submitter.isEmpty()) {
            msg.append(' ').append(submitter);
        }

        commitBuilder.setAuthor(leader.getSystem().newCommitter(timestamp));
        commitBuilder.setCommitter(commitBuilder.getAuthor());
        commitBuilder.setMessage(msg.toString());

        if (log.isDebugEnabled())
            log.debug("Trying to elect myself " + commitBuilder.getMessage());
        // The returned id may not be stored until the caller flushes the inserter.
        return inserter.insert(commitBuilder);
    }

    @Override
    public void success() {
        // Nothing.
    }

    /**
     * An interrupt or a timeout becomes TimeIsUncertainException, so start aborts before runAsync.
     */
    private void awaitLeaderTimeout(ProposedTimestamp timestamp) throws IOException {
        try {
            // Block until the proposed time can be trusted.
            timestamp.blockUntil(getSystem().getMaxWaitForMonotonicClock());
        } catch (InterruptedException | TimeoutException e) {
            throw new TimeIsUncertainException(e);
        }
    }

    /**
     * Only the first footer value is read, and text from its first space onward is cut off. With
     * no footer it yields 0, so the next term is 1. A non-numeric value throws
     * NumberFormatException.
     */
    private static long parseTerm(List<String> lines) {
        if (lines.isEmpty()) {
            return 0;
        }
        String line = lines.get(0);
        int s = line.indexOf(' ');
        if (s > 0) {
            line = line.substring(0, s);
        }
        return Long.parseLong(line, 10);
    }

    @Override
    public void start() throws IOException {
        ObjectId idx;
        try (Repository repo = leader.openRepository();
             ProposedTimestamp timestamp = getSystem().getClock().propose();
             ObjectInserter inserter = repo.newObjectInserter()) {

            idx = electSelf(repo, timestamp, inserter);
            // Flushing before the clock wait ensures the commit object is written before it is
            // proposed.
            inserter.flush();

            awaitLeaderTimeout(timestamp);
        }
        runAsync(idx);
    }

    /** @return the index to be proposed if this host becomes leader. */
    public long getTerm() {
        return nextIndex;
    }
}

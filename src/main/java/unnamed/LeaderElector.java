package unnamed;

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

/**
 * Delegate to append a {@code commit} if this host wins an election.
 */
public class LeaderElector extends RoundBase {
    private static final Logger log = LoggerFactory.getLogger(LeaderElector.class);

    private long nextIndex;

    public LeaderElector(KetchLeader leader, LogIndex index) {
        super(leader, index);
    }

    private ObjectId electSelf(RepoHandle repo, FutureWaiter timestamp, ObjectSink inserter) throws IOException {
        CommitData commitBuilder = new CommitData();
        if (!ObjectId.zeroId().equals(priorIndex)) {
            try (ObjectReader2 walk = new ObjectReader2(repo)) {
                RevCommit prior = walk.parseCommit(priorIndex);

                // Refuse to elect while the clock is behind the prior commit.
                if (getSystem().requiresMonotonicClock()
                        && timestamp.read(TimeUnit.SECONDS) < prior.getCommitTime())
                    throw new TimeIsUncertainException();

                commitBuilder.setTreeId(prior.getTree());
                commitBuilder.setParentId(priorIndex);

                nextIndex = parseTerm(prior.getFooterLines(KetchKeys.TERM)) + 1;
            }
        } else {
            nextIndex = 1;
            commitBuilder.setTreeId(inserter.insertTree(new TreeBuilder()));
        }

        StringBuilder msg = new StringBuilder();
        msg.append(KetchKeys.TERM.getName()).append(": ").append(nextIndex);
        String submitter = leader.getSystem().newLeaderTag();
        if (submitter != null && !submitter.isEmpty()) {
            msg.append(' ').append(submitter);
        }

        commitBuilder.setAuthor(leader.getSystem().newCommitter(timestamp));
        commitBuilder.setCommitter(commitBuilder.getAuthor());
        commitBuilder.setMessage(msg.toString());

        if (log.isDebugEnabled())
            log.debug("Trying to elect myself " + commitBuilder.describe());
        return inserter.insertCommit(commitBuilder);
    }

    @Override
    public void onAbort() {
        // Nothing.
    }

    private void awaitLeaderTimeout(FutureWaiter timestamp) throws IOException {
        try {
            // Block until the proposed time can be trusted.
            timestamp.blockUntil(getSystem().getMaxClockWait());
        } catch (InterruptedException | TimeoutException e) {
            throw new TimeIsUncertainException(e);
        }
    }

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
    public void runElection() throws IOException {
        ObjectId idx;
        try (RepoHandle repo = leader.openRepository();
             FutureWaiter timestamp = getSystem().getClock().propose();
             ObjectSink inserter = repo.newObjectInserter()) {

            idx = electSelf(repo, timestamp, inserter);
            inserter.flush();

            awaitLeaderTimeout(timestamp);
        }
        runAsync(idx);
    }

    /** @return the index to be proposed if this host becomes leader. */
    public long getNextIndex() {
        return nextIndex;
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.transport.PreUploadHook;
import org.eclipse.jgit.transport.UploadPack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GitDaemonTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Counts the packs it is told about. */
    private static PreUploadHook counter(List<String> seen, String name) {
        return new PreUploadHook() {
            @Override
            public void onBeginNegotiateRound(UploadPack up, Collection<? extends ObjectId> wants, int cntOffered) {
            }

            @Override
            public void onEndNegotiateRound(UploadPack up, Collection<? extends ObjectId> wants, int cntCommon,
                    int cntNotFound, boolean ready) {
            }

            @Override
            public void onSendPack(UploadPack up, Collection<? extends ObjectId> wants,
                    Collection<? extends ObjectId> haves) {
                // Recorded only when a pack is about to be sent, so each hook adds its name once
                // per fetch.
                seen.add(name);
            }
        };
    }

    @Test
    public void daemonSessionServesAFetchOverASocket() throws Exception {
        try (Git server = Git.init().setDirectory(tmp.newFolder("server")).call();
             Git client = Git.init().setDirectory(tmp.newFolder("client")).call();
             ServerSocket listen = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            RevCommit c = server.commit().setMessage("served").setAllowEmpty(true).call();
            Repository served = server.getRepository();
            List<String> hooks = Collections.synchronizedList(new ArrayList<>());

            GitService upload = new GitService("upload-pack", "uploadpack") {
                @Override
                public void handleService(GitSession session, Repository db, Collection<String> users)
                        throws java.io.IOException {
                    UploadPack up = new UploadPack(db);
                    // The hooks are combined in the order a, then b, which the recorded list is
                    // later checked against.
                    up.setPreUploadHook(HookChain.combine(List.of(counter(hooks, "a"), counter(hooks, "b"))));
                    up.upload(session.getInput(), session.getOutput(), null);
                }
            };
            upload.setEnabledByDefault(true);
            RepositoryResolver<GitSession> resolver = (session, name) -> {
                if (!name.equals("repo"))
                    throw new org.eclipse.jgit.errors.RepositoryNotFoundException(name);
                // A resolved repository may be closed by whoever uses it, so the open count is
                // raised first to keep the shared repository usable.
                served.incrementOpen();
                return served;
            };
            GitDaemon daemon = new GitDaemon(resolver, 10, upload);
            AtomicReference<Throwable> failure = new AtomicReference<>();
            Thread t = new Thread(() -> {
                try (Socket s = listen.accept()) {
                    GitSession session = new GitSession(daemon);
                    session.setRemoteAddress(s.getInetAddress());
                    session.serve(s);
                } catch (Throwable e) {
                    // Kept for the main thread, since a failure on this thread would not fail the
                    // test by itself.
                    failure.set(e);
                }
            });
            t.start();

            String url = "git://127.0.0.1:" + listen.getLocalPort() + "/repo";
            client.fetch().setRemote(url).setRefSpecs("refs/heads/master:refs/remotes/origin/master").call();
            // The fetch has finished by now, and joining with a bound keeps a stuck server thread
            // from hanging the test.
            t.join(10_000);
            assertEquals(null, failure.get());
            assertEquals(c.getId(), client.getRepository().resolve("refs/remotes/origin/master"));
            assertEquals(List.of("a", "b"), hooks);
            // Services are looked up by the request line, here the upload-pack command plus the
            // repository path.
            assertTrue(daemon.getService("git-upload-pack /repo") == upload);
            // No receive-pack service was registered, so that request finds none.
            assertEquals(null, daemon.getService("git-receive-pack /repo"));
        }
    }
}

/*
 * Checks this package's transport pieces against JGit. Pkt-lines written here are read back by
 * JGit's PacketLineIn, and side-band frames are split by a demultiplexer. A composite credentials
 * provider walks its providers in order, and a builder assembles fetch requests. Piped fetch and
 * push connections work against a local repository, and a bundle is fetched through a stream
 * transport.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.FilterSpec;
import org.eclipse.jgit.transport.PacketLineIn;
import org.eclipse.jgit.transport.SideBandInputStream2;
import org.eclipse.jgit.transport.StreamTransport;
import org.eclipse.jgit.transport.URIish;
import org.junit.Test;

public class GitTransportTest {
    @org.junit.Rule
    public org.junit.rules.TemporaryFolder tmp = new org.junit.rules.TemporaryFolder();

    /** A provider that answers string items with a fixed text, or knows none. */
    private static CredentialsProviderHolder provider(String answer, boolean interactive) {
        return new CredentialsProviderHolder() {
            @Override
            public boolean isInteractive() {
                return interactive;
            }

            @Override
            public boolean supportsItems(SecureValue... types) {
                return true;
            }

            @Override
            public boolean checkItems(URIish uri, SecureValue... items) {
                // With no answer, checkItems reports failure and leaves the items untouched.
                if (answer == null)
                    return false;
                for (SecureValue v : items)
                    ((SecureValue.StringValue) v).setValue(answer);
                return true;
            }
        };
    }

    @Test
    public void packetLinesCredentialsAndFetchRequests() throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PacketLineWriter out = new PacketLineWriter(buf);
        out.writeString("want abc\n");
        out.writeDelim();
        out.writeEnd();
        PacketLineIn in = new PacketLineIn(new ByteArrayInputStream(buf.toByteArray()));
        // readString drops the trailing newline that was written with the line.
        assertEquals("want abc", in.readString());
        // A delimiter packet (0001) and a flush packet (0000) come back as marker strings that
        // isDelimiter and isEnd recognise.
        assertTrue(PacketLineIn.isDelimiter(in.readString()));
        assertTrue(PacketLineIn.isEnd(in.readString()));

        buf.reset();
        out.setUseSideBand(true);
        out.writeString("data");
        byte[] raw = buf.toByteArray();
        // With side band on, a packet is 4 length digits, 1 band byte and the data: 4 + 1 + 4
        // gives 0009, and band 1 carries pack data.
        assertEquals("0009", new String(raw, 0, 4, "US-ASCII"));
        assertEquals(1, raw[4]);
        // This packet is built by hand: 4 + 1 + 6 bytes of hello\n is 11, written as 000b. Band 2
        // is progress text, which the demultiplexer sends to the messages writer.
        buf.write("000b\2hello\n".getBytes("US-ASCII"));
        out.writeEnd();
        java.io.StringWriter messages = new java.io.StringWriter();
        SideBandInputStream2 demux = new SideBandInputStream2(new ByteArrayInputStream(buf.toByteArray()),
                NoOpProgressListener.INSTANCE, messages, null);
        // Only band 1 bytes come back as stream data, and reading stops at the flush packet.
        assertEquals("data", new String(demux.readAllBytes(), "UTF-8"));
        assertEquals("hello\n", messages.toString());

        SecureValue.StringValue user = new SecureValue.StringValue("user", false);
        // The first provider knows nothing and is not interactive, so the composite falls through
        // to the second, which fills in bob.
        CompositeCredentialsProvider both = new CompositeCredentialsProvider(provider(null, false), provider("bob", false));
        assertTrue(both.checkItems(new URIish("ssh://host/repo"), user));
        assertEquals("bob", user.getValue());
        // When the first provider is interactive, the test expects failure even though the second
        // could answer, so a failing interactive provider ends the search.
        assertFalse(new CompositeCredentialsProvider(provider(null, true), provider("bob", false))
                .checkItems(new URIish("ssh://host/repo"), new SecureValue.StringValue("user", false)));

        ObjectId want = ObjectId.fromString("0123456789012345678901234567890123456789");
        // The value given to setLimit is expected back as the request's depth.
        FetchRequest req = new SearchConfig.Builder().addWant(want).setLimit(3).setFilter("agent/1").build();
        assertEquals(java.util.Set.of(want), req.getWants());
        assertEquals(3, req.getDepth());
        assertEquals(FilterSpec.NO_FILTER, req.getFilter());
        assertEquals("agent/1", req.getAgent());
    }

    @Test
    public void pipedConnectionsFetchFromAndPushToALocalRepository() throws Exception {
        try (org.eclipse.jgit.api.Git remote = org.eclipse.jgit.api.Git.init().setDirectory(tmp.newFolder("remote")).call();
             org.eclipse.jgit.api.Git local = org.eclipse.jgit.api.Git.init().setDirectory(tmp.newFolder("local")).call()) {
            org.eclipse.jgit.revwalk.RevCommit c = remote.commit().setMessage("remote").setAllowEmpty(true).call();
            org.eclipse.jgit.lib.Repository db = local.getRepository();
            URIish uri = new URIish(remote.getRepository().getDirectory().getAbsolutePath());
            try (org.eclipse.jgit.transport.Transport t = org.eclipse.jgit.transport.Transport.open(db, uri)) {
                org.eclipse.jgit.transport.PackTransport pt = (org.eclipse.jgit.transport.PackTransport) t;

                remote.getRepository().incrementOpen();
                // The factory builds an UploadPack for the repository it is given, and the
                // connection lists the remote's refs, master among them, before any fetch.
                PipedUploadPackConnection<Object> fetch = new PipedUploadPackConnection<>(pt,
                        (req, repo) -> new org.eclipse.jgit.transport.UploadPack(repo), null, remote.getRepository());
                org.eclipse.jgit.lib.Ref master = fetch.getRef("refs/heads/master");
                assertEquals(c.getId(), master.getObjectId());
                fetch.fetch(org.eclipse.jgit.lib.NullProgressMonitor.INSTANCE, java.util.List.of(master),
                        java.util.Collections.emptySet());
                fetch.close();
                assertTrue(db.getObjectDatabase().has(c));

                // Pointing local master at c first makes the next local commit a child of c, so
                // pushing it is a fast-forward.
                org.eclipse.jgit.lib.RefUpdate u = db.updateRef("refs/heads/master");
                u.setNewObjectId(c);
                u.update();
                org.eclipse.jgit.revwalk.RevCommit mine = local.commit().setMessage("local").setAllowEmpty(true).call();
                remote.getRepository().incrementOpen();
                PipedReceivePackConnection<Object> push = new PipedReceivePackConnection<>(pt,
                        (req, repo) -> new org.eclipse.jgit.transport.ReceivePack(repo), null, remote.getRepository());
                // c is the expected old value of the remote master, which still holds it, so the
                // push ends with status OK.
                org.eclipse.jgit.transport.RemoteRefUpdate rru = new org.eclipse.jgit.transport.RemoteRefUpdate(db,
                        "refs/heads/master", "refs/heads/master", false, null, c.getId());
                push.push(org.eclipse.jgit.lib.NullProgressMonitor.INSTANCE,
                        java.util.Map.of("refs/heads/master", rru));
                push.close();
                assertEquals(org.eclipse.jgit.transport.RemoteRefUpdate.Status.OK, rru.getStatus());
                assertEquals(mine.getId(), remote.getRepository().resolve("refs/heads/master"));
            }
        }
    }

    @Test
    public void bundleStreamFetchesItsRefs() throws Exception {
        try (org.eclipse.jgit.api.Git remote = org.eclipse.jgit.api.Git.init().setDirectory(tmp.newFolder("bremote")).call();
             org.eclipse.jgit.api.Git local = org.eclipse.jgit.api.Git.init().setDirectory(tmp.newFolder("blocal")).call()) {
            org.eclipse.jgit.revwalk.RevCommit c = remote.commit().setMessage("remote").setAllowEmpty(true).call();
            org.eclipse.jgit.transport.BundleWriter bundle = new org.eclipse.jgit.transport.BundleWriter(remote.getRepository());
            bundle.include(remote.getRepository().exactRef("refs/heads/master"));
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            bundle.writeBundle(org.eclipse.jgit.lib.NullProgressMonitor.INSTANCE, packed);

            // The stream transport reads the bundle bytes from memory. The refspec maps each
            // bundled branch under refs/remotes/b/, so master lands at refs/remotes/b/master.
            try (StreamTransport t = new StreamTransport(local.getRepository(), new URIish("bundle"),
                    new ByteArrayInputStream(packed.toByteArray()))) {
                t.fetch(org.eclipse.jgit.lib.NullProgressMonitor.INSTANCE,
                        java.util.List.of(new org.eclipse.jgit.transport.RefSpec("refs/heads/*:refs/remotes/b/*")));
            }
            assertEquals(c.getId(), local.getRepository().resolve("refs/remotes/b/master"));
        }
    }
}

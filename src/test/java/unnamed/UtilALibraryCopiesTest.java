/*
 * Compares the project's copies of library classes with the real libraries on the same inputs:
 * guava's graph forwarding and incident edges, hashing output stream and appendable writer, EWAH
 * bit iteration through a test adapter, ASM field instruction and subroutine merging, the JUnit
 * class runner on nested sample classes, slf4j substitute loggers, and Base64 against JGit. Each
 * test builds its own objects, except that the Sample class keeps a static call list, which is
 * cleared before use.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.graph.EndpointPair;
import com.google.common.graph.Graph;
import com.google.common.graph.GraphBuilder;
import com.google.common.graph.MutableGraph;
import com.google.common.hash.Hashing;
import com.googlecode.javaewah.EWAHCompressedBitmap;
import com.googlecode.javaewah.IntIterator;
import com.googlecode.javaewah.IteratingRLW;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodNode;
import org.slf4j.Logger;
import org.slf4j.event.SubstituteLoggingEvent;

/** Jobs: guava graph views and hashing I/O, EWAH iterators, ASM nodes, the JUnit runner, slf4j substitutes, Base64. */
public class UtilALibraryCopiesTest {

    @Test
    public void forwardingGraphAndIncidentEdgeSetAnswerFromTheGuavaGraph() {
        // The directed edges a→b and c→a give node a two incident edges, one outgoing and one
        // incoming.
        final MutableGraph<String> g = GraphBuilder.directed().build();
        g.putEdge("a", "b");
        g.putEdge("c", "a");
        // Only delegate is overridden, so every other query has to be forwarded to g.
        ForwardingGraph<String> view = new ForwardingGraph<String>() {
            @Override public Graph<String> delegate() { return g; }
        };
        assertEquals(2, view.edgeCount());
        assertEquals(g.successors("a"), view.successors("a"));
        assertTrue(view.hasEdgeConnecting(EndpointPair.ordered("c", "a")));

        // The subclass supplies only the iterator, so size and contains are computed by
        // IncidentEdgeSet itself.
        IncidentEdgeSet<String> incident = new IncidentEdgeSet<String>(g, "a") {
            @Override public java.util.Iterator<EndpointPair<String>> iterator() { return g.incidentEdges("a").iterator(); }
        };
        // 2 = the incoming c→a plus the outgoing a→b.
        assertEquals(2, incident.size());
        assertTrue(incident.contains(EndpointPair.ordered("a", "b")));
        // b→a is not an edge in this directed graph, although a→b is.
        assertFalse(incident.contains(EndpointPair.ordered("b", "a")));
        // An unordered pair does not match in a directed graph, even though a and b are connected.
        assertFalse(incident.contains(EndpointPair.unordered("a", "b")));
    }

    @Test
    public void hashingStreamAndAppendableWriterPassTheBytesOn() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        HashingOutputStream hashing = new HashingOutputStream(Hashing.sha256(), out);
        byte[] data = "hello".getBytes(StandardCharsets.UTF_8);
        // The single-byte write and the ranged write must both reach the hasher and the wrapped
        // stream, so the hash equals a one-shot hash of all five bytes.
        hashing.write(data[0]);
        hashing.write(data, 1, data.length - 1);
        // The stream is closed before hash is read.
        hashing.close();
        assertEquals(Hashing.sha256().hashBytes(data), hashing.hash());
        assertEquals("hello", out.toString("UTF-8"));

        StringBuilder sb = new StringBuilder();
        AppendableWriter writer = new AppendableWriter(sb);
        // This covers both the char-array range path and the single-char path.
        writer.write("ab".toCharArray(), 0, 2);
        writer.write('c');
        writer.close();
        assertEquals("abc", sb.toString());
    }

    /** Test-side adapter: the real EWAH run iterator seen through the copy's cursor interface. */
    private static Cursor2 cursorOf(final IteratingRLW rlw) {
        // The adapter maps the cursor's index to the count of literal words, its value to the
        // running length, isValid to the running bit and valueAt to a literal word. The methods
        // that throw are not reached in this test.
        return new Cursor2() {
            boolean valid = true;
            public int getIndex() { return rlw.getNumberOfLiteralWords(); }
            public void advanceIfNeeded(long target) { throw new UnsupportedOperationException(); }
            public Cursor2 clone() { throw new UnsupportedOperationException(); }
            public boolean next() { return rlw.next(); }
            public long size() { return rlw.size(); }
            public long getValue() { return rlw.getRunningLength(); }
            public void seek(long value) { throw new UnsupportedOperationException(); }
            public void reset() { throw new UnsupportedOperationException(); }
            public boolean isValid() { return rlw.getRunningBit(); }
            public long valueAt(int index) { return rlw.getLiteralWordAt(index); }
        };
    }

    @Test
    public void bitSetIntIteratorListsTheSameBitsAsEwah() {
        EWAHCompressedBitmap bitmap = EWAHCompressedBitmap.bitmapOf(1, 3, 64, 65, 200, 1000, 1001);
        // 300 is added through a union, so the copy reads a bitmap laid out by EWAH's own or.
        bitmap = bitmap.or(EWAHCompressedBitmap.bitmapOf(300));
        List<Integer> expected = new ArrayList<>();
        IntIterator real = bitmap.intIterator();
        while (real.hasNext()) expected.add(real.next());
        List<Integer> got = new ArrayList<>();
        BitSetIntIterator copy = new BitSetIntIterator(cursorOf(bitmap.getIteratingRLW()));
        while (copy.hasNext()) got.add(copy.next());
        // Both iterators must list the same set bits in the same ascending order.
        assertEquals(expected, got);
    }

    @Test
    public void asmFieldInsnCloneAndSubroutineMerge() {
        MethodNode method = new MethodNode();
        FieldInstruction insn = new FieldInstruction(Opcodes.GETFIELD, "a/B", "f", "I");
        // accept appends exactly one instruction to the method's list.
        insn.accept(method);
        assertEquals(1, method.instructions.size());
        // The clone gets an empty label map and must keep the opcode and the field name.
        FieldInstruction copy = (FieldInstruction) insn.clone(new java.util.HashMap<>());
        assertEquals(Opcodes.GETFIELD, copy.getOpcode());
        assertEquals("f", copy.name);

        LabelNode start = new LabelNode();
        JumpInsnNode caller1 = new JumpInsnNode(Opcodes.JSR, start);
        JumpInsnNode caller2 = new JumpInsnNode(Opcodes.JSR, start);
        // The two components share the start label and an array size of 3, but each starts with a
        // different JSR caller.
        ComponentSet a = new ComponentSet(start, 3, caller1);
        ComponentSet b = new ComponentSet(start, 3, caller2);
        b.marked[2] = true;
        // The merge returns true because it changes a: a gains b's mark at index 2 and its members
        // grow to 2.
        assertTrue(a.mergeFrom(b));
        assertTrue(a.marked[2]);
        assertEquals(2, a.members.size());
        // A second merge adds nothing, so it returns false.
        assertFalse(a.mergeFrom(b));
    }

    /**
     * Sample has a before method, one passing test, one failing test and one ignored test, and its
     * calls list records what ran.
     */
    public static class Sample {
        static final List<String> calls = new ArrayList<>();
        @org.junit.Before public void before() { calls.add("before"); }
        @Test public void passes() { calls.add("test"); }
        @Test public void fails() { throw new AssertionError("no"); }
        @org.junit.Ignore @Test public void ignored() { calls.add("ignored"); }
    }

    @Test
    public void classTestRunnerRunsBeforesTestsAndReportsFailures() throws Exception {
        Sample.calls.clear();
        Result result = new JUnitCore().run(Request.runner(new ClassTestRunner(Sample.class)));
        // The ignored test is not counted as run, so the run count is 2: one pass and one failure.
        assertEquals(2, result.getRunCount());
        assertEquals(1, result.getFailureCount());
        assertEquals(1, result.getIgnoreCount());
        // The ignored method's body must never execute.
        assertFalse(Sample.calls.contains("ignored"));
        assertTrue(Sample.calls.contains("test"));
    }

    public static class BadRules {
        @org.junit.Rule public Object notARule = new Object();
        @org.junit.ClassRule public org.junit.rules.TestRule notStatic() { return null; }
        @Test public void passes() { }
    }

    @Test
    public void classTestRunnerReportsEachBadRuleOnce() {
        try {
            // The constructor validates the rules and throws InitializationError before anything
            // runs.
            new ClassTestRunner(BadRules.class);
            throw new AssertionError("expected an initialization error");
        } catch (org.junit.runners.model.InitializationError e) {
            // the instance rule field that is no rule, and the non-static class rule method, once each
            String causes = e.getCauses().toString();
            // Exactly two causes means each bad rule is reported once, not repeated by separate
            // checks.
            assertEquals(causes, 2, e.getCauses().size());
            assertTrue(causes, causes.contains("notARule") && causes.contains("notStatic"));
        }
    }

    @Test
    public void substituteLoggersAreSharedPerNameAndQueueEvents() {
        // A fresh registry is used so that the event queue and the name set start empty.
        ChannelRegistry registry = new ChannelRegistry();
        Logger first = registry.getLogger("x");
        // Asking again for the same name returns the same logger instance.
        assertSame(first, registry.getLogger("x"));
        first.info("one");
        // The info call is queued as a substitute event that records the logger name and the
        // message.
        SubstituteLoggingEvent event = registry.getEventQueue().poll();
        assertEquals("x", event.getLoggerName());
        assertEquals("one", event.getMessage());
        // Two lookups of "x" still register only one name.
        assertEquals(1, registry.getChannelNames().size());
    }

    @Test
    public void base64CodecMatchesJgitsBase64AndRejectsForeignCharacters() {
        // The text is 20 bytes, not a multiple of 3, so the encoding must end in padding.
        byte[] data = "any carnal pleasure.".getBytes(StandardCharsets.UTF_8);
        String encoded = Base64Codec.encodeBytes(data, 0, data.length);
        // JGit's encoder is the reference output.
        assertEquals(org.eclipse.jgit.util.Base64.encodeBytes(data), encoded);
        assertEquals("any carnal pleasure.", new String(Base64Codec.decodeString(encoded), StandardCharsets.UTF_8));
        try {
            Base64Codec.decodeString("YW5*");
            throw new AssertionError("expected a rejection");
        } catch (IllegalArgumentException e) {
            // '*' is outside the Base64 alphabet, and its character code 42 is expected in the
            // error message.
            assertTrue(e.getMessage().contains("42"));
        }
    }
}

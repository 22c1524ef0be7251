/*
 * Each test runs a program's main with standard input and output redirected by run, then checks
 * the text it prints. The programs checked are the project's self test, the exercises H4, H15 and
 * H24, Hacek, Script and the Demo window.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.util.Arrays;



/**
 * Runs each program's main on input made here and checks what it prints.
 */
class ProgramsTest {

    interface Main {
        /**
         * Unlike Runnable, run may throw checked exceptions, so main methods can be passed as
         * lambdas.
         */
        void run() throws Exception;
    }

    /** Runs main with the given standard input and returns its standard output. */
    static String run(String input, Main main) throws Exception {
        // One charset both encodes the input and decodes the output, so non-ASCII text survives
        // the round trip.
        Charset cs = Charset.defaultCharset();
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(cs)));
            System.setOut(new PrintStream(buf, true, cs));
            main.run();
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return buf.toString(cs);
    }

    @org.junit.jupiter.api.Test
    void selfCheckPrintsNoError() throws Exception {
        String out = run("", () -> Test.main(new String[0]));
        assertFalse(out.contains("ERROR"), out);
        assertTrue(out.contains("AVLtree") && out.contains("DFS tree"), out);
    }

    @org.junit.jupiter.api.Test
    void h4CountsWordsAndVisits() throws Exception {
        String out = run("b\na\nb\nb\n", () -> H4.main(new String[0]));
        // Each word is looked up by iselement, (find,) and insert: 1+1, 2+2, then 1+1+1 twice.
        assertEquals(Arrays.asList("3 b", "1 a", "Besuche: 12"), Arrays.asList(out.split("\\R")));
    }

    @org.junit.jupiter.api.Test
    void h15PrintsEverySubsetOf51() throws Exception {
        String[] lines = run("", () -> H15.main(new String[0])).split("\\R");
        // 51 = 110011 has four bits, so 16 subsets.
        assertEquals(16, lines.length);
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        for (String l : lines) {
            assertEquals(32, l.length());
            int v = Integer.parseInt(l, 2);
            assertEquals(v, v & 51);
            seen.add(v);
        }
        assertEquals(16, seen.size());
    }

    @org.junit.jupiter.api.Test
    void h24PrintsAShortestPathBackwards() throws Exception {
        String[] lines = run("", () -> H24.main(new String[0])).split("\\R");
        assertEquals("10000", lines[0]);
        int last = Integer.parseInt(lines[lines.length - 1]);
        // The path is printed from 10000 back to the start, so the last line is one step from 1:
        // 3·1, 2·1 - 323, 1 + 27 or 1 - 13.
        assertTrue(Arrays.asList(3, 2 - 323, 28, -12).contains(last), "from 1: " + last);
        for (int i = 0; i + 1 < lines.length; i++) {
            int n = Integer.parseInt(lines[i]), m = Integer.parseInt(lines[i + 1]);
            // Each pair of neighbouring lines must be linked by one of the four moves from m to n.
            assertTrue(n == 3 * m || n == 2 * m - 323 || n == m + 27 || n == m - 13, m + " -> " + n);
        }
    }

    @org.junit.jupiter.api.Test
    void hacekRestoresTheAccentsItLearned() throws Exception {
        String table = run("P\u0159\u00edli\u0161 \u017elu\u0165ou\u010dk\u00fd k\u016f\u0148.\n",
                () -> Hacek.main(new String[] { "create" }));
        assertTrue(table.startsWith("3"), table);
        // The two runs share one JVM here: the second starts from a fresh line as a new process would.
        Hacek.line = "";
        // The learned table is fed back first, followed by text written without accents.
        String out = run(table + "Prilis zlutoucky kun, kun.\n", () -> Hacek.main(new String[0]));
        assertEquals("P\u0159\u00edli\u0161 \u017elu\u0165ou\u010dk\u00fd k\u016f\u0148, k\u016f\u0148.", out.stripTrailing());
    }

    @org.junit.jupiter.api.Test
    void scriptWritesTheFiguresAndEndsWithEnd() throws Exception {
        String out = run("", () -> Script.main(new String[0]));
        String[] lines = out.split("\\R");
        assertEquals("end.", lines[lines.length - 1]);
        assertTrue(out.startsWith("verbatimtex"));
        // heap1 holds 5 9 17 22 11 25; heap2 is that heap after extract_min.
        int heap = out.indexOf("%FIGURENAME heap2 ");
        String fig = out.substring(heap, out.indexOf("endfig;", heap));
        // After 5 is removed, labels 9, 11, 17, 22 and 25 are expected at positions z[0] to z[4].
        int[] expected = { 9, 11, 17, 22, 25 };
        for (int i = 0; i < expected.length; i++)
            assertTrue(fig.contains("label(btex " + expected[i] + " etex, z[" + i + "]);"), fig);
        assertFalse(fig.contains("btex 5 etex"), fig);
    }

    @org.junit.jupiter.api.Test
    void demoBuildsTheWindowInTheApplet() throws Exception {
        // The applet is constructed directly, and building it must add exactly one component and
        // leave it visible.
        Demo demo = new Demo();
        assertEquals(1, demo.getComponentCount());
        assertTrue(demo.isVisible());
    }
}

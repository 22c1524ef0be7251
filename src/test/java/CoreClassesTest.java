/*
 * Each test checks a core class either directly or through the text returned by ProgramsTest.run.
 * For that text, figure cuts out one named figure and count tallies substrings in it. The expected
 * numbers are written into the assertions.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.regex.Pattern;

/**
 * The core classes (Array, List, Listnode, Hashtable) through the code that uses them.
 * The JUnit annotation is written out, since the project has its own class Test.
 */
class CoreClassesTest {

    /**
     * The limit -1 keeps trailing empty pieces, so a match at the very end still counts: "a b a"
     * split on "a" gives 3 pieces, so 2 matches.
     */
    static int count(String s, String what) {
        return s.split(Pattern.quote(what), -1).length - 1;
    }

    /** The part of Script's output that belongs to the named figure. */
    static String figure(String all, String name) {
        // The trailing space after the name stops "hash1" from matching "hash10"; a missing name
        // gives -1 and substring throws.
        int i = all.indexOf("%FIGURENAME " + name + " ");
        return all.substring(i, all.indexOf("endfig;", i));
    }

    @org.junit.jupiter.api.Test
    void dictionarytestPrintsNoErrorForListAndHashtable() throws Exception {
        // DebugDictionary prints every failed check; nothing printed means all passed.
        assertEquals("", ProgramsTest.run("", () -> Test.dictionarytest(new List<>())));
        assertEquals("", ProgramsTest.run("", () -> Test.dictionarytest(new Hashtable<>())));
    }

    @org.junit.jupiter.api.Test
    void queueIsFifoAndStackIsLifo() {
        Queue<Integer> q = new Queue<>();
        Stack<Integer> s = new Stack<>();
        for (int i = 1; i <= 3; i++) {
            q.enqueue(i);
            s.push(i);
        }
        for (int i = 1; i <= 3; i++) {
            assertEquals(i, q.dequeue());
            assertEquals(4 - i, s.pop());
        }
        assertTrue(q.isempty() && s.isempty());
    }

    @org.junit.jupiter.api.Test
    void mtfListMovesHitsToTheFront() {
        MTFList<Integer, String> l = new MTFList<>();
        for (int i = 1; i <= 4; i++) l.insert(i, "" + i);
        assertEquals("3", l.find(3));
        assertNull(l.find(9));
        // The failed find(9) leaves the order as it is, so only the hit on 3 moved it ahead of 1,
        // 2 and 4.
        assertEquals("[3, 1, 2, 4]", keys(l));
    }

    static String keys(Dictionary<?, ?> d) {
        java.util.List<Object> k = new java.util.ArrayList<>();
        for (Iterator<?, ?> it = d.iterator(); it.more(); it.step()) k.add(it.key());
        return k.toString();
    }

    @org.junit.jupiter.api.Test
    void setKeepsKeysStoredWithNullData() {
        Set<String> s = new Set<>();
        s.insert("x");
        s.insert("x");
        assertTrue(s.iselement("x"));
        assertFalse(s.iselement("y"));
        // The second insert of "x" must not add a second entry.
        assertEquals(1, s.array().size());
        s.delete("x");
        assertFalse(s.iselement("x"));
    }

    @org.junit.jupiter.api.Test
    void hashtableRehashesButNonRehashingKeepsItsSize() throws Exception {
        // With 2 buckets, rehash runs once size exceeds 2*tablesize, so the tables grow 2, 4, 8,
        // 16, 32, 64 over the 100 keys. The negative keys exercise floorMod.
        Hashtable<Integer, Integer> h = new Hashtable<>(2);
        for (int i = -50; i < 50; i++) h.insert(i, i);
        assertTrue(h.tablesize > 2);
        assertEquals(100, h.size());
        assertEquals("", h.sanity());

        // Script's figures hash1..hash5: 12, 50, 25, 50, 25 buckets holding 20, 50, 50, 25, 25 keys.
        String out = ProgramsTest.run("", Script::hashdemo);
        int[][] want = {{12, 20}, {50, 50}, {25, 50}, {50, 25}, {25, 25}};
        for (int f = 0; f < 5; f++) {
            String fig = figure(out, "hash" + (f + 1));
            assertEquals(want[f][0], count(fig, "draw bigbox"), "hash" + (f + 1));
            assertEquals(want[f][1], count(fig, "draw smallbox"), "hash" + (f + 1));
        }
    }

    @org.junit.jupiter.api.Test
    void listFigureShowsHeadThenInsertionOrder() throws Exception {
        String fig = figure(ProgramsTest.run("", Script::listdemo), "list2");
        int at = -1;
        // Starting at -1, a missing label (index -1) fails at once; each later label must appear
        // after the previous one.
        for (String label : new String[] {"--", "1", "2", "3", "4"}) {
            int i = fig.indexOf("label(btex " + label + " etex");
            assertTrue(i > at, label);
            at = i;
        }
    }
}

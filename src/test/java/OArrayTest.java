import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

class OArrayTest {

    /** The Array screen: entries inserted one by one, then a sort animated by ArrayVisualizer. */
    private static ArrayList<GraphEvent> sortOnArrayScreen(boolean quick) {
        OArray<Integer> array = new OArray<>();
        new ArrayVisualizer<Integer>(array, new VisualizationManager());
        ArrayList<Integer> shadow = new ArrayList<>();
        for (int v : new int[] {3, 1, 2}) {
            array.set(array.size(), v);
            array.updateGUI();
            shadow.add(v);
        }
        ArrayList<GraphEvent> events = new ArrayList<>();
        array.addListener(e -> {
            events.add(e);
            if (e instanceof ArraySwapEvent s) {
                // the exchange is done before its event: the array equals the replayed swaps
                Collections.swap(shadow, s.i, s.j);
                for (int k = 0; k < shadow.size(); k++) assertEquals(shadow.get(k), array.get(k));
            }
            if (e instanceof ArraySelectionEvent s) assertTrue(s.i >= 0 && s.i < array.size());
        });
        if (quick) array.quicksort(); else array.heapsort();
        for (int k = 0; k < 3; k++) assertEquals(k + 1, array.get(k));
        assertTrue(events.stream().anyMatch(e -> e instanceof ArraySwapEvent));
        return events;
    }

    @Test
    void quicksortAnimatesOnArrayScreen() {
        ArrayList<GraphEvent> events = sortOnArrayScreen(true);
        assertInstanceOf(ArrayDoneEvent.class, events.get(events.size() - 1));
        TreeSet<Integer> sorted = new TreeSet<>();
        for (GraphEvent e : events)
            if (e.getType() == GraphEventType.QuicksortPositionSorted) sorted.add(((ArraySelectionEvent) e).i);
        assertEquals(java.util.Set.of(0, 1, 2), sorted);
        assertTrue(events.stream().anyMatch(e -> e.getType() == GraphEventType.QuicksortLeft));
        assertTrue(events.stream().anyMatch(e -> e.getType() == GraphEventType.QuicksortRight));
    }

    @Test
    void heapsortAnimatesOnArrayScreen() {
        ArrayList<GraphEvent> events = sortOnArrayScreen(false);
        assertInstanceOf(ArrayHeapSizeEvent.class, events.get(0));
        assertEquals(0, ((ArrayHeapSizeEvent) events.get(events.size() - 1)).size);
    }

    /** As Graph.dijkstra: all nodes in, the start out, keys lowered, then extracted by weight. */
    @Test
    void heapExtractsInOrderAfterDecreaseKey() {
        Node s = new Node(0), b = new Node(1e10), c = new Node(1e10), d = new Node(1e10), e = new Node(1e10);
        Heap<Node> h = new Heap<>();
        for (Node n : new Node[] {s, b, c, d, e}) h.insert(n);
        assertSame(s, h.extract_min());
        e.weight = 1;
        h.decrease_key(e);
        c.weight = 2;
        h.decrease_key(c);
        for (Node n : new Node[] {e, c, b, d}) assertSame(n, h.extract_min());
        assertTrue(h.isempty());
        assertFalse(h.iselement(e));
    }

    /** Script.heapdemo's heap2: heapfig draws the heap left by extract_min in heap order. */
    @Test
    void heapfigAfterExtractMin() {
        OArray<Integer> h = new OArray<>();
        for (int v : new int[] {5, 9, 17, 22, 11, 25}) h.insert(v);
        assertEquals(5, h.extract_min());
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        try {
            Script.heapfig(h, "heap2");
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("label\\(btex (\\d+) etex, z\\[(\\d+)\\]\\)").matcher(buf.toString());
        int[] v = new int[5];
        int labels = 0;
        while (m.find()) {
            v[Integer.parseInt(m.group(2))] = Integer.parseInt(m.group(1));
            labels++;
        }
        assertEquals(5, labels);
        for (int i = 1; i < 5; i++) assertTrue(v[(i - 1) / 2] <= v[i], "heap order at " + i);
        int[] sorted = v.clone();
        java.util.Arrays.sort(sorted);
        assertArrayEquals(new int[] {9, 11, 17, 22, 25}, sorted);
    }
}

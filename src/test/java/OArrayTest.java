/*
 * These tests check OArray's quicksort and heapsort through the events they send to listeners, and
 * check Heap's extraction order after decrease_key. sortOnArrayScreen fills an OArray with 3, 1, 2
 * while an ArrayVisualizer is attached. Its listener replays every swap on a shadow list, so each
 * event can be checked against the array while the sort runs. The two sort tests then check the
 * event sequence it returns.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeSet;
import org.junit.jupiter.api.Test;

class OArrayTest {

    /** The Array screen: entries inserted one by one, then a sort animated by ArrayVisualizer. */
    private static ArrayList<GraphEvent> sortOnArrayScreen(boolean quick) {
        OArray<Integer> array = new OArray<>();
        new ArrayVisualizer<Integer>(array, new VisualizationManager());
        ArrayList<Integer> shadow = new ArrayList<>();
        for (int v : new int[] {3, 1, 2}) {
            // Setting at index size() appends, so the array grows to 3, 1, 2.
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
        // The listener's assertions run inside this call, so any failure inside the listener fails
        // the test.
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
        // The last heap-size event reports an empty heap, once every element has been moved out.
        assertEquals(0, ((ArrayHeapSizeEvent) events.get(events.size() - 1)).size);
    }

    /** As Graph.dijkstra: all nodes in, the start out, keys lowered, then extracted by weight. */
    @Test
    void heapExtractsInOrderAfterDecreaseKey() {
        Node s = new Node(0), b = new Node(1e10), c = new Node(1e10), d = new Node(1e10), e = new Node(1e10);
        Heap<Node> h = new Heap<>();
        // s has weight 0 and the others 1e10, so s comes out first.
        for (Node n : new Node[] {s, b, c, d, e}) h.insert(n);
        assertSame(s, h.extract_min());
        e.weight = 1;
        h.decrease_key(e);
        c.weight = 2;
        h.decrease_key(c);
        // After the decreases e (1) and c (2) come first, then b and d, which tie at 1e10 and are
        // expected in that order.
        for (Node n : new Node[] {e, c, b, d}) assertSame(n, h.extract_min());
        assertTrue(h.isempty());
        assertFalse(h.iselement(e));
    }
}

/*
 * A test run from main. Each dictionary implementation goes through the same insert, delete and
 * iteration checks. Two sorts are printed before and after sorting, and a small graph runs
 * Bellman-Ford, Dijkstra and DFS with the results printed. A failed check only prints an ERROR
 * line, and the run continues.
 */
import java.util.Random;

public class Test {
    static void dictionarytest(Dictionary<Integer, Integer> dd) {
        // Each implementation is exercised through a DebugDictionary wrapped around it.
        Dictionary<Integer, Integer> d = new DebugDictionary<>(dd);
        // geef elementen a van 0 tot n-1
        int n = 70;
        int[] a = new int[n];
        int i;
        for (i = 0; i < n; i++)
            a[i] = i;

        // permutatie
        Random r = new Random();

        // A Fisher-Yates shuffle: position i swaps with a random j in 0..i, so a becomes a uniform
        // permutation of 0..69.
        for (i = n - 1; i > 0; i--) {
            int j = r.nextInt(i + 1);
            int t = a[i];
            a[i] = a[j];
            a[j] = t;
        }

        // insert, met veel herhaling
        for (i = 0; i < n; i++)
            d.insert(i, i);
        // Inserting the same keys again must not grow the dictionary, so its size must still be
        // 70.
        for (i = 0; i < n; i++)
            d.insert(i, i);
        for (i = 0; i < n; i++)
            d.insert(i, i);
        if (d.size() != n)
            System.out.println("ERROR size not " + n);
        // delete!
        for (i = 0; i < n; i++) d.delete(i);
        // The second round deletes keys that are already gone, and afterwards the size must be 0.
        for (i = 0; i < n; i++) d.delete(i);
        if (d.size() != 0)
            System.out.println("ERROR size not 0");

        // insert random
        for (i = 0; i < n; i++) d.insert(a[i], a[i]);
        if (d.size() != n)
            System.out.println("ERROR size not " + n);
        // permutatie
        for (i = n - 1; i > 0; i--) {
            int j = r.nextInt(i + 1);
            int t = a[i];
            a[i] = a[j];
            a[j] = t;
        }
        // delete!
        for (i = 0; i < n; i++) d.delete(a[i]);
        for (i = 0; i < n; i++) d.delete(a[i]);
        if (d.size() != 0)
            System.out.println("ERROR size not 0");

        // insert, sequentieel
        for (i = 0; i < n; i++)
            d.insert(i, i);

        // iterator
        int sum = 0;
        Iterator<Integer, Integer> it = d.iterator();
        while (it.more()) {
            sum += it.data();
            it.step();
        }
        // The data equal the keys 0..69, so the sum must be 70 * 69 / 2 = 2415.
        if (sum != n * (n - 1) / 2)
            System.out.println("ERROR sum not right: " + sum);
    }

    static void sorttest() {
        int n = 30;
        Random r = new Random();
        OArray<Integer> a = new OArray<>();
        // Fills the array with 0..29, and it is shuffled again before each sort.
        for (int i = 0; i < n; i++) a.set(i, i);
        a.permute_randomly(r);
        System.out.println("Quicksort");
        a.print();
        a.quicksort();
        a.print();
        a.permute_randomly(r);
        System.out.println("Heapsort");
        a.print();
        a.heapsort();
        a.print();
    }

    // de main!
    public static void main(String[] args) {
        sorttest();
        System.out.println("List");
        dictionarytest(new List<>());
        System.out.println("Skiplist");
        dictionarytest(new Skiplist<>());
        System.out.println("Hashtable");
        dictionarytest(new Hashtable<>());
        System.out.println("Searchtree");
        dictionarytest(new Searchtree<>());
        System.out.println("Treap");
        dictionarytest(new Treap<>());
        System.out.println("Splaytree");
        dictionarytest(new Splaytree<>());
        System.out.println("AVLtree");
        dictionarytest(new AVLtree<>());

        System.out.println("Graph");
        Graph G = new Graph();
        Node[] nodes = new Node[5];
        for (int i = 0; i < 5; i++) nodes[i] = G.addnode();
        // The edges form the cycle 0, 4, 3, 0, and nodes 1 and 2 have no edges.
        G.addedge(nodes[0], nodes[4]);
        G.addedge(nodes[4], nodes[3]);
        G.addedge(nodes[3], nodes[0]);
        Map<Node, Node> pred = new Hashtable<>();
        Node s = nodes[0];
        System.out.println("Bellman-Ford");
        // Both shortest-path runs start at node 0, and each gets its own pred map.
        G.bellman_ford(s, pred);
        G.print();
        System.out.println("Pred:");
        pred.print();
        System.out.println("Dijkstra");
        pred = new Hashtable<>();
        G.dijkstra(s, pred);
        G.print();
        System.out.println("Pred:");
        pred.print();
        
        Hashtable<Node, Node> p = new Hashtable<>();
        Hashtable<Node, Integer> d = new Hashtable<>();
        Hashtable<Node, Integer> f = new Hashtable<>();
        System.out.println("DFS tree");
        // DFS takes no start node and fills the three maps passed to it.
        G.DFS(d, f, p);
        System.out.println("d:");
        d.print();
        System.out.println("f:");
        f.print();
        System.out.println("p:");
        p.print();
    }
}

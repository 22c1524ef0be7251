/*
 * Directed weighted graph kept as adjacency lists, with algorithms that leave their results in
 * each Node's weight field and in maps the caller supplies. Several of them reset every weight to
 * 1e10, used as infinity, so one run overwrites what another left. Some also send color and label
 * events to registered listeners, pausing after chosen steps only when a listener exists.
 */
import java.awt.Color;

public class Graph {

    int n;
    int m;

    Set<Node> nodes;

    /**
     * For each node, its out-neighbours, each mapped to the Edge leading there.
     */
    Map<Node,List<Node,Edge>> neighbors;

    public Graph() {
	n=0;
	neighbors = new Hashtable<Node,List<Node,Edge>>();
	nodes = new Set<Node>();
	m = 0;
    }

    public Node addnode() {
	Node newnode = new Node();
	nodes.insert(newnode);
	neighbors.insert(newnode,new List<Node,Edge>());
	return newnode;    
    }

    public void addedge(Node u,Node v,Double w) {
	neighbors.find(u).insert(v,new Edge(u,v,w.doubleValue()));
	m++;
    }

    public void addedge(Node u,Node v) {
	addedge(u,v,1.0);
    }

    public void adddoubleedge(Node u,Node v) {
	addedge(u,v);
	addedge(v,u);
    }

    public void adddoubleedge(Node u,Node v,Double w) {
	addedge(u,v,w);
	addedge(v,u,w);
    }

    public SimpleIterator<Node> nodeiterator() {
	return nodes.iterator();
    }

    public boolean isadjacent(Node u,Node v) {
	return neighbors.find(u).iselement(v);
    }

    /**
     * Visits every edge with an outer iterator over adjacency lists and an inner one over the
     * current list; a null nt means none are left.
     */
    public class EdgeIterator implements Iterator<Edge,Integer> {
	Iterator<Node,Edge> nt;
	Iterator<Node,List<Node,Edge>> lt;

	/**
	 * Empty lists are skipped here so more() is right at once; a graph with no edges leaves nt
	 * null.
	 */
	public EdgeIterator() {
	    lt = neighbors.iterator();
	    while (lt.more()&&lt.data().isempty()) lt.step();
	    if (lt.more()) nt = lt.data().iterator();
	}
	
	public boolean more() {
	    return (nt!=null&&nt.more());
	}

	/**
	 * Call only while more() is true; when the current list runs out, it moves to the next
	 * non-empty one or sets nt null.
	 */
	public void step() {
	    nt.step();
	    if (!nt.more()) {
		lt.step();
		while (lt.more()&&lt.data().isempty()) lt.step();
		nt = (lt.more()) ? lt.data().iterator() : null;
	    }
	}

	public Edge key() {
	    return nt.data();
	}

	public Integer data() {
	    return 0;
	}

    }

    public EdgeIterator edgeiterator() {
	return new EdgeIterator();
    }

    public void print() {

	System.out.println("Nodes:");
	SimpleIterator<Node> it = nodeiterator(); 
	while (it.more()) {
	    System.out.print("" + it.key().name() + "("+it.key().weight+") ");
	    it.step();
	}
	System.out.println();
	System.out.println("Edges:");
	it = nodeiterator();
	while (it.more()) {
	    if (neighbors.iselement(it.key())) {
		System.out.print("" + it.key().name()+":");
		Iterator<Node,Edge> et = neighbors.find(it.key()).iterator();
		while (et.more()) {
		    System.out.print(" "  +et.key().name());
		    et.step();
		}
		System.out.println("");
	    }
	    it.step();
	}

    }

    /**
     * Relaxes every edge once per node, then returns false if any edge can still be relaxed, which
     * signals a negative cycle reachable from s. Example: s->a of 2, a->b of -5 and b->a of 1 form
     * a cycle of weight -4, so the result is false.
     */
    public boolean bellman_ford(Node s,Map<Node,Node> pred) {
	SimpleIterator<Node> it = nodeiterator();
	while (it.more()) {
	    it.key().weight = 1e10;
	    it.step();
	}
	s.weight = 0;

    it = nodeiterator();
    while (it.more()) {
        Node n = it.key();
        double w = n.weight;
        informListener(EventCreator.labelNode(n, w == 1e10 ? "inf" : w+""));
        it.step();
    }
	
	it = nodeiterator();
	while (it.more()) {
	    EdgeIterator et = edgeiterator();
	    while (et.more()) {
		Edge e = et.key();
		// With negative edges, skipping sources still at 1e10 matters: 1e10 plus -5 would
		// otherwise look like a finite distance to an unreached node.
		if (e.t.weight>e.s.weight+e.weight&&e.s.weight!=1e10) {
            // highlight edge being relaxed
            // remove highlight of previous predecessor to node
            Node n = e.t;
            // The edge from the old predecessor is greyed, so only the current best edge into n
            // stays red.
            Node previousPredecessor = pred.find(n);
            if (previousPredecessor != null) {
                Edge previousEdge = neighbors.find(previousPredecessor).find(n);
                informListener(EventCreator.highlight(previousEdge, Color.LIGHT_GRAY));
            }

            informListener(EventCreator.highlight(e, Color.RED));
		    e.t.weight = e.s.weight+e.weight;
		    pred.insert(e.t,e.s);
            // informListener returns true only when some listener exists, so the extra highlights
            // and the pause happen only then.
            if (informListener(EventCreator.labelNode(e.t, e.t.weight + ""))) {
                informListener(EventCreator.highlight(e.s, Color.GREEN));
                informListener(EventCreator.highlight(e.t, Color.RED));
                sleep(1000);
                informListener(EventCreator.highlight(e.s, Color.WHITE));
                informListener(EventCreator.highlight(e.t, Color.WHITE));
            }
		}
		et.step();
	    }
	    it.step();
	}

	EdgeIterator et = edgeiterator();
	while (et.more()) {
	    Edge e = et.key();
	    if (e.t.weight>e.s.weight+e.weight&&e.s.weight!=1e10) return false;
	    et.step();
	}

	return true;
    }
    
    /**
     * All nodes enter the heap at once; each extracted node relaxes its out-edges, and pred
     * records the predecessor of each improved node. As with any Dijkstra, weights are shortest
     * distances only for non-negative edge weights.
     */
    public void dijkstra(Node s,Map<Node,Node> pred) {
    SimpleIterator<Node> it = nodeiterator();
    while (it.more()) {
        it.key().weight = 1e10;
        it.step();
    }
    s.weight = 0;
    
    it = nodeiterator();
    while (it.more()) {
        Node n = it.key();
        double w = n.weight;
        informListener(EventCreator.labelNode(n, w == 1e10 ? "inf" : w+""));
        it.step();
    }

	Heap<Node> H = new Heap<Node>();
	it = nodeiterator();
	while (it.more()) {
	    H.insert(it.key());
	    it.step();
	}

	while (!H.isempty()) {
	    Node v = H.extract_min();
        if (informListener(EventCreator.highlight(v, Color.RED))) {
            sleep(1000);
        }
	    Iterator<Node,Edge> inc = neighbors.find(v).iterator();
	    while (inc.more()) {
		if (inc.key().weight>v.weight+inc.data().weight&&v.weight!=1e10) {
            // highlight current predecessor and remove previous
            Node previousPredecessor = pred.find(inc.key());
            if (previousPredecessor != null) {
                Edge previousEdge = neighbors.find(previousPredecessor).find(inc.key());
                informListener(EventCreator.highlight(previousEdge, Color.LIGHT_GRAY));
            }

            informListener(EventCreator.highlight(inc.data(), Color.RED));
		    pred.insert(inc.key(),v);
		    inc.key().weight = v.weight+inc.data().weight;
            if (informListener(EventCreator.labelNode(inc.key(), inc.key().weight + ""))) {
                sleep(1000);
            }
		    // The heap is told only after the weight has been lowered, so this order must stay.
		    H.decrease_key(inc.key());
		}

		inc.step();
	    }
        if (informListener(EventCreator.highlight(v, Color.GREEN))) {
            sleep(1000);
        }
	}
    }


    /**
     * c holds 0 for unvisited, 1 while the node is on the stack and 2 when it is done; d and f get
     * times from the shared counter t, whose new value is returned. Example: an edgeless node
     * entered with t 0 gets d 1 and f 2, and 2 is returned.
     */
    public int DFS(Node u,int t,Map<Node,Integer> c,Map<Node,Integer> d,Map<Node,Integer> f,Map<Node,Node> p) {
	t++;
	d.insert(u,t);
	c.insert(u,1);

    int entryt = t;
    informListener(EventCreator.labelNode(u, entryt + " / ?"));
    if (informListener(EventCreator.highlight(u, Color.LIGHT_GRAY))) {
        sleep(1000);
    }
	
	Iterator<Node,Edge> adj = neighbors.find(u).iterator(); 
	while (adj.more()) {
	    // Every neighbour needs a color entry, so callers must first set all nodes to 0.
	    if (c.find(adj.key()).equals(0)) {
            informListener(EventCreator.highlight(adj.data(), Color.RED));
		p.insert(adj.key(),u);
		t=DFS(adj.key(),t,c,d,f,p);
	    }
        else {
            informListener(EventCreator.highlight(adj.data(), Color.BLUE));
        }
	    adj.step();
	}
	t++;
	f.insert(u,t);
	c.insert(u,2);

    informListener(EventCreator.labelNode(u, entryt + " / " + t));
    if (informListener(EventCreator.highlight(u, Color.RED))) {
        sleep(1000);
    }
	return t;
    }

    /**
     * Starts a visit from each node still at color 0, in node-iterator order, so times run from 1
     * to twice the node count.
     */
    public void DFS(Map<Node,Integer> d,Map<Node,Integer> f,Map<Node,Node> p) {
	Map<Node,Integer> color = new Hashtable<Node,Integer>();
	SimpleIterator<Node> it = nodeiterator();
	while (it.more()) {
	    color.insert(it.key(),0);
	    it.step();
	}

    it = nodeiterator();
    while (it.more()) {
        informListener(EventCreator.labelNode(it.key(), "? / ?"));
        it.step();
    }

	int t = 0;
	it = nodeiterator();
	while (it.more()) {
	    if (color.find(it.key()).equals(0)) {
		    t = DFS(it.key(),t,color,d,f,p);
	    }
	    it.step();
	}
    }

    /**
     * Builds the reverse graph: it shares the node set and the listeners, and files each edge u->v
     * under v with key u, reusing the same Edge object.
     */
    private Graph (Graph original) {
	nodes = original.nodes;
	neighbors = new Hashtable<Node,List<Node,Edge>>();
	SimpleIterator<Node> i = original.nodes.iterator();
	while (i.more()) {
	    neighbors.insert(i.key(),new List<Node,Edge>());
	    i.step();
	}
    listener = original.listener;
	n = original.n;
	m = original.m;
	Iterator<Node,List<Node,Edge>> i1 = original.neighbors.iterator();
	while (i1.more()) {
	    Iterator<Node,Edge> j = i1.data().iterator();
	    while (j.more()) {
		neighbors.find(j.key()).insert(i1.key(),j.data());
		j.step();
	    }
	    i1.step();
	}
    }

    /**
     * Finds strongly connected components in two passes. A DFS on the reversed graph gives finish
     * times, then a DFS here starts from nodes in falling finish time, and each of its trees is
     * one component, shown only through events.
     */
    public void SCC() {
	Map<Node,Integer> d = new Hashtable<Node,Integer>();
	Map<Node,Integer> f = new Hashtable<Node,Integer>();
	Map<Node,Node> p = new Hashtable<Node,Node>();
	new Graph(this).DFS(d,f,p);
    sleep(1000);

    Map<Integer,Node> startMap = new AVLtree<Integer,Node>();
	Iterator<Node,Integer> i = f.iterator();
	while (i.more()) {
	    // Negated keys turn ascending order into falling finish time: finishes 5 and 8 become -5
	    // and -8, so the node finished at 8 comes first.
	    startMap.insert(-i.data(),i.key());
        informListener(EventCreator.labelNode(i.key(), i.data()+""));
        informListener(EventCreator.highlight(i.key(), Color.WHITE));
	    i.step();
	}

    // color edges black
    EdgeIterator i1 = edgeiterator();
    while (i1.more()) {
        informListener(EventCreator.highlight(i1.key(), Color.BLACK));
        i1.step();
    }
    sleep(1000);

	Map<Node,Integer> color;
	d = new Hashtable<Node,Integer>();
	f = new Hashtable<Node,Integer>();
	p = new Hashtable<Node,Node>();
	color = new Hashtable<Node,Integer>();
	SimpleIterator<Node> it = nodeiterator();
	while (it.more()) {
	    color.insert(it.key(),0);
	    it.step();
	}

	int t = 0;
	Iterator<Integer,Node> i2 = startMap.iterator();
	while (i2.more()) {
	    if (color.find(i2.data()).equals(0)) {
		    t = DFS(i2.data(),t,color,d,f,p);
	    }
	    i2.step();
	}
    }

    /**
     * Breadth-first search: weight becomes the hop count from s, p holds parents, and unreached
     * nodes keep 1e10.
     */
    public void BFS(Node s,Map<Node,Node> p) {
	Map<Node,Integer> color = new Hashtable<Node,Integer>();
	Queue<Node> q = new Queue<Node>();
	SimpleIterator<Node> it = nodeiterator();
	while (it.more()) {
	    it.key().weight = 1e10;
	    color.insert(it.key(),0);
	    it.step();
	}
	s.weight = 0;
	q.enqueue(s);
	color.insert(s,1);
	while (!q.isempty()) {
	    Node v = q.dequeue();
	    Iterator<Node,Edge> adj = neighbors.find(v).iterator();
	    while (adj.more()) {
		Node u = adj.key();
		if (color.find(u)==0) {
		    color.insert(u,1);
		    u.weight = v.weight+1;
		    p.insert(u,v);
		    q.enqueue(u);
		}
		adj.step();
	    }
	    color.insert(v,2);
	}
    }


    /**
     * One counter gives d on discovery and f when a node's list is done: for s with neighbours a
     * and b, d(s) 1, d(a) 2, d(b) 3, f(s) 4.
     */
    protected void BFS(Node s,Map<Node,Node> p,Map<Node,Integer> d,Map<Node,Integer> f) {
	int time = 1;
	Map<Node,Integer> color = new Hashtable<Node,Integer>();
	Queue<Node> q = new Queue<Node>();
	SimpleIterator<Node> it = nodeiterator();
	while (it.more()) {
	    it.key().weight = 1e10;
	    color.insert(it.key(),0);
	    it.step();
	}
	s.weight = 0;
	q.enqueue(s);
	color.insert(s,1);
	d.insert(s,time++);
	while (!q.isempty()) {
	    Node v = q.dequeue();
	    Iterator<Node,Edge> adj = neighbors.find(v).iterator();
	    while (adj.more()) {
		Node u = adj.key();
		if (color.find(u)==0) {
		    color.insert(u,1);
		    d.insert(u,time++);
		    u.weight = v.weight+1;
		    p.insert(u,v);
		    q.enqueue(u);
		}
		adj.step();
	    }
	    color.insert(v,2);
	    f.insert(v,time++);
	}
    }


    /**
     * Minimum spanning tree from the first node, which must exist; weight holds the cheapest known
     * edge into the tree. Only out-edges are read, so undirected input needs both directions.
     */
    public void prim(Map<Node,Node> p) {
	SimpleIterator<Node> it = nodeiterator();
	while (it.more()) {
	    it.key().weight = 1e10;
	    it.step();
	}
	(it = nodeiterator()).key().weight = 0;
	Heap<Node> H = new Heap<Node>();
	it = nodeiterator();
	while (it.more()) {
	    H.insert(it.key());
	    it.step();
	}
	
	while (!H.isempty()) {
	    Node u = H.extract_min();
	    Iterator<Node,Edge> et = neighbors.find(u).iterator();
	    while (et.more()) {
		Node v = et.key();
		Edge e = et.data();
		if ((H.iselement(v)&&e.weight < v.weight)) {
		    p.insert(v,u);
		    v.weight = e.weight;
		    H.decrease_key(v);
		}
		et.step();
	    }
	}
    }

    /**
     * Same as prim, but it returns after steps updates, leaving p partly built; with steps 0, p
     * stays empty.
     */
    protected void prim(Map<Node,Node> p,int steps) {
	int time = 0;
	SimpleIterator<Node> it = nodeiterator();
	while (it.more()) {
	    it.key().weight = 1e10;
	    it.step();
	}
	(it = nodeiterator()).key().weight = 0;
	Heap<Node> H = new Heap<Node>();
	it = nodeiterator();
	while (it.more()) {
	    H.insert(it.key());
	    it.step();
	}
	
	while (!H.isempty()) {
	    Node u = H.extract_min();
	    Iterator<Node,Edge> et = neighbors.find(u).iterator();
	    while (et.more()) {
		Node v = et.key();
		Edge e = et.data();
		if (H.iselement(v)&&e.weight < v.weight) {
		    if (++time>steps) return;
		    p.insert(v,u);
		    v.weight = e.weight;
		    H.decrease_key(v);
		}
		et.step();
	    }
	}
    }

    Array<GraphVisualizer2> listener = new Array<GraphVisualizer2>();
    public void addListener(GraphVisualizer2 listener) {
    this.listener.set(this.listener.size(), listener);
    }

    void addedge(Edge e) {
	neighbors.find(e.s).insert(e.t,e);
	m++;
    }

    private boolean informListener(GraphEvent e) {
		SimpleIterator<GraphVisualizer2> i = listener.iterator();
		boolean res = false;
		while (i.more()) {
			res = true;
			GraphVisualizer2 gv = i.key();
			gv.graphEvent(e);
			i.step();
		}
		return res; // returns true if someone was listening
    }
    
    private static void sleep(int ms) {
	try {
	    Thread.sleep(ms);
	}
	catch (InterruptedException ie) {
	}
    }
}

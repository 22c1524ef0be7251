import java.awt.Color;

/**
 * Echtzeit-Visualisierung eines Suchbaums. Ein SearchTreeVisualizer wird wie
 * alle anderen Visualisierer mit einem Visualisierungsdienst verbunden. Der
 * zu visualisierende Suchbaum wird beim Erzeugen als Attribut "watchedTree"
 * gesetzt. Die Suchbäume, die unterstützt werden sind Binärer Suchbaum und
 * Treap. Der Visualisierer meldet sich beim Suchbaum als Listener an und
 * empfängt danach dessen Ereignisse. Das Ereignis NewTreeNode zeigt lediglich
 * auf der Oberfläche einen roten Knoten. Dieser wird nach Ende einer
 * Rotations/Löschung/Einfügung an eine korrekte Position gesetzt, so dass der
 * aktuelle Suchbaum mit harten Kanten gezeigt werden kann.
 */
public class SearchTreeVisualizer<K extends Comparable<K>,D> implements EventListener{
	
	private Map<Searchtreenode,Node> nodes;
	private final GeoGraph graph=new GeoGraph();

	private final Searchtree<K,D> tree;
	/**
	 * Searchtreenode reports all its events through this static field, so they reach only the tree
	 * of the most recently built visualizer. The initial empty tree keeps those calls from failing
	 * on null before any visualizer exists.
	 */
	public static Searchtree<?,?> watchedTree = new Searchtree();
	
	private final VisualizationManager vis;
	// parameter for visualisation 
	private static final int StartH=20;
	private static final int Hdiff=40;
	private static final int StartX=500;
	private static final int Xdiff=250;
	

	/**
	 * Erzeugt einen Unteranzeiger unter dem VisualizationManager vis mit
	 * einer TreeRepresentation des Suchbaums t. Es wird ausschließlich zur
	 * visualisierung direkt benötigte GraphObjekte gespeichert
	 * 
	 * @param t
	 * @param vis
	 */
	public SearchTreeVisualizer(Searchtree<K,D> t, VisualizationManager vis) {
		// Maps each tree node to its graph node. The find calls below assume the entry is already
		// present.
		nodes=new Hashtable();
		tree=t;
		watchedTree = t;
		this.vis=vis;
		vis.newGraph(graph);
		if(t.root!=null)	
			addNode(t.root, StartH,StartX,Xdiff);
		// Registered only after the existing tree has been drawn.
		t.addListener(this);
	}


	
	/**
	 * löscht einen Knoten von der Visualisierung
	 * @param n
	 */
	private void deleteNode(Searchtreenode<K,D> n) {
		nodes.delete(n);
	}


	/**
	 * Fügt einen Knoten mit der Höhe h und der x-position x Hinzu
	 * @param n
	 */
	private void addNode(Searchtreenode<K,D> n, int h, int x, int diff) {
		// A node that is already drawn is skipped, so a second call for the same node adds
		// nothing.
		if(nodes.iselement(n))return;
		Node gn=graph.addnode();
		gn.name=getLabel(n);
		graph.setpoint(gn,new Point(x,h));
		if(n.left!=null){
			// Each level moves down by Hdiff and halves the horizontal offset. With the defaults
			// the root is at (500,20), its children at x=250 and x=750 with h=60, and its
			// grandchildren 125 further out.
			addNode(n.left, h+Hdiff, x-(diff), diff/2);
			Edge edge = new Edge(gn,nodes.find(n.left));
			vis.stateChanged(EventCreator.newEdge(edge));
		}
		if(n.right!=null){
			addNode(n.right, h+Hdiff, x+(diff), diff/2);
			Edge edge = new Edge(gn,nodes.find(n.right));
			vis.stateChanged(EventCreator.newEdge(edge));
		}
		// The node enters the map only after its children are drawn. The edges above look the
		// children up, so they must be mapped first.
		nodes.insert(n,gn);
		vis.stateChanged(EventCreator.newNode(gn));
	
	}

	/**
	 * Updatet die Positionen aller Knoten
	 * 
	 */
	private void layout(){
		// Uses the same geometry as addNode. Every node reachable from the root must already have
		// a graph node.
		layout(tree.root,StartH,StartX,Xdiff);
		vis.stateChanged(EventCreator.move());
	}
	
	/**
	 * updatet die Knotenpositionen rekursiv
	 * @param n
	 * @param h
	 * @param x
	 */
	private void layout(Searchtreenode<K,D> n, int h, int x, int diff) {
		if(n==null)return;
		Node gn = nodes.find(n);
		graph.setpoint(gn,new Point(x,h));
		layout(n.left, h+Hdiff, x-(diff), diff/2);
		layout(n.right, h+Hdiff, x+(diff), diff/2);
	}
	
	
	/**
	 * updatet die Kanten in der Visualisierung. Alle Kanten werden entfernt
	 * und anhand der vorhandenen Kanten im Baum neu geschickt.
	 */
	private void updateEdges() {
		// The event carries null instead of one edge. The method comment says this removes all
		// edges, and the current tree edges are then sent again.
		vis.stateChanged(EventCreator.deleteEdge(null));
		addVisEdges(tree.root);
	}
	
	private void addVisEdges(Searchtreenode<K,D> n) {
		if(n==null)return;

		if(n.left!=null){
			vis.stateChanged(EventCreator.newEdge(new Edge(nodes.find(n),nodes.find(n.left))));
			addVisEdges(n.left);
		}
		
		if(n.right!=null){
			vis.stateChanged(EventCreator.newEdge(new Edge(nodes.find(n),nodes.find(n.right))));
			addVisEdges(n.right);
		}
	}

	/**
	 * setzt das Label entsprechend dem Typ des beobachteten Suchbaums
	 * @param n
	 * @return
	 */
	private String getLabel(Searchtreenode<?,?> n) {
		// The key must be non-null.
		String label = n.key.toString();
		if(n instanceof Treapnode){
			// A treap node is labelled "key / weight".
			label += " / " +((Treapnode)n).weight;
		}
		return label;
	}

	
	/**
	 * Empfängt die Ereignisse des Baums. 
	 */
	@Override
	public void stateChanged (GraphEvent e) {
		switch(e.getType()){
			case NewTreeNode:{
				Searchtreenode<K,D> n=((TreeNodeEvent)e).n;
				// A new node is drawn at the fixed spot x=200, h=400, away from the tree, and
				// stays red until NewTreeNodeAtPlace moves it into the layout.
				addNode(n, 400, 200, 100);
				vis.stateChanged(EventCreator.highlight(nodes.find(n), Color.RED));
				break;
			}
			case NewTreeNodeAtPlace:{
				Searchtreenode<K,D> n=((TreeNodeEvent)e).n;
				updateEdges();
				layout();
				vis.stateChanged(EventCreator.move());
				// Every pause blocks the thread that delivered the event, so the tree operation
				// waits until the animation step ends.
				sleep(800);
				vis.stateChanged(EventCreator.unhighlight(nodes.find(n)));
				break;
			}
			case DeleteTreeNode:{
				Searchtreenode<K,D> n=((TreeNodeEvent)e).n;
				// The graph node must be looked up before deleteNode drops the map entry.
				vis.stateChanged(EventCreator.highlight(nodes.find(n), Color.RED));
				sleep(500);
				vis.stateChanged(EventCreator.deleteNode(nodes.find(n)));
				deleteNode(n);
				// Edges and layout are rebuilt only from nodes reachable from the root, so the
				// removed node no longer appears.
				updateEdges();
				layout();
				vis.stateChanged(EventCreator.move());
				break;
			}
			case TreeRotation:{
				TreeRotationEvent re = (TreeRotationEvent)e;
				Searchtreenode<?,?> n1 = re.n1;
				Searchtreenode<?,?> n2 = re.n2;
				// Red marks n1, the node rotated down, and yellow marks n2, the node moved up,
				// matching rotate(this, a) in Searchtreenode.
				vis.stateChanged(EventCreator.highlight(nodes.find(n1),Color.RED));
				vis.stateChanged(EventCreator.highlight(nodes.find(n2),Color.YELLOW));
				sleep(200);
				updateEdges();
				sleep(200);
				layout();
				vis.stateChanged(EventCreator.move());
				sleep(1000);
				vis.stateChanged(EventCreator.unhighlight(nodes.find(n1)));
				vis.stateChanged(EventCreator.unhighlight(nodes.find(n2)));
				break;
			}
			case UpdateTreeNodeLabel:{
				Searchtreenode<K,D> n = ((TreeNodeEvent)e).n;
				Node ndest =  nodes.find(n);
				ndest.name = getLabel(n);
				vis.stateChanged(EventCreator.updateData(ndest));
				break;
			}
			case TreeNodeCopy:{
				CopyEvent<K,D> ce = ((CopyEvent<K,D>)e);
				Searchtreenode<K,D> src = ce.src;
				Searchtreenode<K,D> dest = ce.dest;
				vis.stateChanged(EventCreator.highlight(nodes.find(src), Color.YELLOW));
				vis.stateChanged(EventCreator.highlight(nodes.find(dest), Color.RED));
				sleep(400);
				Node ndest =  nodes.find(dest);
				// The label is recomputed from the copied key, and for a treap from the weight as
				// well.
				ndest.name = getLabel(dest);
				vis.stateChanged(EventCreator.updateData(nodes.find(dest)));
				sleep(400);
				vis.stateChanged(EventCreator.unhighlight(nodes.find(src)));
				vis.stateChanged(EventCreator.unhighlight(nodes.find(dest)));
				break;
			}
			case TreeEdgeChange:{
				updateEdges();
				break;
			}
			default:{
				// Event types not handled here are passed to the manager unchanged.
				vis.stateChanged(e);
			}
		
		}
	}
	

	/**
	 * An interrupt only ends the pause early. Thread.sleep clears the interrupt flag when it
	 * throws, and the flag is not restored here.
	 */
	public static void sleep (int ms) {
		try {
			Thread.sleep (ms);
		} catch (InterruptedException e) {

		}
	}
}

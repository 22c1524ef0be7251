/*
 * Builds a Swing window where the user picks a data structure with a row of radio buttons (search
 * trees, skiplist, treap, array, plain or weighted graph) and then drives it with buttons. Every
 * button registers this object as listener, and actionPerformed only queues the event. A daemon
 * EventPerformer thread takes the events in order and looks up each source in buttons to get an
 * action and an optional number. It then runs that action on whichever map, array or graph is
 * current. A source missing from buttons is a type radio button, and it calls newType, which
 * replaces the structure, the canvas and the visible button panel; graph actions first copy the
 * drawn VisualGraph through GraphVisualizer2.visualize.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import salvo.jesus.graph.DirectedGraph;
import salvo.jesus.graph.DirectedGraphImpl;
import salvo.jesus.graph.WeightedGraph;
import salvo.jesus.graph.WeightedGraphImpl;
import salvo.jesus.graph.visual.ChangeStateEvent;
import salvo.jesus.graph.visual.GraphScrollPane;
import salvo.jesus.graph.visual.VisualGraph;
import salvo.jesus.graph.visual.VisualVertex;

public class GraphVisualizer implements ActionListener {



	/**
	 * Each button is stored in buttons with one of these values plus an optional Integer argument,
	 * and EventPerformer.run switches on it.
	 */
	static enum ActionType {
		ArrayInsert, Insert, Find, Delete, Quicksort, Heapsort, Permute,
		ClearArray, TypeSwitch, MapRandom, ArrayRandom, DeleteRoot,
		FindRandom, DFS, BFS, SCC, SelectStart, Dijkstra, BellmanFord, EdgeWeight
	}
	/**
	 * The order of values() fixes the left-to-right order of the type radio buttons; toString
	 * supplies their labels, and only WeightedGraph gets a spaced label.
	 */
	private enum MapType {
		AVLTree, SearchTree, SplayTree, Skiplist, Treap, Array, Graph, WeightedGraph;
		public String toString() {
			if (this == WeightedGraph) {
				return "Weighted Graph";
			}
			return name();
		}
	}


	/**
	 * Resets the previous start vertex's fill to white and repaints, so an earlier choice does not
	 * stay coloured; this method does not colour the new node, and passing null just clears the
	 * selection.
	 */
	public void setStartNode(VisualVertex node) {
		if (startNode != null) {
			startNode.setFillcolor( Color.WHITE);
			internalGraphPanel.repaint();
		}
		startNode = node;
	}
	/**
	 * Builds one row of to+2 grid cells: the label, buttons 1..to each mapped to (type, i), then
	 * either a button mapped to (lastAction, null) or an empty label that fills the last cell;
	 * with to = 15 the row has 17 cells, the last being "Random".
	 */
	private JComponent addButtons(String label, ActionType type, int to, String last, ActionType lastAction) {
		JComponent res = new JPanel(new BorderLayout());
		JComponent comp = new JPanel(new GridLayout(1,to+2));
		comp.add(new JLabel(label));
		for (int i = 1; i<= to; i++) {
			JButton but = new JButton(i+"");
			buttons.insert(but, new Pair<ActionType,Integer>(type,i));
			but.addActionListener(this);
			comp.add(but);
		}
		if (last != null) {
			JButton but = new JButton(last);
			buttons.insert(but,new Pair<ActionType,Integer>(lastAction, null));
			but.addActionListener(this);
			comp.add(but);
		}
		else {
			comp.add(new JLabel(""));
		}
		res.add(comp,BorderLayout.CENTER);
		return res;		
	}
	/**
	 * Hides all five button panels and clears the canvas, then creates a fresh empty structure, so
	 * previous contents are dropped; it is called from the constructor and from the EventPerformer
	 * thread (type change and Clear).
	 */
	public void newType(MapType type) {
		mapInsDelPanel.setVisible(false);
		arrayPanel.setVisible(false);
		mapInsDelFindPanel.setVisible(false);
		graphPanel.setVisible(false);
		wgraphPanel.setVisible(false);
		canvasPanel.removeAll();

		// Each graph type gets a new VisualGraph, scroll pane and NodeEdgeState, and that state is
		// installed as the pane's interaction mode; the plain and weighted branches differ only in
		// the underlying graph class.
		if (type == MapType.Graph) {
			DirectedGraph g = new DirectedGraphImpl();
			vg = new VisualGraph(g);
			internalGraphPanel = new GraphScrollPane(vg);
			graphState = new NodeEdgeState(internalGraphPanel.getPanel());
			internalGraphPanel.processChangeStateEvent(new ChangeStateEvent(this, graphState));
			canvasPanel.add(  internalGraphPanel, BorderLayout.CENTER);
		} else if (type == MapType.WeightedGraph) {
			WeightedGraph g = new WeightedGraphImpl();
			vg = new VisualGraph(g);
			internalGraphPanel = new GraphScrollPane(vg);
			graphState = new NodeEdgeState(internalGraphPanel.getPanel());
			internalGraphPanel.processChangeStateEvent(new ChangeStateEvent(this, graphState));
			canvasPanel.add( internalGraphPanel, BorderLayout.CENTER);

		}
		else {
			// Every non-graph type shares the single vis.canvas, which its newly built visualizer
			// draws on.
			canvasPanel.add( vis.canvas, BorderLayout.CENTER);
		} 
		// Revalidates so the layout picks up the child that was just swapped into canvasPanel.
		canvasPanel.validate();
		Searchtree<Integer,Integer> tree;
		// Skiplist and SplayTree show the three-row panel that includes Find; AVLTree, SearchTree
		// and Treap show only Insert and Delete; the visualizer objects are created without
		// keeping a reference here.
		switch (type) {
		case Array:
			array = new OArray<Integer>();
			new ArrayVisualizer<Integer>(array,vis);
			arrayPanel.setVisible(true);
			break;
		case Skiplist:
			Skiplist<Integer,Integer> skiplist = new Skiplist<Integer, Integer>(); 
			new SkiplistVisualizer<Integer>(skiplist, vis);
			map = skiplist;
			mapInsDelFindPanel.setVisible(true);
			break;
		case SplayTree:
			tree = new Splaytree<Integer, Integer>();
			map = tree;
			new SearchTreeVisualizer<Integer, Integer>(tree,vis);
			mapInsDelFindPanel.setVisible(true);
			break;
		case AVLTree:
			tree = new AVLtree<Integer, Integer>();
			map = tree;
			new SearchTreeVisualizer<Integer,Integer>(tree,vis);
			mapInsDelPanel.setVisible(true);
			break;
		case SearchTree:
			tree = new Searchtree<Integer, Integer>();
			map = tree;
			new SearchTreeVisualizer<Integer,Integer>(tree,vis);
			mapInsDelPanel.setVisible(true);
			break;
		case Treap:
			tree = new Treap<Integer,Integer>(); map = tree; new SearchTreeVisualizer<Integer,Integer>(tree,vis);
			mapInsDelPanel.setVisible(true);
			break;
		case Graph:
			graphPanel.setVisible(true);
			break;
		case WeightedGraph:
			wgraphPanel.setVisible(true);
			break;
		}
		// Invalidating and then validating makes buttonPanel lay itself out again around the panel
		// that is now visible.
		buttonPanel.invalidate();
		buttonPanel.validate();

		
	}

	/**
	 * The constructor must create the buttons table before calling this, because every button is
	 * entered into it here; map-type rows are built twice because one Swing component can sit in
	 * only one parent panel.
	 */
	private void initButtons() {
		mapInsDelPanel = new JPanel(new GridLayout(2,1));
		arrayPanel = new JPanel(new GridLayout(2,1));
		mapInsDelFindPanel = new JPanel(new GridLayout(3,1));
		mapInsDelPanel.add(addButtons("Insert", ActionType.Insert, 15,"Random",ActionType.MapRandom));
		mapInsDelFindPanel.add(addButtons("Insert", ActionType.Insert, 15,"Random",ActionType.MapRandom));
		arrayPanel.add(addButtons("Insert", ActionType.ArrayInsert, 15,"Random", ActionType.ArrayRandom));
		mapInsDelPanel.add(addButtons("Delete", ActionType.Delete, 15, "Random", ActionType.DeleteRoot));
		mapInsDelFindPanel.add(addButtons("Delete", ActionType.Delete, 15, "Random", ActionType.DeleteRoot));
		mapInsDelFindPanel.add(addButtons("Find", ActionType.Find, 15, "Random", ActionType.FindRandom));
		// The four array operations take no number, so each is mapped with a null argument.
		JComponent comp = new JPanel(new GridLayout(1,4));
		JButton but = new JButton("Quicksort");
		buttons.insert(but,new Pair<ActionType,Integer>(ActionType.Quicksort,null));
		but.addActionListener(this);
		comp.add(but);
		but = new JButton("Heapsort");
		buttons.insert(but,new Pair<ActionType,Integer>(ActionType.Heapsort,null));
		but.addActionListener(this);
		comp.add(but);
		but = new JButton("Permute");
		buttons.insert(but,new Pair<ActionType,Integer>(ActionType.Permute,null));
		but.addActionListener(this);
		comp.add(but);
		but = new JButton("Clear");
		buttons.insert(but,new Pair<ActionType,Integer>(ActionType.ClearArray,null));
		but.addActionListener(this);
		comp.add(but);
		arrayPanel.add(comp);
		graphPanel = new JPanel(new GridLayout(2,1));
		graphPanel.add(new JLabel("Moving nodes, inserting nodes, inserting edges: left mouse button.   Deleting nodes and edges: right mouse button."));
		JPanel pan = new JPanel(new GridLayout(1,2));
		but = new JButton("DFS");
		buttons.insert(but,new Pair<ActionType,Integer>(ActionType.DFS,null));
		but.addActionListener(this);		
		pan.add(but);
		but = new JButton("SCC");
		buttons.insert(but,new Pair<ActionType,Integer>(ActionType.SCC,null));
		but.addActionListener(this);		
		pan.add(but);
		graphPanel.add(pan);
		// The weighted graph panel puts Dijkstra, Bellman Ford and Start Node on the left and a
		// group of edge-weight radio buttons on the right.
		wgraphPanel = new JPanel(new GridLayout(2,1));
		wgraphPanel.add(new JLabel("Moving nodes, inserting nodes, inserting edges: left mouse button.   Deleting nodes and edges: right mouse button."));
		pan = new JPanel(new BorderLayout());
		JPanel actionButtons = new JPanel(new GridLayout(1,3));
		but = new JButton("Dijkstra");
		buttons.insert(but, new Pair<ActionType,Integer>(ActionType.Dijkstra,null));
		but.addActionListener(this);
		actionButtons.add(but);
		but = new JButton("Bellman Ford");
		buttons.insert(but,new Pair<ActionType,Integer>(ActionType.BellmanFord,null));
		but.addActionListener(this);
		actionButtons.add(but);
		but = new JButton("Start Node");
		buttons.insert(but, new Pair<ActionType,Integer>(ActionType.SelectStart,null));
		but.addActionListener(this);
		actionButtons.add(but);
		pan.add(actionButtons, BorderLayout.WEST);
		pan.add(new JLabel("Edge weight"), BorderLayout.CENTER);
		ButtonGroup edgeWeightSelector = new ButtonGroup();
		JPanel innerPanel = new JPanel(new GridLayout(1,13));
		// Thirteen radio buttons for weights -3 through 9 match GridLayout(1,13); preselecting 5
		// sends no event, so setWeight runs only after the user clicks a weight.
		for( int i = -3; i<= 9; i++) {
			JRadioButton rbut = new JRadioButton(""+i, i==5);
			edgeWeightSelector.add(rbut);
			buttons.insert(rbut, new Pair<ActionType,Integer>(ActionType.EdgeWeight,i));
			rbut.addActionListener(this);
			innerPanel.add(rbut);
		}
		pan.add(innerPanel, BorderLayout.EAST);
		wgraphPanel.add(pan);
		// Only the initial visibility is set here; newType, called later from the constructor,
		// decides which panel is shown.
		mapInsDelPanel.setVisible(false);
		arrayPanel.setVisible(false);
		mapInsDelFindPanel.setVisible(false);
		graphPanel.setVisible(false);
		// Each panel takes its own BorderLayout region, and newType keeps at most one of them
		// visible.
		buttonPanel = new JPanel(new BorderLayout());
		buttonPanel.add(mapInsDelPanel, BorderLayout.SOUTH);
		buttonPanel.add(mapInsDelFindPanel, BorderLayout.CENTER);
		buttonPanel.add(arrayPanel, BorderLayout.NORTH);
		buttonPanel.add(graphPanel,BorderLayout.WEST);
		buttonPanel.add(wgraphPanel,BorderLayout.EAST);

	}
	

	/**
	 * Hier bauen wir uns unser skurilles Theater
	 * @param frameOrPanel
	 * @param applet
	 */
	public GraphVisualizer(Container frameOrPanel, boolean applet) {
		// The same value preselects the matching radio button and feeds the first newType call, so
		// the selection and the display agree at start.
		MapType startingType = MapType.WeightedGraph;
		eventPerformer = new EventPerformer();
		// As a daemon, the worker thread does not keep the JVM running once the window closes.
		eventPerformer.setDaemon(true);
		eventPerformer.start();
		vis = new VisualizationManager();
		buttons = new Hashtable<Object,Pair<ActionType,Integer>>();

		// The container stays hidden while it is assembled and is shown at the end.
		frameOrPanel.setVisible(false);
		frameOrPanel.setSize(1000, 800);

		JPanel mainPanel = new JPanel();
		initButtons();
		MapType[] types = MapType.values();
		JPanel choicePanel = new JPanel(new GridLayout(1,types.length));
		ButtonGroup typeSelector = new ButtonGroup();
		typeButtons = new Hashtable<Object, MapType>();
		// Type radio buttons go only into typeButtons, never into buttons, which is how run()
		// tells them apart from action buttons.
		for( MapType type : types) {
			JRadioButton but = new JRadioButton(type.toString(), type==startingType);
			typeButtons.insert(but,type);
			typeSelector.add(but);
			choicePanel.add(but);
			but.addActionListener(this);
		}
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add( choicePanel, BorderLayout.NORTH);
		mainPanel.add(buttonPanel, BorderLayout.SOUTH);				
		canvasPanel = new JPanel(new BorderLayout());
		canvasPanel.setDoubleBuffered(true);
		mainPanel.add( canvasPanel, BorderLayout.CENTER);
		// newType needs canvasPanel and buttonPanel, so it can only run after both exist.
		newType(startingType);
		// When applet is false, the container is cast to JFrame and the panel goes into its
		// content pane; any other container type would throw ClassCastException here.
		if (applet) {
			frameOrPanel.add( mainPanel,BorderLayout.CENTER);
		} else {
			((JFrame)frameOrPanel).getContentPane().add(mainPanel);
		}
		frameOrPanel.validate();
		frameOrPanel.invalidate();
		frameOrPanel.setVisible(true);
	}


	/**
	 * Runs every button action on one background thread, away from the Swing event thread, one at
	 * a time and in click order.
	 */
	private class EventPerformer extends Thread {
		private final BlockingQueue<ActionEvent> queue;
		private final Random r;
		public EventPerformer() {
			r = new Random();
			queue = new LinkedBlockingQueue<ActionEvent>();
		}
		@SuppressWarnings("unchecked")
		public void run() {		
			try {
				// The loop ends only when take() is interrupted, and the exception then ends the
				// thread.
				while (true) {
					ActionEvent e= queue.take();
					Pair<ActionType,Integer> act = buttons.find(e.getSource()); 
					if (act != null) {
						Integer i = act.b;
						ActionType type = act.a;
						switch (type) {
						case ArrayInsert:
							// Appending at index size() adds the value at the end of the array.
							array.set(array.size(), i);
							array.updateGUI();
							break;
						case Insert:
							map.insert(i,0);
							break;
						case Delete:
							map.delete(i);
							break;
						case Find:
							map.find(i);
							break;
						case Quicksort:
							array.quicksort();
							break;
						case Heapsort:
							array.heapsort();
							break;
						case Permute:
							array.permute_randomly(r);
							array.updateGUI();
							break;
						case ClearArray:
							// Clear builds a fresh empty array through newType rather than
							// removing elements one by one.
							newType(MapType.Array);
							break;
						case ArrayRandom:
							array.set(array.size(), r.nextInt(1000));
							array.updateGUI();
							break;
						case MapRandom:
							map.insert(r.nextInt(1000), 0);
							break;
						case DeleteRoot:
							// This action belongs to the Delete row's "Random" button and removes
							// the key at a random iteration position.
							deleteRandom(map);
							break;
						case FindRandom:
							map.find(r.nextInt(1000));
							break;
						case EdgeWeight:
							// i is the weight of the clicked radio button, from -3 to 9.
							graphState.setWeight(i);
							break;						
						case DFS:
							// Each run copies the drawn graph afresh; the discovery, finish and
							// parent maps start empty and are thrown away after DFS returns.
							Graph graph = GraphVisualizer2.visualize(vg, null).a;
							Map<Node,Integer> d = new Hashtable<Node,Integer>();
							Map<Node,Integer> f = new Hashtable<Node,Integer>();
							Map<Node,Node> p = new Hashtable<Node,Node>();
							graph.DFS(d, f, p);
							break;
						case SCC:
							graph = GraphVisualizer2.visualize(vg, null).a;
							graph.SCC();							
							break;
						// The algorithm runs on its own thread, so the worker can take the next
						// event while it runs; with no vertices, visualize returns a null start
						// and nothing runs.
						case Dijkstra: {
							final Pair<Graph,Node> graphAndStart = GraphVisualizer2.visualize(vg, startNode);
							final Graph graph2 = graphAndStart.a;
							final Node start = graphAndStart.b;
							if (start != null) {
								final Map<Node,Node> p2 = new Hashtable<Node,Node>();
								new Thread(new Runnable() {
									public void run() {
										graph2.dijkstra(start, p2);
									}
								}).start();
							}
							break;
						}
						case BellmanFord: {
							final Pair<Graph,Node> graphAndStart = GraphVisualizer2.visualize(vg, startNode);
							final Graph graph2 = graphAndStart.a;
							final Node start = graphAndStart.b;
							if (start != null) {
								final Map<Node,Node> p2 = new Hashtable<Node,Node>();
								new Thread(new Runnable() {
									public void run() {
										graph2.bellman_ford(start, p2);
									}
								}).start();
							}
							break;
						}
						case SelectStart:							
							// Installs a selection mode on the graph pane, passing it the current
							// node/edge state and this visualizer.
							StartSelectionState newState = new StartSelectionState(graphState, GraphVisualizer.this);
							internalGraphPanel.processChangeStateEvent(new ChangeStateEvent(this, newState));
							break;
						}

					} else {
						// Any source not found in buttons is taken to be a type radio button.
						MapType type = typeButtons.find(e.getSource());
						newType(type);
					}
				}
			} catch (InterruptedException e) {			}
		}
		/**
		 * offer on an unbounded LinkedBlockingQueue does not block, so the Swing thread returns at
		 * once.
		 */
		public void newTask(ActionEvent event) {
			queue.offer(event);
		}
	}
	
	private final EventPerformer eventPerformer;
	public void actionPerformed(ActionEvent e) {
		eventPerformer.newTask(e);
	}
	private VisualizationManager vis;
	private Map<Integer,Integer> map;
	private OArray<Integer> array;
	private VisualGraph vg;

	private Map<Object,Pair<ActionType,Integer>> buttons;
	private Map<Object,MapType> typeButtons;
	JPanel canvasPanel;
	JComponent buttonPanel, mapInsDelPanel, mapInsDelFindPanel;
	JComponent arrayPanel;
	JComponent graphPanel, wgraphPanel;
	GraphScrollPane internalGraphPanel;
	NodeEdgeState graphState;
	VisualVertex startNode;
	private final static Random RANDOM = new Random();

	/**
	 * Picks pos in [0, size), steps the iterator pos times from its first key, and deletes the key
	 * found there; with size 5 and pos 3 it deletes the fourth key in iteration order, and an
	 * empty map returns early.
	 */
	private static void deleteRandom(Map<Integer, ?> m) {
		if (m.size() <= 0) {
			return;
		}
		int pos = RANDOM.nextInt(m.size());
		SimpleIterator<Integer> it = m.simpleiterator();
		for (int i = 0; i< pos; i++) {
			it.step();
		}
		if (it.more()) {
			m.delete(it.key());			
		}
	}

	public static void main(String[] args) {
		JFrame frame = new JFrame("Visualizer");
		// EXIT_ON_CLOSE ends the process when the window closes, and the daemon worker does not
		// hold it open.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);   
		 
        new GraphVisualizer(frame,false);
	}

}

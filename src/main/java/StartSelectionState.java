/*
 * A panel state that waits for the user to click a vertex as the start node, then hands control
 * back to the state it replaced. Only mouseClicked leaves the state, and it does so on any click,
 * whether or not a vertex is under the cursor. Presses, releases and drags keep the state
 * unchanged.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import salvo.jesus.graph.visual.GraphPanel;
import salvo.jesus.graph.visual.GraphPanelNormalState;
import salvo.jesus.graph.visual.GraphPanelState;
import salvo.jesus.graph.visual.VisualGraph;
import salvo.jesus.graph.visual.VisualGraphComponent;
import salvo.jesus.graph.visual.VisualVertex;

/************************************************
 * During this state we wait until the user selects a vertex, which serves as
 * start node. When the mouse hovers over a node, the cursor changes to
 * a cross-hair
 ************************************************/

public class StartSelectionState extends GraphPanelNormalState {
	private static final long serialVersionUID = -9111543326658042398L;

	Cursor edgecursor;

	GraphPanelState oldState;
	GraphVisualizer vis;
	GraphPanel gpanel;
	/**
	 * Tracks whether the pointer is over a vertex, so the cursor is set only on entering or
	 * leaving one rather than on every move.
	 */
	boolean overNode;
	VisualGraph vg;
	salvo.jesus.graph.Graph g;

	Cursor hand = new Cursor(Cursor.HAND_CURSOR);
	Cursor cross = new Cursor(Cursor.CROSSHAIR_CURSOR);

	public StartSelectionState(
		NodeEdgeState oldState, GraphVisualizer vis) {
		super(oldState.gpanel);
		this.oldState = oldState;
		this.vis = vis;
		gpanel = oldState.gpanel;
		vg = gpanel.getVisualGraph();
		g = vg.getGraph();
		
		gpanel.setCursor(hand);
		overNode = false;
	}

	@Override
	public GraphPanelState mousePressed(MouseEvent e) {
		return this;

	}

	@Override
	public GraphPanelState mouseClicked(MouseEvent e) {
		VisualVertex start = vg.getNode(e.getX(), e.getY());
		// A hit records the vertex as start node and fills it blue. A miss still resets the cursor
		// and returns to oldState.
		if (start != null) {
			vis.setStartNode(start);
			start.setFillcolor(Color.BLUE);
			gpanel.repaint();
		}
		gpanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		informTargetVisualGraphComponentOfMouseEvent(e);
		return oldState;
	}

	@Override
	public GraphPanelState mouseReleased(MouseEvent e) {
		return this;
	}

	@Override
	public GraphPanelState mouseDragged(MouseEvent e) {
		return this;
	}

	@Override
	public GraphPanelState mouseMoved(MouseEvent e) {
		VisualGraphComponent vVertex = gpanel.getVisualGraph().getNode(
				e.getX(), e.getY());

		if (vVertex != null) {
			if (!overNode) {
				gpanel.setCursor(cross);
				overNode = true;
			}
		} else {
			if (overNode) {
				gpanel.setCursor(hand);
				overNode = false;
			}
		}

		informTargetVisualGraphComponentOfMouseEvent(e);
		return this;
	}

	@Override
	public void paint(Graphics2D g2d) {
		gpanel.getVisualGraph().paint(g2d);
	}
}

// Small stand-in for the graph-editing library salvo.jesus.graph.visual, written from this project's calls.
package salvo.jesus.graph.visual;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

/**
 * Ignores the mouse and draws the panel's graph.
 */
public class GraphPanelNormalState extends GraphPanelState {
	private final GraphPanel panel;

	public GraphPanelNormalState(GraphPanel panel) {
		this.panel = panel;
	}
	public GraphPanelState mousePressed(MouseEvent e) {
		return this;
	}
	public GraphPanelState mouseClicked(MouseEvent e) {
		return this;
	}
	public GraphPanelState mouseReleased(MouseEvent e) {
		return this;
	}
	public GraphPanelState mouseDragged(MouseEvent e) {
		return this;
	}
	public GraphPanelState mouseMoved(MouseEvent e) {
		return this;
	}
	public void paint(Graphics2D g2d) {
		panel.getVisualGraph().paint(g2d);
	}
	/**
	 * Vertices and edges here take no mouse events of their own.
	 */
	protected void informTargetVisualGraphComponentOfMouseEvent(MouseEvent e) {
	}
}

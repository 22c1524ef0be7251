// Small stand-in for the graph-editing library salvo.jesus.graph.visual, written from this project's calls.
package salvo.jesus.graph.visual;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

/**
 * What a GraphPanel does with the mouse; each method returns the state that takes the next event.
 */
public abstract class GraphPanelState {
	public abstract GraphPanelState mousePressed(MouseEvent e);
	public abstract GraphPanelState mouseClicked(MouseEvent e);
	public abstract GraphPanelState mouseReleased(MouseEvent e);
	public abstract GraphPanelState mouseDragged(MouseEvent e);
	public abstract GraphPanelState mouseMoved(MouseEvent e);
	public abstract void paint(Graphics2D g2d);
}

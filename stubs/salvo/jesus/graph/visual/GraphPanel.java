// Small stand-in for the graph-editing library salvo.jesus.graph.visual, written from this project's calls.
package salvo.jesus.graph.visual;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * Shows a VisualGraph; its current state takes each mouse event and paints.
 */
public class GraphPanel extends JPanel {
	private final VisualGraph vg;
	private volatile GraphPanelState state;

	GraphPanel(VisualGraph vg) {
		this.vg = vg;
		vg.panel = this;
		state = new GraphPanelNormalState(this);
		setBackground(Color.WHITE);
		MouseAdapter m = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				state = state.mousePressed(e);
			}
			public void mouseClicked(MouseEvent e) {
				state = state.mouseClicked(e);
				revalidate();
			}
			public void mouseReleased(MouseEvent e) {
				state = state.mouseReleased(e);
				revalidate();
			}
			public void mouseDragged(MouseEvent e) {
				state = state.mouseDragged(e);
			}
			public void mouseMoved(MouseEvent e) {
				state = state.mouseMoved(e);
			}
		};
		addMouseListener(m);
		addMouseMotionListener(m);
	}
	public VisualGraph getVisualGraph() {
		return vg;
	}
	void setState(GraphPanelState state) {
		this.state = state;
		repaint();
	}
	/**
	 * Room for every vertex, so the scroll pane reaches all of them.
	 */
	public Dimension getPreferredSize() {
		Dimension d = new Dimension(100, 100);
		for (VisualVertex vv : vg.vertices.values()) {
			Rectangle r = vv.getBounds();
			d.width = Math.max(d.width, r.x + r.width + 20);
			d.height = Math.max(d.height, r.y + r.height + 20);
		}
		return d;
	}
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		state.paint((Graphics2D) g);
	}
}

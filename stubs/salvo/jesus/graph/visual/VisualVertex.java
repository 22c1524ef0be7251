// Small stand-in for the graph-editing library salvo.jesus.graph.visual, written from this project's calls.
package salvo.jesus.graph.visual;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import salvo.jesus.graph.Vertex;

/**
 * A vertex drawn as a filled ellipse around its label; the label is the vertex's own.
 */
public class VisualVertex extends VisualGraphComponent {
	private final Vertex vertex;
	/** Centre and size. */
	private int x, y, width, height;

	VisualVertex(Vertex vertex) {
		this.vertex = vertex;
		rescale();
	}
	public Vertex getVertex() {
		return vertex;
	}
	public void setLabel(String label) {
		vertex.setLabel(label);
	}
	public String getLabel() {
		return vertex.getLabel();
	}
	/**
	 * Fits the ellipse around the label, keeping its centre.
	 */
	public void rescale() {
		Rectangle2D r = textBounds(getLabel());
		width = Math.max(30, (int) (1.4 * r.getWidth()) + 8);
		height = Math.max(30, (int) (1.4 * r.getHeight()));
	}
	/**
	 * Centres the vertex on (x, y).
	 */
	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}
	public Rectangle getBounds() {
		return new Rectangle(x - width / 2, y - height / 2, width, height);
	}

	private Ellipse2D ellipse() {
		return new Ellipse2D.Double(x - width / 2, y - height / 2, width, height);
	}

	void paint(Graphics2D g2d) {
		Ellipse2D e = ellipse();
		g2d.setColor(fillcolor);
		g2d.fill(e);
		g2d.setColor(outlinecolor);
		g2d.draw(e);
		drawLabel(g2d, getLabel(), x, y);
	}

	boolean contains(int px, int py) {
		return ellipse().contains(px, py);
	}
}

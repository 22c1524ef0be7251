// Small stand-in for the graph-editing library salvo.jesus.graph.visual, written from this project's calls.
package salvo.jesus.graph.visual;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import salvo.jesus.graph.Edge;

/**
 * An edge drawn as a line in its outline colour from the border of vertex A to that of vertex B,
 * where an arrowhead filled in its fill colour points at B, with the edge's label beside it. The
 * line is moved 4 pixels to the right of its direction, so the edges u to v and v to u lie side
 * by side. An edge from a vertex to itself is a small loop on top of it.
 */
public class VisualEdge extends VisualGraphComponent {
	private static final int LOOP = 12;

	private final Edge edge;
	private final VisualVertex a, b;

	public VisualEdge(Edge edge, VisualGraph vg) {
		this.edge = edge;
		a = vg.getVisualVertex(edge.getVertexA());
		b = vg.getVisualVertex(edge.getVertexB());
	}
	public Edge getEdge() {
		return edge;
	}
	public VisualVertex getVisualVertexA() {
		return a;
	}
	public VisualVertex getVisualVertexB() {
		return b;
	}

	private Line2D line() {
		Rectangle ra = a.getBounds(), rb = b.getBounds();
		double dx = rb.getCenterX() - ra.getCenterX(), dy = rb.getCenterY() - ra.getCenterY();
		double len = Math.max(Math.hypot(dx, dy), 1);
		double ux = dx / len, uy = dy / len;
		double ta = border(ra, ux, uy), tb = border(rb, ux, uy);
		return new Line2D.Double(ra.getCenterX() + ta * ux - 4 * uy, ra.getCenterY() + ta * uy + 4 * ux,
				rb.getCenterX() - tb * ux - 4 * uy, rb.getCenterY() - tb * uy + 4 * ux);
	}

	/**
	 * Distance from the centre of the ellipse in r to its border in direction (ux, uy).
	 */
	private static double border(Rectangle r, double ux, double uy) {
		double rx = r.width / 2.0, ry = r.height / 2.0;
		return 1 / Math.sqrt(ux * ux / (rx * rx) + uy * uy / (ry * ry));
	}

	private Ellipse2D loop() {
		Rectangle r = a.getBounds();
		return new Ellipse2D.Double(r.getCenterX() - LOOP, r.y - 4 - LOOP, 2 * LOOP, 2 * LOOP);
	}

	void paint(Graphics2D g2d) {
		double tx, ty, ux, uy, lx, ly;
		g2d.setColor(outlinecolor);
		if (a == b) {
			Ellipse2D l = loop();
			g2d.draw(l);
			tx = l.getMaxX();
			ty = l.getCenterY() + 8;
			ux = 0;
			uy = 1;
			lx = l.getCenterX();
			ly = l.getY() - 8;
		} else {
			Line2D l = line();
			g2d.draw(l);
			tx = l.getX2();
			ty = l.getY2();
			double len = Math.max(l.getP1().distance(l.getP2()), 1);
			ux = (l.getX2() - l.getX1()) / len;
			uy = (l.getY2() - l.getY1()) / len;
			lx = (l.getX1() + l.getX2()) / 2 - 10 * uy;
			ly = (l.getY1() + l.getY2()) / 2 + 10 * ux;
		}
		Path2D arrow = new Path2D.Double();
		arrow.moveTo(tx, ty);
		arrow.lineTo(tx - 10 * ux - 4 * uy, ty - 10 * uy + 4 * ux);
		arrow.lineTo(tx - 10 * ux + 4 * uy, ty - 10 * uy - 4 * ux);
		arrow.closePath();
		g2d.setColor(fillcolor);
		g2d.fill(arrow);
		g2d.setColor(outlinecolor);
		g2d.draw(arrow);
		drawLabel(g2d, edge.getLabel(), lx, ly);
	}

	boolean contains(int x, int y) {
		if (a == b) {
			Ellipse2D l = loop();
			return Math.abs(Math.hypot(x - l.getCenterX(), y - l.getCenterY()) - LOOP) <= 5;
		}
		return line().ptSegDist(x, y) <= 5;
	}
}

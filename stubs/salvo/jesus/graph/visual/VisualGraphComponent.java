// Small stand-in for the graph-editing library salvo.jesus.graph.visual, written from this project's calls.
package salvo.jesus.graph.visual;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/**
 * Something drawn in a VisualGraph; its colours are read at every paint.
 */
public abstract class VisualGraphComponent {
	static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 12);

	Color fillcolor = Color.WHITE, outlinecolor = Color.BLACK, fontcolor = Color.BLACK;

	public void setFillcolor(Color c) {
		fillcolor = c;
	}
	public void setOutlinecolor(Color c) {
		outlinecolor = c;
	}
	public void setFontcolor(Color c) {
		fontcolor = c;
	}

	abstract void paint(Graphics2D g2d);

	abstract boolean contains(int x, int y);

	static Rectangle2D textBounds(String s) {
		return FONT.getStringBounds(s, new FontRenderContext(null, true, true));
	}

	/**
	 * Draws s in the font colour, centred on (x, y).
	 */
	void drawLabel(Graphics2D g2d, String s, double x, double y) {
		Rectangle2D r = textBounds(s);
		g2d.setColor(fontcolor);
		g2d.setFont(FONT);
		g2d.drawString(s, (float) (x - r.getCenterX()), (float) (y - r.getCenterY()));
	}
}

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * The drawn form of one node: the node, its position on the canvas and its fill colour. The label
 * is read from the node's name at every paint.
 */
class VNode {

    /**
     * Fill of a node that is not highlighted.
     */
    static final Color NodeDefaultColor = Color.WHITE;

    /**
     * Smallest radius; a longer label widens the circle.
     */
    private static final int R = 10;

    final Node n;
    Point p;
    Color c = NodeDefaultColor;

    VNode(Node n, Point p) {
        this.n = n;
        this.p = p;
    }

    /**
     * A filled circle around p with the label centred in it.
     */
    void paint(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        String label = n.name;
        int w = fm.stringWidth(label);
        int r = Math.max(R, w / 2 + 3);
        int x = (int) p.x, y = (int) p.y;
        g.setColor(c);
        g.fillOval(x - r, y - r, 2 * r, 2 * r);
        g.setColor(Color.BLACK);
        g.drawOval(x - r, y - r, 2 * r, 2 * r);
        g.drawString(label, x - w / 2, y + (fm.getAscent() - fm.getDescent()) / 2);
    }
}

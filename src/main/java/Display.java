import java.awt.Graphics;

/**
 * Graph display.
 * <p>
 * Repeated calls of method {@code rubberstep} improve the layout;
 * the display is drawn by calling method {@code paint()}.
 */
class Display {

    /**
     * Vector of x-coordinates for all nodes.
     */
    double[] x;

    /**
     * Vector of y-coordinates for all nodes.
     */
    double[] y;

    /**
     * Number of nodes.
     */
    int n;

    /**
     * radius of nodes.
     */
    int r;

    int dy;

    /**
     * width of display.
     */
    int width;

    /**
     * height of display.
     */
    int height;

    /**
     * label names.
     */
    String[] label;

    /**
     * edge source int array.
     */
    int[] edge_s;

    /**
     * edge target int array.
     */
    int[] edge_t;

    /**
     * number of edges.
     */
    int m;

    /**
     * Strength of the repulsion between nodes.
     */
    final double eps = 1450.0;

    /**
     * Constructor.
     *
     * @param w width of display
     * @param h height of display
     */
    public Display(int w, int h) {
        width = w;
        height = h;
    }

    /**
     * Update animation for one step.
     * <p>
     * Calculates the field of forces and updates the positions of vertices.
     * <p>
     * Nodes drift downwards and repel each other with a force inversely
     * proportional to the square of their distance; edges pull their target
     * towards a length of three node radii. Node 0 stays at the top center.
     *
     * @see #paint(Graphics)
     */
    public void rubberstep() {
        if (n <= 0) return;
        // Node 0 keeps its height: y[0] is saved here and restored at the end.
        double top = y[0];
        for (int i = 0; i < n; i++) {
            // A constant downward drift of 2 per step.
            y[i] += 2.0;
            for (int j = 0; j < n; j++)
                if (i != j) {
                    double d = Math.sqrt((x[i] - x[j]) * (x[i] - x[j]) +
                            (y[i] - y[j]) * (y[i] - y[j]));
                    // Dividing the offset by d^3 gives a push of eps/d^2. Example: at distance 10
                    // a node moves 14.5 pixels.
                    double dd = d * d * d;
                    x[i] += eps * (x[i] - x[j]) / dd;
                    y[i] += eps * (y[i] - y[j]) / dd;
                }
            // Clamping keeps each whole circle of radius r inside the display.
            if (x[i] < r) x[i] = r;
            if (y[i] < r) y[i] = r;
            if (x[i] > width - r) x[i] = width - r;
            if (y[i] > height - r) y[i] = height - r;
        }

        // Edges act after the repulsion and move only the target node.
        for (int i = 0; i < m; i++) {
            double xs = x[edge_s[i]];
            double ys = y[edge_s[i]];
            double xt = x[edge_t[i]];
            double yt = y[edge_t[i]];
            double d = Math.sqrt((xs - xt) * (xs - xt) + (ys - yt) * (ys - yt));
            // Target nodes are pulled toward a distance of 3r. Example: r = 10 and d = 50 move the
            // target 4 pixels toward the source.
            x[edge_t[i]] -= 0.2 * (xt - xs) / d * (d - 3 * r);
            y[edge_t[i]] -= 0.2 * (yt - ys) / d * (d - 3 * r);
        }
        y[0] = top;
        // width / 2 is integer division.
        x[0] = width / 2;
    }

    /**
     * Paint the display's data.
     * <p>
     * Draws all edges and all nodes with their labels; everything is drawn twice.
     *
     * @param g the graphics context of the visualizer.
     */
    public void paint(Graphics g) {
        for (int i = 0; i < m; i++)
            g.drawLine((int) x[edge_s[i]], (int) y[edge_s[i]],
                    (int) x[edge_t[i]], (int) y[edge_t[i]]);
        for (int i = 0; i < n; i++) {
            g.drawOval((int) x[i] - r, (int) y[i] - r, 2 * r, 2 * r);
            g.drawString(label[i], (int) x[i], (int) y[i]);
        }
        for (int i = 0; i < m; i++)
            g.drawLine((int) x[edge_s[i]], (int) y[edge_s[i]],
                    (int) x[edge_t[i]], (int) y[edge_t[i]]);
        for (int i = 0; i < n; i++) {
            g.drawOval((int) x[i] - r, (int) y[i] - r, 2 * r, 2 * r);
            g.drawString(label[i], (int) x[i], (int) y[i]);
        }
    }

}

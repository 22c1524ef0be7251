/*
 * Applet sized 1000 by 800 with a border layout, which it hands to a graph visualizer.
 */
import java.applet.Applet;
import java.awt.BorderLayout;

public class Demo extends Applet {

    public Demo() {

        setSize(1000, 800);

        this.setLayout(new BorderLayout());

        new GraphVisualizer(this, true);
    }
}

// Small stand-in for the graph-editing library salvo.jesus.graph.visual, written from this project's calls.
package salvo.jesus.graph.visual;

import javax.swing.JScrollPane;

/**
 * A GraphPanel in a scroll pane.
 */
public class GraphScrollPane extends JScrollPane {
	private final GraphPanel panel;

	public GraphScrollPane(VisualGraph vg) {
		panel = new GraphPanel(vg);
		setViewportView(panel);
	}
	public GraphPanel getPanel() {
		return panel;
	}
	/**
	 * The event's state becomes the panel's state.
	 */
	public void processChangeStateEvent(ChangeStateEvent e) {
		panel.setState(e.getState());
	}
}

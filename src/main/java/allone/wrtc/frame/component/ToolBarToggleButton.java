package allone.wrtc.frame.component;

import javax.swing.JToggleButton;

/** A toggle button of the chart's tool bar (cross line, grid, indent...): its listeners keep it selected as the state is. */
public class ToolBarToggleButton extends JToggleButton {

	private static final long serialVersionUID = 1L;
}

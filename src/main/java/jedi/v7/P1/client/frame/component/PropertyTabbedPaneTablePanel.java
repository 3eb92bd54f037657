package jedi.v7.P1.client.frame.component;

import javax.swing.JPanel;

/** a tab of name/value rows: the subclass gives the rows and the tab title */
public abstract class PropertyTabbedPaneTablePanel extends JPanel
{
	private static final long serialVersionUID = 7813450939474271460L;

	protected abstract PropertyTableParam[] getPropertyTableParams();

	public abstract String getPanelTitle();
}

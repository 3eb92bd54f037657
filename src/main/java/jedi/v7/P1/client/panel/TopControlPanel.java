package jedi.v7.P1.client.panel;

import javax.swing.JPanel;

import com.jidesoft.swing.JideBoxLayout;

/** strip above a content panel's table (pager, filters); transparent, laid out left to right */
public class TopControlPanel extends JPanel
{
	private static final long serialVersionUID = -6996217440745436914L;

	public TopControlPanel()
	{
		super();
		setOpaque(false);
		setLayout(new JideBoxLayout(this, JideBoxLayout.X_AXIS));
	}
}

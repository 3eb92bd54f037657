/*
 * Builds the title strip above a frame panel: a label with the frame's title and tooltip, on a
 * horizontal JideBoxLayout with 5-pixel gaps. FramePanel registers the strip as a
 * DockableFrameListener, and it recolours the label when the frame is activated or deactivated.
 */
package jedi.v7.P1.client.panel;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.docking.event.DockableFrameListener;
import com.jidesoft.swing.JideBoxLayout;

import jedi.v7.P1.client.config.ClientColor;

/** title strip of a frame panel; its text follows the activation of the dock frame. Add extra parts with "fix". */
public class TitleLabel extends JPanel implements DockableFrameListener
{
	private static final long serialVersionUID = 3416390785021263873L;

	private final JLabel titleLabel;

	public TitleLabel(FramePanel framePanel)
	{
		super();
		setOpaque(false);
		setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		setLayout(new JideBoxLayout(this, JideBoxLayout.X_AXIS, 5));
		titleLabel = new JLabel(framePanel.getFrameTitle());
		titleLabel.setToolTipText(framePanel.getFrameTooltip());
		// The label starts in the deactivated colour until the dock frame reports an activation.
		titleLabel.setForeground(ClientColor.Color_TitleLabel_fg_Deactivated);
		// VARY gives the label the space left over along the row.
		add(titleLabel, JideBoxLayout.VARY);
	}

	public void dockableFrameActivated(DockableFrameEvent event)
	{
		titleLabel.setForeground(ClientColor.Color_TitleLabel_fg_Activated);
	}

	public void dockableFrameDeactivated(DockableFrameEvent event)
	{
		titleLabel.setForeground(ClientColor.Color_TitleLabel_fg_Deactivated);
	}
}

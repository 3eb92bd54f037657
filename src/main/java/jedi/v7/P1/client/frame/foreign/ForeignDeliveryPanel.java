/*
 * Panel with a placeholder label in the centre and right-aligned OK and Cancel buttons along the
 * bottom, laid out once in the constructor. Each button is created lazily and given a listener
 * that holds this panel. Cancel closes the enclosing window through closeWindow.
 */
package jedi.v7.P1.client.frame.foreign;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

/******************************************
 * 两个按钮（OK，Cancel）放在南部右侧
 ******************************************/
public class ForeignDeliveryPanel extends JPanel
{

//  ---------------------- Canstants --------------------------
	private static final long serialVersionUID = 5299285984910699053L;

	//  ---------------------- Variables --------------------------
	private TTrade4CFD trade4CFD;

	private JButton okButton;
	private JButton cancelButton;

	public ForeignDeliveryPanel(TTrade4CFD trade4cfd)
	{
		this.trade4CFD = trade4cfd;
		this.layoutComponent();
	}

	/*******************************
	 * Layout Component by BorderLayout
	 *******************************/
	private void layoutComponent()
	{
		setLayout(new BorderLayout());
		// With no constraint, BorderLayout puts the label in the CENTER region.
		add(new JLabel(" ---- "));
		add(createButtonPanel(), BorderLayout.SOUTH);
	}

	private JPanel createButtonPanel()
	{
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(getOkButton());
		buttonPanel.add(getCancelButton());
		return buttonPanel;
	}

	private JButton getOkButton()
	{
		// Lazy creation means repeated calls return the same button, so only one listener is ever
		// attached to it.
		if (okButton == null)
		{
			okButton = new JButton(Lang.CommLabel_OK);
			okButton.addActionListener(new OkButtonListener(this));
		}
		return okButton;
	}

	private JButton getCancelButton()
	{
		if (cancelButton == null)
		{
			cancelButton = new JButton(Lang.CommLabel_Cancel);
			cancelButton.addActionListener(new CancelButtonListener(this));
		}
		return cancelButton;
	}

	// ------------------------ Action -------------------------
	/*******************************
	 * 关闭窗口
	 *******************************/
	final void closeWindow()
	{
		// Nothing happens if the panel is not yet inside a window.
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null) window.dispose();
	}

}

package jedi.v7.P1.client.frame.component;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.util.JEDIUIUtil;
import unnamed.OrderReport;
import unnamed.OrderResult;

/**
 * base of the order and position panels: error strip, enabling of the commit components, and the switch to the
 * result panel when the server accepted the order.
 */
public abstract class TradePanelFather extends JPanel
{
	private static final long serialVersionUID = -3410466926640711253L;

	protected AbstractErrMsgPanel errMsgPanel;

	private boolean commitComponentsEnabled = true;

	protected abstract AbstractErrMsgPanel createErrorMsgPanel();

	protected abstract JComponent[] getCommitComponents();

	protected AbstractErrMsgPanel getErrorMsgPanel()
	{
		if (errMsgPanel == null)
		{
			errMsgPanel = createErrorMsgPanel();
			if (errMsgPanel != null)
			{
				errMsgPanel.setVisible(false);
				errMsgPanel.addComponentListener(new TradePanelVisibilityListener(this));
			}
		}
		return errMsgPanel;
	}

	protected void setEnableCommitComponents(boolean enabled)
	{
		commitComponentsEnabled = enabled;
		JComponent[] comps = getCommitComponents();
		if (comps != null)
			for (JComponent c : comps)
				if (c != null)
					c.setEnabled(enabled);
	}

	/** the instrument the panel trades (the requote's price is shown in its digits) */
	public String getInstrument()
	{
		return null;
	}

	public boolean isCommitComponentsEnabled()
	{
		return commitComponentsEnabled;
	}

	/** shows the message in the error strip (on the event thread) */
	public void showErrorInDispatcherThread(final String msg)
	{
		if (!SwingUtilities.isEventDispatchThread())
		{
			SwingUtilities.invokeLater(() -> showErrorInDispatcherThread(msg));
			return;
		}
		AbstractErrMsgPanel panel = getErrorMsgPanel();
		if (panel != null)
			panel.showErrorMsg(msg);
	}

	public void showError(String errorCode, String msg)
	{
		showErrorInDispatcherThread(msg == null || msg.length() == 0 ? errorCode : msg);
	}

	public void dealWithResult(OrderResult result, int mode)
	{
		SwingUtilities.invokeLater(new TradePanelResultSwitchTask(this, result, mode));
	}

	public void dealWithResult(OrderReport report, int mode)
	{
		SwingUtilities.invokeLater(new TradeResultSwitchTask(this, report, mode));
	}

	public void switchToTradeResultPanel(OrderResult result, int mode)
	{
		switchTo(new TradeResultPanel(result, mode));
	}

	public void switchToTradeResultPanel(OrderReport report, int mode)
	{
		switchTo(new TradeResultPanel(report, mode));
	}

	/** the window that holds this panel shows the result panel instead */
	private void switchTo(AbstractTradeResultPanel resultPanel)
	{
		Window window = SwingUtilities.getWindowAncestor(this);
		if (!(window instanceof RootPaneContainer))
			return;
		Container content = ((RootPaneContainer) window).getContentPane();
		content.removeAll();
		content.setLayout(new BorderLayout());
		content.add(resultPanel);
		JEDIUIUtil.setContainerLimpidity(resultPanel);
		window.pack();
		JEDIUIUtil.locateOwnerCenter(window);
		content.repaint();
	}
}

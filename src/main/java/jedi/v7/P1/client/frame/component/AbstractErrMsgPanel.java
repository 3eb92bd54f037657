package jedi.v7.P1.client.frame.component;

import javax.swing.JPanel;

/** error strip of a trade panel; hidden until an error is shown, hidden again by the user */
public abstract class AbstractErrMsgPanel extends JPanel
{
	private static final long serialVersionUID = -4806197262447021592L;

	public abstract void showErrorMsg(String msg);
}

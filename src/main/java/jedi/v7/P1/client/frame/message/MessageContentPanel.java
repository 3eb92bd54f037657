/*
 * Keeps the message board filled with the account's messages. The constructor registers the panel
 * for API data changes and starts a first load. Each onMessageReceive starts another load. run
 * fetches every message through TradeApi on its own thread and then passes the array to the board
 * on the event dispatch thread.
 */
package jedi.v7.P1.client.frame.message;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.ContentPanel;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.comm.datastruct.DB.MessageToAccount;

import unnamed.TradeApi;

/**
 * 消息面板(message)：帐户的全部消息(IP_TRADESERV5061)，收到新消息时重新载入
 */
final class MessageContentPanel extends ContentPanel implements Runnable {

	private static final long serialVersionUID = -2412474263108453916L;

	private MsgToAccountBoard board;

	MessageContentPanel(DockPanel dockPanel) {
		super(dockPanel);
		board = new MsgToAccountBoard();
		APIDataChangeListenerProxy.getInstance().addListener(this);
		new Thread(this).start();
	}

	@Override
	public void run() {
		final MessageToAccount[] msgs = TradeApi.getMessages();
		// The board's table and text area are changed only on the event dispatch thread.
		SwingUtilities.invokeLater(() -> board.setMessages(msgs));
	}

	@Override
	public void onMessageReceive(MessageToAccount message) {
		// The received message itself is unused; the whole list is fetched again.
		new Thread(this).start();
	}

	@Override
	protected JComponent createContentComponent() {
		return board;
	}

	@Override
	public JTable[] getTables() {
		return new JTable[] { board.getTable() };
	}

	@Override
	public String getFrameKey() {
		return "message";
	}

	@Override
	public String getFrameTitle() {
		return Lang.ContentPanelLabel_Message;
	}
}

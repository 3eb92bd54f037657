/*
 * Lists the messages sent to the account by time and title, with the text of the selected message
 * shown below in a read-only area. Selecting a row calls showContent with the message at the same
 * index. If that message arrived without its text, showContent fetches the full message through
 * TradeApi and stores the text back on the message. showMessageDialog shows nothing for a null or
 * empty array, and the caller's modal flag decides whether the call blocks until the dialog
 * closes.
 */
package jedi.v7.P1.client.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.MessageToAccount;

import unnamed.TradeApi;

/**
 * The system's messages to the account: a list by time and title; the chosen one's text below (fetched from
 * the server when the list came without it).
 */
public class MessageToAccountDialog extends JDialog {
	private static final long serialVersionUID = 8095313618706651846L;

	private final JTextArea contentArea = new JTextArea(8, 40);

	private MessageToAccountDialog(final MessageToAccount[] messages, boolean modal) {
		super(MainFrame.getInstance(), Lang.DialogTitle_MessageToAccount, modal);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		DefaultListModel<String> model = new DefaultListModel<String>();
		// The list rows are built in array order, so a selected row index is also the index of its
		// message in the messages array.
		for (MessageToAccount m : messages) {
			model.addElement(TimeUtil.formatToDBTime(m.getTime()) + "  " + m.getTitle());
		}
		final JList<String> list = new JList<String>(model);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.addListSelectionListener(e -> {
			// Ignores the intermediate events fired while a selection is still being dragged, and
			// ignores a cleared selection, whose index is -1.
			if (!e.getValueIsAdjusting() && list.getSelectedIndex() >= 0) {
				showContent(messages[list.getSelectedIndex()]);
			}
		});
		contentArea.setEditable(false);
		contentArea.setLineWrap(true);
		JScrollPane listPane = new JScrollPane(list);
		listPane.setPreferredSize(new Dimension(400, 120));
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, listPane, new JScrollPane(contentArea));
		JButton closeButton = new JButton(Lang.CommLabel_Close);
		closeButton.addActionListener(e -> dispose());
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(closeButton);
		getContentPane().add(split);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		// Selecting the first row fires the listener, so the first message's text is already shown
		// when the dialog opens. This relies on the array being non-empty, which showMessageDialog
		// checks.
		list.setSelectedIndex(0);
		pack();
		setLocationRelativeTo(getOwner());
	}

	private void showContent(MessageToAccount message) {
		// The text is fetched only once. It is written back onto the message object, so selecting
		// the row again does not ask the server again. If the fetch returns null, the content
		// stays null and the area is shown empty.
		if (message.getContent() == null) {
			MessageToAccount full = TradeApi.getMessage(message.getGuid());
			if (full != null) {
				message.setContent(full.getContent());
			}
		}
		contentArea.setText(message.getContent());
		// Moves the caret to the start so a long message is shown from its top rather than
		// scrolled to where the caret last was.
		contentArea.setCaretPosition(0);
	}

	public static void showMessageDialog(MessageToAccount[] messages, boolean modal) {
		if (messages == null || messages.length == 0) {
			return;
		}
		new MessageToAccountDialog(messages, modal).setVisible(true);
	}
}

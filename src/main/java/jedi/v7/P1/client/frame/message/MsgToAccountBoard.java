/*
 * Shows an account's messages as a read-only time/title table above a text area. setMessages
 * replaces the rows, and selecting a row shows that message's content. The full message is fetched
 * through TradeApi when its content is missing or it is not marked read. The check box writes its
 * state to both the static showNextTime and the preference store.
 */
package jedi.v7.P1.client.frame.message;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import jedi.v7.P1.client.PreferenceStore;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.MessageToAccount;

import unnamed.TradeApi;

/**
 * 帐户消息板：消息列表(时间、标题)，选中的消息内容显示在下方；"下次登录时显示未读消息"的选择保存在用户设置中
 */
public class MsgToAccountBoard extends JPanel implements ListSelectionListener, ActionListener {

	private static final long serialVersionUID = 2746613050361497206L;

	/**
	 * 登录后是否显示未读消息
	 */
	public static boolean showNextTime = PreferenceStore.get("showmessageboard", "true").equalsIgnoreCase("true");

	/**
	 * Starts empty so valueChanged never indexes a null array; its order always matches the table
	 * rows.
	 */
	private MessageToAccount[] messages = new MessageToAccount[0];

	private DefaultTableModel model;

	private JTable table;

	private JTextArea contentArea;

	private JCheckBox showBox;

	public MsgToAccountBoard() {
		super(new BorderLayout());
		// Overridden so no cell can be edited in place.
		model = new DefaultTableModel(new Object[] { Lang.Time, Lang.TableHeader_Title }, 0) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		table = new JTable(model);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getSelectionModel().addListSelectionListener(this);
		contentArea = new JTextArea(5, 40);
		contentArea.setEditable(false);
		contentArea.setLineWrap(true);
		JScrollPane listPane = new JScrollPane(table);
		listPane.setPreferredSize(new Dimension(400, 120));
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, listPane, new JScrollPane(contentArea));
		// The list pane receives 60% of any extra height when the split resizes.
		split.setResizeWeight(0.6);
		showBox = new JCheckBox(Lang.ShowMessageBoardBoxLabel, showNextTime);
		showBox.addActionListener(this);
		add(split);
		add(showBox, BorderLayout.SOUTH);
	}

	public JTable getTable() {
		return table;
	}

	/**
	 * 显示消息(按时间从新到旧)
	 */
	public void setMessages(MessageToAccount[] msgs) {
		// A null argument counts as no messages; the array is cloned before sorting, so the
		// caller's order is untouched while the message objects are shared.
		messages = msgs == null ? new MessageToAccount[0] : msgs.clone();
		// Newest first: times 10:00, 12:00, 11:00 end up as 12:00, 11:00, 10:00.
		java.util.Arrays.sort(messages, (a, b) -> b.getTime().compareTo(a.getTime()));
		// Rows and text are cleared first so no row from the old list remains.
		model.setRowCount(0);
		contentArea.setText("");
		for (MessageToAccount m : messages) {
			model.addRow(new Object[] { TimeUtil.formatToDBTime(m.getTime()), m.getTitle() });
		}
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		int row = table.getSelectedRow();
		// Skips the interim events of a selection drag and the -1 row when the selection is
		// cleared.
		if (e.getValueIsAdjusting() || row < 0) {
			return;
		}
		// The model index equals the array index because rows were added in array order.
		MessageToAccount message = messages[table.convertRowIndexToModel(row)];
		// After a successful fetch the message is marked read locally, so selecting it again shows
		// the stored content without another call; if the fetch returns null, the content stays as
		// it was.
		if (message.getContent() == null || message.getIsRead() != 1) {
			MessageToAccount full = TradeApi.getMessage(message.getGuid());
			if (full != null) {
				message.setContent(full.getContent());
				message.setIsRead(1);
			}
		}
		contentArea.setText(message.getContent());
		contentArea.setCaretPosition(0);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Stored as "true" or "false", the form the static field's initializer reads back with
		// equalsIgnoreCase.
		showNextTime = showBox.isSelected();
		PreferenceStore.put("showmessageboard", String.valueOf(showNextTime));
	}
}

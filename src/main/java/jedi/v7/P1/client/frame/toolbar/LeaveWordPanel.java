/*
 * Settings-dialog page where the user writes a titled message that is sent to the server. The form
 * stacks a description, the title row and a wrapped text area, with a submit button at the bottom
 * right. Submitting trims both fields and does nothing when either is empty. On success it clears
 * the fields and shows a confirmation; otherwise it shows a network error dialog.
 */
package jedi.v7.P1.client.frame.toolbar;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;

import unnamed.TradeApi;

/** Leave a word (consult): title and text sent to the server. */
public class LeaveWordPanel extends AccountContentPanel {
	private static final long serialVersionUID = 1630518206911306452L;

	private final JTextField titleField = new JTextField(30);
	private final JTextArea contextArea = new JTextArea(8, 30);

	public LeaveWordPanel() {
		JPanel form = new JPanel(new BorderLayout(0, 5));
		JPanel titleRow = new JPanel(new BorderLayout(5, 0));
		titleRow.add(new JLabel(Lang.CommLabel_Message_Title), BorderLayout.WEST);
		titleRow.add(titleField);
		form.add(new JLabel(Lang.Description_LeaveWord), BorderLayout.NORTH);
		form.add(titleRow, BorderLayout.CENTER);
		contextArea.setLineWrap(true);
		form.add(new JScrollPane(contextArea), BorderLayout.SOUTH);
		add(form);
		JButton submit = new JButton(Lang.CommLabel_submit);
		submit.addActionListener(e -> submit());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(submit);
		add(buttons, BorderLayout.SOUTH);
	}

	private void submit() {
		String title = titleField.getText().trim();
		String context = contextArea.getText().trim();
		// Input made only of spaces counts as empty after trim, so "   " is not sent and no
		// message appears.
		if (title.length() == 0 || context.length() == 0) {
			return;
		}
		// A false result is reported as a lost network, and the fields are kept so the user can
		// submit again.
		if (TradeApi.submitSuggestion(title, context)) {
			titleField.setText("");
			contextArea.setText("");
			JOptionPane.showMessageDialog(this, Lang.SendMessageSucceed, Lang.CommLabel_LeaveWord, JOptionPane.INFORMATION_MESSAGE);
		} else {
			JOptionPane.showMessageDialog(this, Lang.Error_OnNetLost, Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE);
		}
	}

	@Override
	public String getPanelName() {
		return Lang.TabbedTitle_LeaveWord;
	}
}

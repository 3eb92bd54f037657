package jedi.v7.P1.client.frame.message;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static jedi.v7.P1.client.frame.FrameTestSupport.login;
import static jedi.v7.P1.client.frame.FrameTestSupport.show;
import static jedi.v7.P1.client.frame.FrameTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.frame.FrameTestSupport;

/** The message frame against the stand-in server (user demo: two messages). */
class MessageFramePanelTest {
	private static MessageFramePanel panel;

	@BeforeAll
	static void showFrame() throws Exception {
		login("demo", "demo123");
		panel = show(MessageFramePanel::new, 600, 400);
	}

	@AfterAll
	static void close() throws Exception {
		FrameTestSupport.close();
	}

	@Test
	void theAccountsMessagesAreListedAndRead() throws Exception {
		JTable table = find(panel, JTable.class).get(0);
		waitFor(() -> table.getRowCount() == 2);
		// The two messages come in no fixed order, so the Welcome row is found by its title in
		// column 1.
		int welcome = "Welcome".equals(table.getValueAt(0, 1)) ? 0 : 1;
		SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(welcome, welcome));
		// Selecting a row fills the text area asynchronously, so the test polls for it.
		waitFor(() -> find(panel, JTextArea.class).get(0).getText().startsWith("Welcome to the JEDI V7 stand-in server"));
		// the choice not to show the messages at the next login is kept
		JCheckBox box = find(panel, JCheckBox.class).get(0);
		// The flag is static and outlives this test. The test reads it first so it holds whichever
		// way it starts, and the second click puts it back.
		boolean shown = MsgToAccountBoard.showNextTime;
		SwingUtilities.invokeAndWait(box::doClick);
		assertEquals(!shown, MsgToAccountBoard.showNextTime);
		SwingUtilities.invokeAndWait(box::doClick);
	}
}

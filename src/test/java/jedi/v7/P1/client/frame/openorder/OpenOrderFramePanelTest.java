package jedi.v7.P1.client.frame.openorder;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static jedi.v7.P1.client.frame.FrameTestSupport.loginWithQuotes;
import static jedi.v7.P1.client.frame.FrameTestSupport.show;
import static jedi.v7.P1.client.frame.FrameTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.frame.FrameTestSupport;
import jedi.v7.P1.client.frame.component.OpenOrderCommandPanel;
import jedi.v7.P1.client.frame.search.SearchItem;

/** The order command frame against the stand-in server (user trader2, account 2001; three instruments). */
class OpenOrderFramePanelTest {
	private static OpenOrderFramePanel panel;

	@BeforeAll
	static void showFrame() throws Exception {
		loginWithQuotes("trader2", "trader456", "XAU/USD");
		panel = show(OpenOrderFramePanel::new, 500, 600);
	}

	@AfterAll
	static void close() throws Exception {
		FrameTestSupport.close();
	}

	@Test
	void theInstrumentChoiceAndTheAccountsAreOffered() throws Exception {
		JComboBox instruments = find(panel, JComboBox.class).get(0);
		assertEquals(3, instruments.getItemCount());
		OpenOrderCommandPanel command = find(panel, OpenOrderCommandPanel.class).get(0);
		// the command panel's account box offers the user's account
		waitFor(() -> {
			for (JComboBox box : find(command, JComboBox.class))
				for (int i = 0; i < box.getItemCount(); i++)
					if (String.valueOf(box.getItemAt(i)).contains("2001")) return true;
			return false;
		});
		// XAU/USD is found by its instrument, not its position in the list. If it is missing, the
		// selection is unchanged and the assertion below fails.
		for (int i = 0; i < instruments.getItemCount(); i++) {
			final int index = i;
			if (((SearchItem) instruments.getItemAt(i)).getInfo().getInstrument().equals("XAU/USD"))
				SwingUtilities.invokeAndWait(() -> instruments.setSelectedIndex(index));
		}
		assertEquals("XAU/USD", ((SearchItem) instruments.getSelectedItem()).getInfo().getInstrument());
	}
}

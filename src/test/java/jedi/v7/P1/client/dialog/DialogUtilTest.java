package jedi.v7.P1.client.dialog;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** DialogUtil keeps one dialog per dialog type. */
class DialogUtilTest {

	@Test
	void aNewDialogOfTheSameTypeReplacesTheOpenOne() throws Exception {
		JPanel sign = new JPanel();
		JPanel dw = new JPanel();
		JPanel list = new JPanel();
		// All three are shown in one event-thread task; the second Bank_HXSB_SIGN dialog closes
		// the first, while the Bank_LIST one, another type, stays.
		SwingUtilities.invokeAndWait(() -> {
			JFrame owner = new JFrame();
			DialogUtil.showDialog(owner, sign, DialogType.Bank_HXSB_SIGN, "sign");
			DialogUtil.showDialog(owner, list, DialogType.Bank_LIST, "list");
			DialogUtil.showDialog(owner, dw, DialogType.Bank_HXSB_SIGN, "dw");
		});
		SwingUtilities.invokeAndWait(() -> {
			assertFalse(sign.isShowing());
			assertTrue(dw.isShowing());
			assertTrue(list.isShowing());
			// Disposed so the dialogs don't stay open for later tests.
			SwingUtilities.getWindowAncestor(dw).dispose();
			SwingUtilities.getWindowAncestor(list).dispose();
		});
	}
}

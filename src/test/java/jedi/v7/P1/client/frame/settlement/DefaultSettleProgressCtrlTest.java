package jedi.v7.P1.client.frame.settlement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The settlement wizard as its main shows it: four statements, the first to be confirmed before going on. */
class DefaultSettleProgressCtrlTest {

	/**
	 * Depth first; root itself is never added.
	 */
	private static <T extends Component> List<T> all(Container root, Class<T> type, List<T> into) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) into.add(type.cast(c));
			if (c instanceof Container) all((Container) c, type, into);
		}
		return into;
	}

	private static AbstractButton button(Container root, String text) {
		for (AbstractButton b : all(root, AbstractButton.class, new ArrayList<>()))
			if (text.equals(b.getText())) return b;
		return null;
	}

	private static String page(DefaultSettleProgressCtrl ctrl) {
		// Keeps what lies between the body tags, trimmed; (?s) lets . match newlines, so
		// "<html><body>\n 2\n</body></html>" gives "2".
		return all(ctrl, JEditorPane.class, new ArrayList<>()).get(0).getText().replaceAll("(?s).*<body>\\s*(.*?)\\s*</body>.*", "$1");
	}

	@Test
	void stepsThroughTheStatementsAfterTheFirstIsConfirmed() throws Exception {
		// The whole test runs on the event thread because it builds and clicks Swing components
		// directly.
		SwingUtilities.invokeAndWait(() -> {
			DefaultSettleProgressCtrl ctrl = new DefaultSettleProgressCtrl();
			JFrame frame = new JFrame();
			frame.getContentPane().add(ctrl.getCtrlUI());
			frame.pack();
			frame.setVisible(true);
			// button returns null for a missing text, so a renamed button fails at its first use.
			AbstractButton previous = button(ctrl, "上一步"), next = button(ctrl, "下一步");

			assertEquals("1", page(ctrl));
			assertFalse(next.isEnabled()); // not confirmed yet
			assertFalse(previous.isVisible());
			// The first checkbox is the confirmation that enables going on.
			all(ctrl, JCheckBox.class, new ArrayList<>()).get(0).doClick();
			assertTrue(next.isEnabled());

			next.doClick();
			assertEquals("2", page(ctrl));
			assertTrue(previous.isVisible() && previous.isEnabled());
			previous.doClick();
			assertEquals("1", page(ctrl));

			// Three clicks from page 1 reach page 4.
			next.doClick();
			next.doClick();
			next.doClick();
			assertEquals("4", page(ctrl));
			assertEquals("完成", next.getText());
			next.doClick(); // the last one stays
			assertEquals("4", page(ctrl));
			frame.dispose();
		});
	}
}

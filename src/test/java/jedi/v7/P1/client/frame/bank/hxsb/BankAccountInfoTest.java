package jedi.v7.P1.client.frame.bank.hxsb;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static jedi.v7.P1.client.frame.bank.BankTestSupport.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.bankserver.comm.struct.ClientBankOrder;
import unnamed.BankService;
import unnamed.ClientSession;
import unnamed.StandIn;

/** The HXSB bank screens (what the Withdraw menu opens for that channel) against the stand-in's bank server, user trader2. */
class BankAccountInfoTest {
	private static long account;

	@BeforeAll
	static void logIn() throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("trader2", "trader456", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.US, new String[0], false));
		account = CommDataUtil.getDefaultAccount();
	}

	@AfterAll
	static void logOut() {
		logout();
	}

	@Test
	void signsUpDepositsWithdrawsAndSignsOff() throws Exception {
		// invokeLater returns at once, and panel() then polls until the sign-up panel shows.
		SwingUtilities.invokeLater(() -> BankAccountInfo.openBankPanel(BankService.queryAccountProfile(account).getProfile()));
		HXSB_SignPanel sign = panel(HXSB_SignPanel.class);
		// The indexes follow the order find returns. Only the first three fields are set here.
		List<JTextField> fields = editable(sign); // certificate no., bank account no./name, opening bank, bank code
		SwingUtilities.invokeAndWait(() -> {
			find(sign, JPasswordField.class).get(0).setText("trader456");
			fields.get(0).setText("110101199001015678");
			fields.get(1).setText("6222000011114444");
			fields.get(2).setText("Second Trader");
		});
		click(anyButton(sign, Lang.Commlabel_Bank_Sign));
		answerIs(Lang.LANG10092);
		assertTrue(BankService.queryAccountProfile(account).getProfile().isStateDone());

		HXSB_DWPanel dw = panel(HXSB_DWPanel.class);
		JTextField amount = editable(dw).get(0);
		SwingUtilities.invokeAndWait(() -> {
			amount.setText("300");
			find(dw, JPasswordField.class).get(0).setText("trader456");
		});
		AbstractButton commit = anyButton(dw, Lang.CommLabel_Commit);
		boolean[] enabledWhileSending = new boolean[1];
		// Both clicks run in one event-thread task, with no event between them. The first click
		// must disable the button before it returns, and doClick on a disabled button fires
		// nothing.
		SwingUtilities.invokeAndWait(() -> { // a double click deposits once
			commit.doClick();
			enabledWhileSending[0] = commit.isEnabled();
			commit.doClick();
		});
		answerIs(Lang.CommLabel_CommitSuccess);
		assertFalse(enabledWhileSending[0]);
		// "A" is the deposit's order type and "B" the withdrawal's, as the two checks use them.
		assertTrue(hasOrder("A", 300));
		SwingUtilities.invokeAndWait(() -> {
			find(dw, AbstractButton.class).stream().filter(b -> Lang.Commlabel_Bank_Withdraw.equals(b.getText())).findFirst().get().doClick();
			amount.setText("120");
		});
		// Commit is enabled again only once the deposit's send is over, so wait before the
		// withdrawal.
		waitFor(() -> anyButton(dw, Lang.CommLabel_Commit).isEnabled());
		click(anyButton(dw, Lang.CommLabel_Commit));
		answerIs(Lang.CommLabel_CommitSuccess);
		assertTrue(hasOrder("B", 120));

		click(anyButton(dw, Lang.Commlabel_Bank_CancelContral));
		HXSB_OffPanel off = panel(HXSB_OffPanel.class);
		SwingUtilities.invokeAndWait(() -> find(off, JPasswordField.class).get(0).setText("trader456"));
		click(anyButton(off, Lang.Commlabel_Bank_CancelContral));
		answerIs(Lang.LANG10094);
		assertTrue(BankService.queryAccountProfile(account).getProfile().isStateNone());
	}

	private static boolean hasOrder(String type, double amount) {
		for (ClientBankOrder o : BankService.queryOrders(account).getOrders())
			if (o.getType().equals(type) && o.getAmount() == amount) return true;
		return false;
	}

	private static List<JTextField> editable(Container c) {
		List<JTextField> list = new ArrayList<>();
		for (JTextField f : find(c, JTextField.class))
			if (f.isEditable() && !(f instanceof JPasswordField)) list.add(f);
		return list;
	}

	/** The panel of that class in a showing dialog. */
	private static <T extends Component> T panel(Class<T> type) throws Exception {
		// The lookup is repeated after the wait, since waitFor does not hand back the panel it
		// found.
		waitFor(() -> showingPanel(type) != null);
		return showingPanel(type);
	}

	private static <T extends Component> T showingPanel(Class<T> type) {
		for (Window w : Window.getWindows())
			if (w.isShowing() && !find(w, type).isEmpty()) return find(w, type).get(0);
		return null;
	}
}

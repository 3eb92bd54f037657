package jedi.v7.P1.client;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.FrameTestSupport;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.PriceCalculator;
import unnamed.TradeApi;

/** From the start class as demo: the Report menu of the main window shows the fund account summary and stream of account 1001. */
class ReportMenuTest {
	/**
	 * Both tests open and query positions on this instrument; its quote must have arrived before
	 * an order is priced.
	 */
	private static final String XAU = "XAU/USD";

	/**
	 * Runs once for the class, so both tests share this login and the main window it opens.
	 */
	@BeforeAll
	static void logIn() throws Exception {
		JEDIClientTest.startServer();
		JEDIClientTest.enter(JEDIClientTest.startClient(), "demo", "demo123");
		JEDIClientTest.assertMainWindow("demo");
	}

	@Test
	void fundAccountSummaryShowsTheAccountsMoney() throws Exception {
		JTable table = find(openReport(Lang.FundAccountSummary), JTable.class).get(0);
		// The summary fills in after the window opens, so the row is polled on the event thread
		// rather than read once.
		FrameTestSupport.waitFor(() -> table.getRowCount() == 1 && "USD".equals(table.getValueAt(0, 1)) && "100,000.00".equals(table.getValueAt(0, 2)));
	}

	@Test
	void fundAccountStreamShowsTheTradesCommission() throws Exception {
		QuoteData q = JEDIClientTest.waitFor(() -> InstrumentRegistry.getInstance().getQuote(XAU));
		// The order must be accepted (status 0) before the stream can list a commission for it.
		assertEquals(0, TradeApi.submitOrder(TradeApi.placeMarketOrder(1001, XAU, true, 1, PriceCalculator.addSpread(q.getAsk(), 1001, XAU), 1000,
				true, new long[0], 0, 0, false)).getStatus());
		Window dialog = openReport(Lang.FundAccountStream);
		// The stream dialog shows no rows until Query is pressed.
		JEDIClientTest.click(dialog, Lang.CommLabel_Query);
		JTable table = find(dialog, JTable.class).get(0);
		FrameTestSupport.waitFor(() -> table.getRowCount() == 1 && Lang.TableHeader_Commision.equals(table.getValueAt(0, 1)) && "-5.00".equals(table.getValueAt(0, 2)));
	}

	/** Clicks the item of the Report menu and answers the window it opens. */
	private static Window openReport(String item) throws Exception {
		JMenu menu = JEDIClientTest.waitFor(() -> JEDIClientTest.find(MainFrame.getInstance(), JMenu.class, Lang.TradeName_QueryAccountReport));
		SwingUtilities.invokeAndWait(menu::doClick);
		// The item is polled until it is there and enabled, since clicking a disabled item does
		// nothing.
		JMenuItem entry = JEDIClientTest.waitFor(() -> {
			for (Component c : menu.getMenuComponents())
				if (c instanceof JMenuItem && item.equals(((JMenuItem) c).getText()) && c.isEnabled()) return (JMenuItem) c;
			return null;
		});
		SwingUtilities.invokeAndWait(entry::doClick);
		return JEDIClientTest.window(item);
	}
}

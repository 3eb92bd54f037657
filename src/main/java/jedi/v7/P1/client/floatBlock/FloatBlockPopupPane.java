/*
 * Keeps at most one always-on-top bid/ask window per instrument, tracked in the static blocks map.
 * Opening a block also registers a single QuoteListener the first time; that listener pushes each
 * new quote onto the event thread and into the block of the quote's instrument. Closing a block
 * removes it from the map. saveCurrentState writes the remaining blocks and their positions to the
 * per-user file, and loadInitCfg reopens them from that file through the same open() path.
 */
package jedi.v7.P1.client.floatBlock;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.price.QuoteCache;
import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.ClientSession;
import unnamed.TradeEventListener;

/**
 * A small window floating over the desktop with the live bid and ask of one instrument. Which blocks are open, and
 * where, is kept per user in config/clientUICfg/&lt;loginId&gt;_floatBlock.txt, one "instrument x y" line per block.
 */
public class FloatBlockPopupPane extends JDialog implements QuoteDataReceiver {
	private static final long serialVersionUID = -2406418325139802377L;
	/** The open blocks by instrument; touched on the event thread only. */
	static final Map<String, FloatBlockPopupPane> blocks = new LinkedHashMap<String, FloatBlockPopupPane>();
	/**
	 * Ensures the quote listener is added only once, however many blocks are opened.
	 */
	private static boolean listening;

	private final String instrument;
	private final JLabel bidLabel = new JLabel("---", SwingConstants.CENTER);
	private final JLabel askLabel = new JLabel("---", SwingConstants.CENTER);

	private FloatBlockPopupPane(String instrument) {
		super((Frame) null, Lang.AccountInfo_FloatBlockWindow_Title + " " + GlobeParamSet.getInstrumentTag(instrument), false);
		this.instrument = instrument;
		setAlwaysOnTop(true);
		setResizable(false);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		JPanel panel = new JPanel(new GridLayout(2, 2, 12, 2));
		panel.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
		panel.add(new JLabel(Lang.TableHeader_Bid, SwingConstants.CENTER));
		panel.add(new JLabel(Lang.TableHeader_Ask, SwingConstants.CENTER));
		panel.add(bidLabel);
		panel.add(askLabel);
		getContentPane().add(panel);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				// The two-argument remove drops the entry only if it still maps to this window, so
				// closing an old block cannot evict a newer block for the same instrument.
				blocks.remove(FloatBlockPopupPane.this.instrument, FloatBlockPopupPane.this);
			}
		});
		// Fills the labels from the cached quote so a new block shows prices at once. They show
		// "---" only until a first quote arrives if the cache has none.
		recQuoteData(QuoteCache.getQuote(instrument));
		pack();
	}

	@Override
	public void recQuoteData(QuoteData quote) {
		// A null quote leaves the labels as they were.
		if (quote == null) {
			return;
		}
		bidLabel.setText(DecimalUtil.formatPrice(quote.getBid(), instrument));
		askLabel.setText(DecimalUtil.formatPrice(quote.getAsk(), instrument));
	}

	/** Opens the float block of the instrument, or brings the open one to the front. */
	public static FloatBlockPopupPane showFloatBlock(String instrument) {
		return open(instrument, null);
	}

	private static FloatBlockPopupPane open(String instrument, Point location) {
		if (!listening) {
			APIDataChangeListenerProxy.getInstance().addListener(new QuoteListener());
			listening = true;
		}
		// An already open block is neither moved nor rebuilt; it is only shown and brought to the
		// front, and any saved location is ignored.
		FloatBlockPopupPane block = blocks.get(instrument);
		if (block == null) {
			block = new FloatBlockPopupPane(instrument);
			blocks.put(instrument, block);
			// A new block opened from the menu is centered on the screen; a block restored from
			// the state file goes back to its saved x and y.
			if (location == null) {
				block.setLocationRelativeTo(null);
			} else {
				block.setLocation(location);
			}
		}
		block.setVisible(true);
		block.toFront();
		return block;
	}

	static File getStateFile() {
		return new File(System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg",
				ClientSession.getLoginId() + "_floatBlock.txt");
	}

	/** Reopens the blocks that were open when the user last left, where they were. */
	public static void loadInitCfg() {
		File file = getStateFile();
		if (!file.isFile()) {
			return;
		}
		try {
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				// Lines are split on single spaces after trimming. Only lines with exactly three
				// parts are used, so "ABC 120 340" opens ABC at (120, 340), while a blank line or
				// one with extra spaces is skipped.
				String[] s = line.trim().split(" ");
				if (s.length == 3) {
					open(s[0], new Point(Integer.parseInt(s[1]), Integer.parseInt(s[2])));
				}
			}
		} catch (IOException | NumberFormatException e) {
			e.printStackTrace();
		}
	}

	/** Writes down the open blocks and their places. */
	public static void saveCurrentState() {
		StringBuilder sb = new StringBuilder();
		// Only blocks still in the map are written, and closed blocks have already removed
		// themselves. With no blocks open, an empty file is written, and the next load reopens
		// nothing.
		for (FloatBlockPopupPane block : blocks.values()) {
			sb.append(block.instrument).append(' ').append(block.getX()).append(' ').append(block.getY()).append('\n');
		}
		File file = getStateFile();
		try {
			// Creates the config folders if they are missing; Files.write then replaces any
			// earlier contents of the file.
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Hands each new quote to the open block of its instrument. */
	private static final class QuoteListener implements TradeEventListener {
		@Override
		public void onNewQuote(final QuoteData quote) {
			// Quotes come in off the event thread, while blocks and the labels are only touched on
			// it, so the lookup and the update are posted there.
			SwingUtilities.invokeLater(() -> {
				FloatBlockPopupPane block = blocks.get(quote.getInstrument());
				if (block != null) {
					block.recQuoteData(quote);
				}
			});
		}

		/**
		 * Only new quotes matter to float blocks; every other trade event is received and ignored.
		 */
		@Override public void onMoneyAccountChanged(Long a) {}
		@Override public void onInstrumentTypeChanged(String t) {}
		@Override public void onInstrumentChanged(String i) {}
		@Override public void onRolloverChanged(String i) {}
		@Override public void onTradeTypeChanged() {}
		@Override public void onInstrumentGroupCfgChanged(String g, String i) {}
		@Override public void onInstrumentAccountCfgChanged(long a, String i) {}
		@Override public void onOrderChanged(Long a) {}
		@Override public void onTradeChanged(Long a) {}
		@Override public void onNewBidVolumn(String i, double v) {}
		@Override public void onNewAskVolumn(String i, double v) {}
		@Override public void onSimpleNews(SimpleNewsNode n) {}
		@Override public void onOrderTrade(Long o) {}
		@Override public void onMessageReceive(MessageToAccount m) {}
		@Override public void onPriceWarningReached(PriceWarning w) {}
		@Override public void onMktOrderHasSendToMarket(String u, String t) {}
		@Override public void onAccountFundDepositChanged(long a) {}
	}
}

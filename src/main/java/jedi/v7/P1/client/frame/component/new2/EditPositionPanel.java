/*
 * Shows an existing CFD position for editing. A top block of read-only labels lists current price,
 * account, open price, lots, direction and currency. Below it sit the limit/stop price container
 * and the cancel and commit buttons. Quotes arrive through recQuoteData, which moves onto the
 * Swing event thread before updating the current price label and forwarding the quote to the
 * container. openPositionChanged swaps in a fresh copy of the trade from the account cache.
 * openPosition is the shared state that every builder reads.
 */
package jedi.v7.P1.client.frame.component.new2;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.AbstractErrMsgPanel;
import jedi.v7.P1.client.frame.component.DefaultErrorMsgPanel;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.frame.component.TradePanelFather;
import jedi.v7.P1.client.frame.openpos.OpenPositionListener;
import jedi.v7.P1.client.frame.price.QuoteCache;
import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.PriceCalculator;

public class EditPositionPanel extends TradePanelFather implements OpenPositionListener, QuoteDataReceiver {
	private JLabel currentPriceLabel;
	private JLabel typeField;
	private JLabel currencyField;
	/**
	 * A plain label, not an editor, that holds the open price formatted with the instrument's
	 * currency.
	 */
	private JLabel priceSpinner;
	private JLabel accountLabel;
	private JLabel tradeUnitSpinner;
	private JCheckBox ensureStopCheckBox;
	private JLabel ensureGapLabel;
	/**
	 * Replaced by openPositionChanged when the account cache holds a newer copy of the same
	 * ticket.
	 */
	TTrade4CFD openPosition;
	/**
	 * Holds the commit button so that getCommitComponents, and through it the parent's enable
	 * logic, include it.
	 */
	private Vector commitCompVec = new Vector();
	private GradientButton commitButton;
	/**
	 * Assigned in createSelectMainOrRefPanel; recQuoteData checks it for null because quotes can
	 * arrive before it exists.
	 */
	LimitStopPriceSetPanelContainer containerPanel;

	public EditPositionPanel(TTrade4CFD trade) {
		this.openPosition = trade;

		// Components are built before the first quote is applied, because recQuoteData writes to
		// currentPriceLabel and containerPanel.
		if (this.openPosition != null) {
			initComponent();
			recQuoteData(InstrumentRegistry.getInstance().getQuote(this.openPosition.getInstrument()));
			openPositionChanged(this.openPosition.getTicket());
		} else {
			JOptionPane.showMessageDialog(this, Lang.Error_OpenPositionNotExist, Lang.TradeName_EditOpenPosition, JOptionPane.INFORMATION_MESSAGE);

			Window window = SwingUtilities.getWindowAncestor(this);
			if (window != null)
				window.dispose();
		}
	}

	private void initComponent() {
		setOpaque(false);
		// Axis 1 stacks the sections vertically with a 3-pixel gap.
		setLayout(new JideBoxLayout(this, 1, 3));

		add(createTopPanel());
		add(createSelectMainOrRefPanel());
		add(createButtonPanel());

		// The error panel comes from the parent and is added with the "fix" constraint only when
		// one exists.
		this.errMsgPanel = getErrorMsgPanel();
		if (this.errMsgPanel != null)
			add(this.errMsgPanel, "fix");
	}

	private JPanel createButtonPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));

		GradientButton cancelButton = new GradientButton(Lang.CommLabel_Cancel);
		JEDIUIUtil.initJEDIButtonColor(cancelButton);

		this.commitButton = new GradientButton(Lang.CommLabel_Commit);
		JEDIUIUtil.initJEDIButtonColor(this.commitButton);
		this.commitCompVec.add(this.commitButton);

		// Cancel closes the window; commit records the edit through RecordTradeListener.
		cancelButton.addActionListener(new CloseWindowListener(this));

		this.commitButton.addActionListener(new RecordTradeListener(this));

		panel.add(cancelButton);
		panel.add(this.commitButton);

		JEDIUIUtil.setContainerLimpidity(panel);
		return panel;
	}

	/**
	 * labelPanel and fieldPanel form two parallel columns, so the order of their adds must match
	 * row by row: current price, account, open price, lots, direction, currency.
	 */
	private JPanel createTopPanel() {
		JPanel topPanel = new JPanel();
		topPanel.setLayout(new JideBoxLayout(topPanel, 1));

		Instrument instru = InstrumentRegistry.getInstance().getInstrument3(this.openPosition.getInstrument());

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new JideBoxLayout(mainPanel, 0, 6));

		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new JideBoxLayout(labelPanel, 1, 6));
		labelPanel.add(new JLabel(Lang.CommLabel_CurrentPrice, SwingConstants.RIGHT));
		labelPanel.add(new JLabel(Lang.CommLabel_Account, SwingConstants.RIGHT));
		labelPanel.add(new JLabel(Lang.CommLabel_OpenPrice, SwingConstants.RIGHT));
		labelPanel.add(new JLabel(Lang.CommLabel_Lots, SwingConstants.RIGHT));
		labelPanel.add(new JLabel(Lang.CommLabel_Direction, SwingConstants.RIGHT));
		labelPanel.add(new JLabel(Lang.CommLabel_Currency, SwingConstants.RIGHT));

		JPanel fieldPanel = new JPanel();
		fieldPanel.setLayout(new JideBoxLayout(fieldPanel, 1, 6));

		this.currentPriceLabel = new JLabel(" ");
		fieldPanel.add(this.currentPriceLabel);

		this.accountLabel = new JLabel(new StringBuilder().append(this.openPosition.getAccount()).toString());
		fieldPanel.add(this.accountLabel, "fix");

		this.priceSpinner = new JLabel();
		this.priceSpinner.setText(InstrumentRegistry.getInstance().getCurrency(this.openPosition.getInstrument())
				.format(this.openPosition.getOpenPrice()));
		fieldPanel.add(this.priceSpinner);

		this.tradeUnitSpinner = new JLabel();
		this.tradeUnitSpinner.setText(new StringBuilder().append(this.openPosition.getLots()).toString());
		fieldPanel.add(this.tradeUnitSpinner);

		this.typeField = new JLabel();
		// A buySell value of 1 means Buy; any other value is shown as Sell.
		this.typeField.setText(this.openPosition.getBuySell() == 1 ? Lang.CommLabel_Buy : Lang.CommLabel_Sell);
		fieldPanel.add(this.typeField);

		this.currencyField = new JLabel(instru.getCurrencyName());
		fieldPanel.add(this.currencyField);

		mainPanel.add(Box.createHorizontalStrut(10), "fix");
		mainPanel.add(labelPanel, "fix");
		mainPanel.add(fieldPanel, "fix");

		topPanel.add(mainPanel);

		topPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		JEDIUIUtil.setContainerLimpidity(topPanel);

		return topPanel;
	}

	/**
	 * With no position the button is always disabled.
	 */
	private void refreshCommitButton() {
		if (this.openPosition == null) {
			this.commitButton.setEnabled(false);
			return;
		}

		// A price of 0.0 counts as unset.
		boolean isLimitEmpty = this.containerPanel.getLimitPrice() == 0.0D;
		boolean isStopEmpty = this.containerPanel.getStopPrice() == 0.0D;
		boolean errVisible = this.errMsgPanel == null ? false : this.errMsgPanel.isVisible();

		// Commit is enabled only when both prices are unset and no error is visible, and only for
		// a position whose corOrderID is 0 or less. For example, limit 0 with stop 1.25 disables
		// it. For a positive corOrderID the button state is left unchanged.
		if (this.openPosition.getCorOrderID() <= 0L)
			this.commitButton.setEnabled((isLimitEmpty) && (isStopEmpty) && (!(errVisible)));
	}

	private boolean isBuyNotSell() {
		return this.openPosition.getBuySell() == 1;
	}

	@Override
	public void recQuoteData(QuoteData quoteData) {
		if (quoteData == null) {
			return;
		}
		// Off the event thread, the quote is handed to an EditPositionQuoteTask and the caller
		// blocks until it finishes; any failure is only printed.
		if (!(SwingUtilities.isEventDispatchThread())) {
			try {
				SwingUtilities.invokeAndWait(new EditPositionQuoteTask(this, quoteData));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		// On the event thread, updates happen only while the commit components are enabled and the
		// quote's instrument matches the position's.
		if ((isCommitComponentsEnabled())
				&& (this.openPosition != null)
				&& (quoteData.getInstrument().equals(this.openPosition.getInstrument()))) {
			refreshPriceLabel();
			if (this.containerPanel != null)
				this.containerPanel.recQuoteData(quoteData);
		}
	}

	/**
	 * Reads the cached quote for the instrument, not the quote that triggered the call. A buy
	 * position shows the bid. A sell position shows the ask after PriceCalculator.adjustPrice
	 * applies the account and instrument.
	 */
	private void refreshPriceLabel() {
		QuoteCache.getInstance();
		QuoteData instruQuote = QuoteCache.getQuote(this.openPosition.getInstrument());
		if (isBuyNotSell()) {
			this.currentPriceLabel.setText(InstrumentRegistry.getInstance().getCurrency(this.openPosition.getInstrument())
					.format(instruQuote.getBid()));
		} else {
			double price = PriceCalculator.adjustPrice(instruQuote.getAsk(), this.openPosition.getAccount(),
					this.openPosition.getInstrument());
			this.currentPriceLabel.setText(
					InstrumentRegistry.getInstance().getCurrency(this.openPosition.getInstrument()).format(price));
		}
	}

	@Override
	public void openPositionChanged(long account) {
		// Changes for other accounts are ignored.
		if (account != this.openPosition.getAccount()) {
			return;
		}
		TTrade4CFD trade = AccountCache.getInstance().getTrade(Long.valueOf(this.openPosition.getTicket()));
		// If the ticket is not in the cache, the old trade object is kept.
		if (trade != null)
			this.openPosition = trade;
	}

	@Override
	protected AbstractErrMsgPanel createErrorMsgPanel() {
		return new DefaultErrorMsgPanel();
	}

	@Override
	protected JComponent[] getCommitComponents() {
		// The result is the contents of commitCompVec, then the unit label and the commit button.
		ArrayList components = new ArrayList();
		components.addAll(this.commitCompVec);
		components.add(this.tradeUnitSpinner);
		components.add(this.commitButton);

		return (JComponent[]) components
				.toArray(new JComponent[0]);
	}

	@Override
	protected void setEnableCommitComponents(boolean enable) {
		super.setEnableCommitComponents(enable);
		// Once re-enabled, the current registry quote is replayed so the price label and container
		// catch up on prices that were skipped while disabled.
		if ((isCommitComponentsEnabled()) && (this.openPosition != null))
			recQuoteData(InstrumentRegistry.getInstance().getQuote(this.openPosition.getInstrument()));
	}

	private JPanel createSelectMainOrRefPanel()
	{
		// Built for the same position; stored so that the commit check and quote forwarding can
		// reach it.
		this.containerPanel = new LimitStopPriceSetPanelContainer(this.openPosition);

		return this.containerPanel;
	}
}

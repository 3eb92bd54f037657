/*
 * Shows an open CFD position's details and lets the user set stop and limit prices on it, with
 * each spinner's baseline following live quotes. The constructor stores the first quote, builds
 * the info, stop/limit, button and error panels, then pushes a quote and a position reload through
 * the same paths used for later updates. Quotes reach recQuoteData and update lastQuote, the
 * current price label and both spinner baselines; quotes arriving off the event thread are first
 * handed to a task run with invokeAndWait. Position updates arrive via openPositionChanged and
 * rewrite the labels from AccountCache. The safe stop and limit prices come from lastQuote, the
 * direction, the instrument's point size and its gap settings.
 */
package jedi.v7.P1.client.frame.component;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.P1.client.frame.openpos.OpenPositionListener;
import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.trade.service.doc.instrument.PriceSnapshotBuilder;

import unnamed.PriceCalculator;
import unnamed.AccountCache;

public class EditPositionPanel extends TradePanelFather implements OpenPositionListener, QuoteDataReceiver {

    private JLabel currentPriceLabel;

    private JLabel typeField;

    private JLabel currencyField;

    /**
     * Despite its name, a plain label showing the formatted open price.
     */
    private JLabel priceSpinner;

    private JLabel accountLabel;

    /**
     * Despite its name, a plain label showing the position's lots.
     */
    private JLabel tradeUnitSpinner;

    ValueRangeSpinner stopSpinner;

    ValueRangeSpinner limitSpinner;

    private JCheckBox ensureStopCheckBox;

    private JLabel ensureGapLabel;

    /**
     * Replaced by a fresh copy from AccountCache whenever openPositionChanged finds one.
     */
    TTrade4CFD openPosition;

    /**
     * Source of every market price used here; it must be set before the spinners are built,
     * because their safe prices are computed from it.
     */
    private QuoteData lastQuote;

    /**
     * Holds the commit button, and is merged into getCommitComponents.
     */
    private Vector commitCompVec = new Vector();

    private GradientButton commitButton;

    @Override
    protected AbstractErrMsgPanel createErrorMsgPanel() {
        return new DefaultErrorMsgPanel();
    }

    @Override
    public void openPositionChanged(long ticket) {
        // A matching argument triggers the reload: the trade is looked up again by this position's
        // ticket, and a null lookup keeps the current data.
        if (ticket == openPosition.getAccount()) {
            TTrade4CFD trade = AccountCache.getInstance().getTrade(Long.valueOf(openPosition.getTicket()));
            if (trade != null) {
                openPosition = trade;
                refreshOpenPositionInfo();
            }
        }
    }

    public EditPositionPanel(TTrade4CFD openPosition) {
        this.openPosition = openPosition;
        if (this.openPosition != null) {
            // lastQuote must be set before initComponent, because building the stop and limit
            // spinners computes safe prices from it through getMktPrice.
            this.lastQuote = InstrumentRegistry.getInstance().getQuote(this.openPosition.getInstrument());
            initComponent();
            // Runs after initComponent because it writes the price label and spinner baselines; it
            // changes nothing while commit components are disabled or the quote is null.
            recQuoteData(InstrumentRegistry.getInstance().getQuote(this.openPosition.getInstrument()));
            // Reloads the position through the normal update path, so the labels, spinner steps
            // and baselines match the cache.
            openPositionChanged(this.openPosition.getTicket());
        } else {
            // With no position nothing is built: a message dialog is shown and the enclosing
            // window, if one is found, is disposed.
            JOptionPane.showMessageDialog(this, Lang.Error_OpenPositionNotExist, Lang.TradeName_EditOpenPosition, JOptionPane.INFORMATION_MESSAGE);
            Window window = SwingUtilities.getWindowAncestor(this);
            if (window != null) {
                window.dispose();
            }
        }
    }

    private void initComponent() {
        setOpaque(false);
        setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS, 3));
        add(createTopPanel());
        add(createIFPanel());
        add(createButtonPanel());
        // FIX keeps the error panel at its preferred height in the vertical box.
        this.errMsgPanel = getErrorMsgPanel();
        if (this.errMsgPanel != null) {
            add(this.errMsgPanel, JideBoxLayout.FIX);
        }
    }

    private JPanel createButtonPanel() {
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        GradientButton cancelButton = new GradientButton(Lang.CommLabel_Cancel);
        JEDIUIUtil.initJEDIButtonColor(cancelButton);
        commitButton = new GradientButton(Lang.CommLabel_Commit);
        JEDIUIUtil.initJEDIButtonColor(commitButton);
        commitCompVec.add(commitButton);
        // Starts enabled only when the position has a corresponding order (ID above zero);
        // refreshCommitButton changes it only when there is none.
        commitButton.setEnabled(openPosition.getCorOrderID() > 0);
        cancelButton.addActionListener(new CloseWindowListener(this));
        commitButton.addActionListener(new RecentTradeListener(this));
        buttonPanel.add(cancelButton);
        buttonPanel.add(commitButton);
        JEDIUIUtil.setContainerLimpidity(buttonPanel);
        return buttonPanel;
    }

    private JPanel createTopPanel() {
        JPanel topPanel = new JPanel();
        topPanel.setLayout(new JideBoxLayout(topPanel, JideBoxLayout.Y_AXIS));
        Instrument inst = InstrumentRegistry.getInstance().getInstrument(openPosition.getInstrument());
        JPanel subPanel = new JPanel();
        subPanel.setLayout(new JideBoxLayout(subPanel, JideBoxLayout.X_AXIS, 6));
        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new JideBoxLayout(labelPanel, JideBoxLayout.Y_AXIS, 6));
        labelPanel.add(new JLabel(Lang.CommLabel_CurrentPrice, JLabel.RIGHT));
        labelPanel.add(new JLabel(Lang.CommLabel_Account, JLabel.RIGHT));
        labelPanel.add(new JLabel(Lang.CommLabel_OpenPrice, JLabel.RIGHT));
        labelPanel.add(new JLabel(Lang.CommLabel_Lots, JLabel.RIGHT));
        labelPanel.add(new JLabel(Lang.CommLabel_Direction, JLabel.RIGHT));
        labelPanel.add(new JLabel(Lang.CommLabel_Currency, JLabel.RIGHT));
        JPanel dataPanel = new JPanel();
        dataPanel.setLayout(new JideBoxLayout(dataPanel, JideBoxLayout.Y_AXIS, 6));
        // A single space gives the row a height before the first quote fills it.
        currentPriceLabel = new JLabel(" ");
        dataPanel.add(currentPriceLabel);
        // Data rows are added in the same order as the labels in labelPanel, so each value lines
        // up with its caption.
        accountLabel = new JLabel(openPosition.getAccount() + "");
        dataPanel.add(accountLabel, JideBoxLayout.FIX);
        priceSpinner = new JLabel();
        priceSpinner.setText(InstrumentRegistry.getInstance().getCurrency(openPosition.getInstrument())
                .formatPrice(openPosition.getOpenPrice()));
        dataPanel.add(priceSpinner);
        tradeUnitSpinner = new JLabel();
        tradeUnitSpinner.setText(openPosition.getLots() + "");
        dataPanel.add(tradeUnitSpinner);
        typeField = new JLabel();
        // A BuySell value of 1 means buy; any other value is shown as sell, as in isBuyNotSell.
        typeField.setText(openPosition.getBuySell() == 1 ? Lang.CommLabel_Buy : Lang.CommLabel_Sell);
        dataPanel.add(typeField);
        currencyField = new JLabel(inst.getCurrencyName());
        dataPanel.add(currencyField);
        subPanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
        subPanel.add(labelPanel, JideBoxLayout.FIX);
        subPanel.add(dataPanel, JideBoxLayout.FIX);
        topPanel.add(subPanel);
        topPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        JEDIUIUtil.setContainerLimpidity(topPanel);
        return topPanel;
    }

    private void refreshOpenPositionInfo() {
        if (this.openPosition != null) {
            Instrument inst = InstrumentRegistry.getInstance().getInstrument(openPosition.getInstrument());
            PriceSnapshotBuilder p = InstrumentRegistry.getInstance().getCurrency(openPosition.getInstrument());
            priceSpinner.setText(InstrumentRegistry.getInstance().getCurrency(openPosition.getInstrument())
                    .formatPrice(openPosition.getOpenPrice()));
            accountLabel.setText(openPosition.getAccount() + "");
            typeField.setText(openPosition.getBuySell() == 1 ? Lang.CommLabel_Buy : Lang.CommLabel_Sell);
            tradeUnitSpinner.setText(openPosition.getLots() + "");
            currencyField.setText(inst.getCurrencyName());
            // Needs both spinners to exist, so this may only run after initComponent; steps and
            // baselines are reset in case the position or quote has changed.
            this.stopSpinner.setStep(p.getPointSize());
            this.limitSpinner.setStep(p.getPointSize());
            this.limitSpinner.setBaseLineData(this.getSafeLimitPrice());
            this.stopSpinner.setBaseLineData(this.getSafeStopPrice());
        }
    }

    private JPanel createIFPanel() {
        JPanel IFPanel = new JPanel();
        IFPanel.setOpaque(false);
        IFPanel.setLayout(new JideBoxLayout(IFPanel, JideBoxLayout.Y_AXIS));
        // Created before initStopSpinner runs, because getSafeStopPrice reads its selection; at
        // that moment it is still unselected, so the first stop baseline uses the ordinary safe
        // gap.
        ensureStopCheckBox = new JCheckBox(Lang.CommLabel_EnsureStop);
        ensureStopCheckBox.setOpaque(false);
        JPanel titlePanel = new JPanel();
        titlePanel.setOpaque(false);
        titlePanel.setLayout(new JideBoxLayout(titlePanel, JideBoxLayout.X_AXIS));
        titlePanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
        titlePanel.add(new JLabel(Lang.CommLabel_StopLimit));
        IFPanel.add(titlePanel);

        JPanel main2Panel = new JPanel();
        main2Panel.setOpaque(false);
        main2Panel.setLayout(new JideBoxLayout(main2Panel, JideBoxLayout.X_AXIS, 5));

        /**
         * 止损 框
         */
        JPanel stopPanel = new JPanel();
        stopPanel.setOpaque(false);
        stopPanel.setLayout(new JideBoxLayout(stopPanel, JideBoxLayout.Y_AXIS));

        JPanel stopMainPanel = new JPanel();
        stopMainPanel.setOpaque(false);
        stopMainPanel.setLayout(new JideBoxLayout(stopMainPanel, JideBoxLayout.X_AXIS));
        initStopSpinner();
        stopMainPanel.add(stopSpinner, JideBoxLayout.FIX);
        stopPanel.add(stopMainPanel);

        JPanel ensureStopPanel = new JPanel();
        ensureStopPanel.setOpaque(false);
        ensureStopPanel.setLayout(new JideBoxLayout(ensureStopPanel, JideBoxLayout.X_AXIS, 3));

        // The checkbox is display-only: it mirrors the corresponding order's guaranteed flag (1
        // means guaranteed) and is never enabled.
        ensureStopCheckBox.setEnabled(false);
        TOrders4CFD order = AccountCache.getInstance().getOrder(openPosition.getCorOrderID());
        boolean selected = false;
        if (order != null) {
            selected = (order.getIsStopGuaranteed() == 1);
        }
        ensureStopCheckBox.setSelected(selected);
        Instrument instr = InstrumentRegistry.getInstance().getInstrument(openPosition.getInstrument());
        boolean canUseGuarantee = instr.getCanUseGuaranteeStop() == 1;
        // ensureGapLabel is created only in this branch and stays null when the instrument does
        // not allow guaranteed stops.
        if (canUseGuarantee) {
            ensureStopCheckBox.setVisible(true);
            ensureGapLabel = new JLabel();
            ensureStopPanel.add(Box.createHorizontalStrut(15), JideBoxLayout.FIX);
            ensureStopPanel.add(ensureStopCheckBox, JideBoxLayout.FIX);
            ensureStopPanel.add(ensureGapLabel);
            stopPanel.add(ensureStopPanel);
        } else {
            ensureStopCheckBox.setVisible(false);
            ensureStopCheckBox.setEnabled(false);
            ensureStopCheckBox.setSelected(false);
            stopPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
        }

        /**
         * 限制 框
         */
        JPanel limitPanel = new JPanel();
        limitPanel.setOpaque(false);
        limitPanel.setLayout(new JideBoxLayout(limitPanel, JideBoxLayout.X_AXIS));
        initLimitSpinner();
        limitPanel.add(limitSpinner, JideBoxLayout.FIX);
        // The limit row goes into stopPanel, so the stop spinner, guarantee row and limit spinner
        // stack in one column.
        stopPanel.add(limitPanel);

        main2Panel.add(Box.createHorizontalStrut(14), JideBoxLayout.FIX);
        main2Panel.add(stopPanel);

        IFPanel.add(main2Panel);
        IFPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
        IFPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        return IFPanel;
    }

    /**
     * 生成 限价的值范围的 spinner 单独提出成一个方法，因为比较复杂。
     */
    private void initLimitSpinner() {
        final PriceSnapshotBuilder p = InstrumentRegistry.getInstance().getCurrency(
                openPosition.getInstrument());
        final Instrument inst = InstrumentRegistry.getInstance().getInstrument(
                openPosition.getInstrument());
        TOrders4CFD openPositionOrder = AccountCache.getInstance().getOrder(openPosition.getCorOrderID());
        // A new limit defaults to one point beyond the safe limit price, for example a sell with
        // safe limit 1.1982 and point 0.0001 gives 1.1981, and a buy adds the point instead.
        double defaultContent = p.getPointSize();
        if (isBuyNotSell()) {
            defaultContent += getSafeLimitPrice();
        } else {
            defaultContent = getSafeLimitPrice() - p.getPointSize();
        }
        if (openPositionOrder != null) {
            // A stored limit below 0.5^(digits+1) counts as unset; with 4 digits the cut-off is
            // 0.03125, so a stored 0 falls back to the default.
            if (openPositionOrder.getLimitPrice() < Math.pow(0.5, inst.getDigits() + 1)) {
                openPositionOrder = null;
            }
        }
        // Range 0 to Double.MAX_VALUE, the safe limit as baseline and one point as step; its final
        // direction flag is the inverse of the one the stop spinner gets.
        limitSpinner = new ValueRangeSpinner(Lang.CommLabel_LimitPrice,
                openPositionOrder == null ? defaultContent
                    : openPositionOrder.getLimitPrice(), 0, Double.MAX_VALUE,
                getSafeLimitPrice(), p.getPointSize(), 0, inst.getDigits(),!isBuyNotSell()) {
            // Both overrides fix the minimum at 0 and show the baseline with the instrument's
            // extra digit beyond the normal fraction.
            @Override
            protected double getSpinnerMinValue() {
                return 0;
            }

            @Override
            protected int getBaseLineLabelFraction() {
                return getFraction() + inst.getExtraDigit();
            }
        };
        // Editing is allowed only when the corresponding order already had a usable limit;
        // otherwise the spinner shows the default but stays disabled.
        limitSpinner.setSpinnerEnabled(openPositionOrder != null
                && openPositionOrder.getLimitPrice() >= Math.pow(0.5, inst.getDigits() + 1));
        limitSpinner.setBaseLineData(getSafeLimitPrice());
        limitSpinner.setRangeLabelVisible(true);
        limitSpinner
                .addValueUpdateListener(new CommitButtonRefresher(this));
    }

    final void refreshCommitButton() {
        if (openPosition == null) {
            commitButton.setEnabled(false);
            return;
        }
        // isValueValid returning 0 counts as valid; the button needs both spinners valid and no
        // visible error message.
        boolean l = limitSpinner.isValueValid() == 0;
        boolean stop = stopSpinner.isValueValid() == 0;
        boolean isVisible = (errMsgPanel == null) ? false : errMsgPanel.isVisible();
        // The button is touched only when the position has no corresponding order; otherwise it
        // keeps the state set in createButtonPanel.
        if (openPosition.getCorOrderID() <= 0) {
            commitButton.setEnabled(l && stop && !isVisible);
        }
    }

    private boolean isBuyNotSell() {
        if (openPosition.getBuySell() == 1) {
            return true;
        }
        return false;
    }

    final boolean isGuarateed() {
        return ensureStopCheckBox.isSelected();
    }

    private void initStopSpinner() {
        final PriceSnapshotBuilder p = InstrumentRegistry.getInstance().getCurrency(
                openPosition.getInstrument());
        final Instrument inst = InstrumentRegistry.getInstance().getInstrument(
                openPosition.getInstrument());
        TOrders4CFD openPositionOrder = AccountCache.getInstance().getOrder(openPosition.getCorOrderID());
        // A new stop defaults to one point beyond the safe stop: below it for a buy, above for a
        // sell, for example a buy with safe stop 1.1980 and point 0.0001 gives 1.1979.
        double defaultContent = isBuyNotSell() ? getSafeStopPrice() - p.getPointSize() : getSafeStopPrice()
                + p.getPointSize();
        if (openPositionOrder != null) {
            // 当旧止损单不合法时 用最新的止损作为默认值。
            if (openPositionOrder.getCurrentStopPrice() < Math.pow(0.5, inst.getDigits() + 1)) {
                openPositionOrder = null;
            }
        }
        stopSpinner = new ValueRangeSpinner(
                Lang.CommLabel_StopPrice,
                openPositionOrder == null ? defaultContent : 
                	openPositionOrder.getCurrentStopPrice(), 0, Double.MAX_VALUE, getSafeStopPrice(), 
                		p.getPointSize(), 0, inst.getDigits(), isBuyNotSell()) {
            @Override
            protected double getSpinnerMinValue() {
                return 0;
            }

            @Override
            protected int getBaseLineLabelFraction() {
                return getFraction() + inst.getExtraDigit();
            }
        };
        // Editing is allowed only when the corresponding order already had a usable stop;
        // otherwise the spinner shows the default but stays disabled.
        stopSpinner.setSpinnerEnabled(openPositionOrder != null && openPositionOrder.getCurrentStopPrice() >= Math.pow(0.5, inst.getDigits() + 1));
        stopSpinner.setBaseLineData(getSafeStopPrice());
        stopSpinner.setRangeLabelVisible(true);
        stopSpinner.addValueUpdateListener(new CommitButtonUpdater(this));
	}

	@Override
	public void recQuoteData(QuoteData dt) {

        // On other threads the quote is wrapped in a task and run with invokeAndWait, so the
        // caller blocks until the event thread has handled it; any exception is only printed.
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(new EditPositionQuoteTask(this, dt));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Quotes are ignored while commit components are disabled, when null, or when they
            // belong to another instrument; setEnableCommitComponents replays the latest quote on
            // re-enable.
            if (isCommitComponentsEnabled() && dt != null && openPosition != null && dt.getInstrument().equals(openPosition.getInstrument())) {
                this.lastQuote = dt;
            refreshPriceLabel();
            // Both baselines are recalculated from the new lastQuote, so the safe prices move with
            // the market.
            limitSpinner.setBaseLineData(this.getSafeLimitPrice());
            stopSpinner.setBaseLineData(this.getSafeStopPrice());
            }
        }
    }

    /**
     * 更新当前价格标签
     */
    private void refreshPriceLabel() {
        // Buy positions show the bid and sell positions the ask after PriceCalculator's
        // per-account adjustment, the same prices getMktPrice uses.
        if (isBuyNotSell()) {
            currentPriceLabel.setText(InstrumentRegistry.getInstance().getCurrency(openPosition.getInstrument())
                    .formatPrice(lastQuote.getBid()));
        } else {
            double ask = PriceCalculator.adjustAsk(lastQuote.getAsk(), openPosition.getAccount(),openPosition.getInstrument());
            currentPriceLabel.setText(InstrumentRegistry.getInstance().getCurrency(openPosition.getInstrument())
                    .formatPrice(ask));
        }
    }

    /**
     * 获取安全的止损价格
     */
    private double getSafeStopPrice() {
        Instrument inst = InstrumentRegistry.getInstance().getInstrument(
                this.openPosition.getInstrument());
        double mktPrice = getMktPrice();
        PriceSnapshotBuilder p = InstrumentRegistry.getInstance().getCurrency(this.openPosition.getInstrument());
        // A selected guarantee box switches to the instrument's guaranteed-stop minimum gap; a gap
        // of zero or below becomes 0, so the stop then equals the market price.
        int safeGap4OpenOrder =
                isGuarateed() ? inst.getGuaranteeStopMinPriceGap() : inst.getSafeGap4OpenOrder();
        if (safeGap4OpenOrder <= 0) {
            safeGap4OpenOrder = 0;
        }
        // The stop sits gap points below the market for a buy and above it for a sell, for example
        // bid 1.2000, point 0.0001 and gap 20 give a buy stop of 1.1980.
        double stopPrice = mktPrice + (isBuyNotSell() ? -(p.getPointSize() * safeGap4OpenOrder)
                : p.getPointSize() * safeGap4OpenOrder);
        return stopPrice;
    }

    /**
     * 获取安全的限价价格
     */
    private double getSafeLimitPrice() {
        Instrument inst = InstrumentRegistry.getInstance().getInstrument(this.openPosition.getInstrument());
        double mktPrice = getMktPrice();
        PriceSnapshotBuilder p = InstrumentRegistry.getInstance().getCurrency(this.openPosition.getInstrument());
        // The limit always uses the ordinary safe gap, never the guarantee gap.
        int safeGap4OpenOrder = inst.getSafeGap4OpenOrder();
        if (safeGap4OpenOrder <= 0) {
            safeGap4OpenOrder = 0;
        }
        // For example a sell with adjusted ask 1.2002, point 0.0001 and gap 20 gives 1.2002 -
        // 0.0020 = 1.1982, and a buy adds the gap instead.
        double limitPrice = mktPrice + (isBuyNotSell() ? p.getPointSize() * safeGap4OpenOrder
                : -(p.getPointSize() * safeGap4OpenOrder));
        return limitPrice;
    }

    /**
     * Expects lastQuote to be set; a buy is priced at the bid, a sell at the ask adjusted for the
     * position's account and instrument.
     */
    private double getMktPrice() {
        double mktPrice = 0D;
        if (isBuyNotSell()) {
            mktPrice = lastQuote.getBid();
        } else {
            mktPrice = PriceCalculator.adjustAsk(lastQuote.getAsk(), openPosition.getAccount(), openPosition.getInstrument());
        }
        return mktPrice;
    }

    /**
     * @see jedi.v7.P1.client.frame.component.TradePanelFather#getCommitComponents()
     */
    @Override
    protected JComponent[] getCommitComponents() {
        // The base class enables or disables these together: commitCompVec's entries, the lots
        // label, both spinners and the commit button.
        List<JComponent> comps = new ArrayList<JComponent>();
        comps.addAll(commitCompVec);
        comps.add(this.tradeUnitSpinner);
        comps.add(stopSpinner);
        comps.add(limitSpinner);
        comps.add(commitButton);
        return comps.toArray(new JComponent[0]);
    }

    /**
     * @see jedi.v7.P1.client.frame.component.TradePanelFather#setEnableCommitComponents(boolean)
     */
    @Override
    protected void setEnableCommitComponents(boolean isEnabled) {
        super.setEnableCommitComponents(isEnabled);
        // recQuoteData drops quotes while disabled, so on re-enable the registry's current quote
        // is pushed through it to bring the price label and baselines up to date.
        if (isCommitComponentsEnabled() && openPosition != null) {
            this.recQuoteData(InstrumentRegistry.getInstance().getQuote(
                    openPosition.getInstrument()));
        }
    }

}

/*
 * Shows an open CFD position and lets the user edit the stop and limit prices of its linked order.
 * The constructor loads the instrument relation and the latest quote, then builds a read-only
 * summary block, one or two stop/limit panels and a Cancel/Commit row. After that it pushes the
 * current quote through recQuoteData. Quote updates go through recQuoteData, which moves them onto
 * the event thread, stores them in lastQuote and re-derives the spinner baselines from
 * getSafeStopPrice and getSafeLimitPrice. Position updates go through openPositionChanged, which
 * reloads the trade from AccountCache. When the instrument has a reference instrument, radio
 * buttons switch between a main-price panel and a reference-price panel.
 */
package jedi.v7.P1.client.frame.component.new1;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.AbstractErrMsgPanel;
import jedi.v7.P1.client.frame.component.DefaultErrorMsgPanel;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.frame.component.TradePanelFather;
import jedi.v7.P1.client.frame.component.ValueRangeSpinner;
import jedi.v7.P1.client.frame.openpos.OpenPositionListener;
import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.P1.client.util.InstrumentRelationUtil;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.trade.service.doc.instrument.PriceSnapshotBuilder;

import unnamed.AccountCache;
import unnamed.InstRelation;
import unnamed.InstRelationConfig;
import unnamed.PriceCalculator;

/**
 * Listens for both position changes and quotes. Commit enabling and error display come from
 * TradePanelFather, which this class feeds through getCommitComponents, createErrorMsgPanel and
 * setEnableCommitComponents.
 */
public class EditPositionPanel extends TradePanelFather implements OpenPositionListener ,QuoteDataReceiver{
    /**
     * Shows the market price that closing would use: bid for a buy, the account ask for a sell.
     */
    private JLabel currentPriceLabel;

    private JLabel typeField;
    private JLabel currencyField;
    /**
     * Despite its name, this is a read-only label holding the formatted open price;
     * tradeUnitSpinner is likewise a label holding the lot count.
     */
    private JLabel priceSpinner;
    private JLabel accountLabel;
    private JLabel tradeUnitSpinner;
    
    /**
     * Every stop/limit panel build reassigns these spinner and checkbox fields. With a reference
     * instrument they end up holding the reference panel's controls, because that panel is built
     * last.
     */
    ValueRangeSpinner stopSpinner;
    ValueRangeSpinner limitSpinner;
    private JCheckBox ensureStopCheckBox;
    
    private JLabel ensureGapLabel;
    TTrade4CFD openPosition;
    /**
     * Latest quote for the position's instrument; getMktPrice reads it, so it must be non-null
     * before any safe-price calculation.
     */
    private QuoteData lastQuote;
    /**
     * Extra components handed to the superclass for enabling and disabling; it holds the commit
     * button once createButtonPanel has run.
     */
    private Vector commitCompVec;
    private GradientButton commitButton;
    JPanel mainQutoePricePanel;
    JPanel refQutoePricePanel;
    private JRadioButton mainQuotePriceRB;
	private JRadioButton refQuotePriceRB;
    /**
     * Relation of the position's instrument to a reference instrument; createQuotePricePanel reads
     * isMainInstDefault from it to pick the initially shown panel.
     */
    InstRelation relation;

    public EditPositionPanel(TTrade4CFD openPosition1) {
        this.commitCompVec = new Vector();
        this.openPosition = openPosition1;
        // A null position gets a message, and the panel tries to close its enclosing window; none
        // of the components are built in this case.
        if (openPosition == null) {
            JOptionPane.showMessageDialog(this, Lang.Error_OpenPositionNotExist, Lang.TradeName_EditOpenPosition, JOptionPane.INFORMATION_MESSAGE);
            Window ancestor;
            if ((ancestor = SwingUtilities.getWindowAncestor(this)) != null) {
                ancestor.dispose();
            }
        } else {
            // relation and lastQuote must be set before initComponent, because building the
            // spinners computes safe prices from the quote and the radio panel reads relation.
            this.relation = InstRelationConfig.getRelation(openPosition.getInstrument());
            this.lastQuote = InstrumentRegistry.getInstance().getQuote(openPosition.getInstrument());
            this.initComponent();
            // Runs after the spinners exist, so the price label and both baselines are filled from
            // the latest quote at construction.
            this.recQuoteData(InstrumentRegistry.getInstance().getQuote(openPosition.getInstrument()));
            this.openPositionChanged(openPosition.getTicket());
        }
    }

    private void initComponent() {
        this.setOpaque(false);
        // Stacks the sections vertically in a fixed order: summary, stop/limit section, buttons,
        // then the error panel if there is one.
        this.setLayout(new JideBoxLayout(this, 1, 3));
        this.add(this.createTopPanel());
        String instrument = null;
        instrument = InstrumentRegistry.getInstance().getInstrument3(openPosition.getInstrument()).getInstrument();
        // The main panel is always built first. When a relation exists, the reference panel is
        // built second and overwrites the spinner and checkbox fields.
        mainQutoePricePanel = createMainQutoePricePanel();
        if (InstRelationConfig.hasRelation(instrument))
        	refQutoePricePanel = createRefQuotePricePanel();
		// With a relation, both panels are wrapped by getPanel behind the radio buttons; otherwise
		// the main panel is added on its own.
		if (InstRelationConfig.hasRelation(instrument))
        	add(getPanel());
        else
        	add(mainQutoePricePanel);
        this.add(this.createButtonPanel());
        // getErrorMsgPanel is inherited; this class supplies the instance through
        // createErrorMsgPanel. The "fix" constraint keeps it at its preferred height.
        this.errMsgPanel = this.getErrorMsgPanel();
        if (this.errMsgPanel != null) {
            this.add(this.errMsgPanel, "fix");
        }
    }
    /**
     * Places the radio row at the top, the reference panel in the middle and the main panel at the
     * bottom. Both panels must already exist, because createQuotePricePanel sets their visibility.
     */
    private JPanel getPanel(){
    	
    	JPanel rtn_pn=null;
    	rtn_pn = new JPanel();
    	rtn_pn.setOpaque(false);
    	
    	Border border =new EtchedBorder(EtchedBorder.LOWERED);
    	rtn_pn.setBorder(border);
    	rtn_pn.setLayout(new BorderLayout());
    	JPanel  jtop=createQuotePricePanel();
    	rtn_pn.add(jtop, BorderLayout.NORTH);    	
    	rtn_pn.add(refQutoePricePanel, BorderLayout.CENTER);
    	rtn_pn.add(mainQutoePricePanel, BorderLayout.SOUTH);
    	
    	return rtn_pn;
    }
    private JPanel createQuotePricePanel() {
       JPanel jp=null;
       Instrument inst = InstrumentRegistry.getInstance().getInstrument3(openPosition.getInstrument());
        
        jp = new JPanel();
        jp.setOpaque(false);
    	jp.setLayout(new JideBoxLayout( jp, JideBoxLayout.X_AXIS));
    	ButtonGroup rbggroup =  new ButtonGroup();
    	
    
    	// Each button label combines the instrument tag with the price label. The reference code
    	// stays an empty string when the instrument has no relation entry.
    	mainQuotePriceRB = new JRadioButton(GlobeParamSet.getInstrumentTag(inst.getInstrument())+Lang.CommLabel_Price);
    	InstRelation instRelation = InstRelationConfig.getRelation(inst.getInstrument());
    	String refInstrumentCode ="";
    	if (instRelation!=null)
    		refInstrumentCode =instRelation.getRefInst();
    	refQuotePriceRB = new JRadioButton(GlobeParamSet.getInstrumentTag(refInstrumentCode)+Lang.CommLabel_Price); 
    	// Only one of the two panels is visible at a time. The default comes from the relation,
    	// and the listeners below keep visibility matched to the chosen button.
    	if (relation.isMainInstDefault())
    	{
    		mainQuotePriceRB.setSelected(true);
    		mainQutoePricePanel.setVisible(true);
    		refQutoePricePanel.setVisible(false);
    	}
    	else
    	{
    		refQuotePriceRB.setSelected(true);
    		mainQutoePricePanel.setVisible(false);
    		refQutoePricePanel.setVisible(true);
    	}
    	mainQuotePriceRB.setOpaque(false);
    	mainQuotePriceRB.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent arg0) {
				mainQutoePricePanel.setVisible(true);	
				refQutoePricePanel.setVisible(false);
				
			}});
    	refQuotePriceRB.setOpaque(false);
    	refQuotePriceRB.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent arg0) {
				mainQutoePricePanel.setVisible(false);	
				refQutoePricePanel.setVisible(true);
				
			}});
    	// The ButtonGroup keeps the two choices exclusive, so getSafeStopPrice and
    	// getSafeLimitPrice can go by refQuotePriceRB alone.
    	rbggroup.add(mainQuotePriceRB);
    	rbggroup.add(refQuotePriceRB);
    	
    	jp.add(mainQuotePriceRB);
    	jp.add(refQuotePriceRB);
    	
    
    	return  jp;
    	
    }
    /**
     * Both buttons are right-aligned with a 5-pixel gap; Cancel and Commit actions are delegated
     * to separate listener classes that receive this panel.
     */
    private JPanel createButtonPanel() {
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        GradientButton cancelButton;
        JEDIUIUtil.initJEDIButtonColor(cancelButton = new GradientButton(Lang.CommLabel_Cancel));
        this.commitButton = new GradientButton(Lang.CommLabel_Commit);
        JEDIUIUtil.initJEDIButtonColor(this.commitButton);
        this.commitCompVec.add(this.commitButton);
        // Commit starts enabled only when the position has a linked order (id above 0).
        // refreshCommitButton changes the state only for positions without one.
        this.commitButton.setEnabled(this.openPosition.getCorOrderID() > 0L);
        cancelButton.addActionListener(new CancelButtonListener(this));
        this.commitButton.addActionListener(new CommitButtonListener(this));
        buttonPanel.add(cancelButton);
        buttonPanel.add(this.commitButton);
        JEDIUIUtil.setContainerLimpidity(buttonPanel);
        return buttonPanel;
    }

    /**
     * Builds two columns: right-aligned captions on the left and value labels on the right. Both
     * columns add rows in the same order so captions and values line up.
     */
    private JPanel createTopPanel() {
        JPanel top = null;
        top= new JPanel();
        top.setLayout(new JideBoxLayout(top, JideBoxLayout.Y_AXIS));
        Instrument i = InstrumentRegistry.getInstance().getInstrument3(openPosition.getInstrument());
       
        JPanel left = new JPanel();
        left.setLayout(new JideBoxLayout(left, JideBoxLayout.X_AXIS, 6));
        JPanel left_middle = new JPanel();
        left_middle.setLayout(new JideBoxLayout(left_middle, JideBoxLayout.Y_AXIS, 6));
        left_middle.add(new JLabel(jedi.v7.P1.client.config.Lang.CommLabel_CurrentPrice, SwingConstants.RIGHT));
        left_middle.add(new JLabel(jedi.v7.P1.client.config.Lang.CommLabel_Account, SwingConstants.RIGHT));
        left_middle.add(new JLabel(jedi.v7.P1.client.config.Lang.CommLabel_OpenPrice, SwingConstants.RIGHT));    
        left_middle.add(new JLabel(jedi.v7.P1.client.config.Lang.CommLabel_Lots, SwingConstants.RIGHT));
        left_middle.add(new JLabel(jedi.v7.P1.client.config.Lang.CommLabel_Direction, SwingConstants.RIGHT));
        left_middle.add(new JLabel(jedi.v7.P1.client.config.Lang.CommLabel_Currency, SwingConstants.RIGHT));
        JPanel left_right = null;
        left_right = new JPanel();        
        left_right.setLayout(new JideBoxLayout(left_right, JideBoxLayout.Y_AXIS, 6));
        currentPriceLabel = new JLabel(" ");
        left_right.add(currentPriceLabel);
        accountLabel = new JLabel(String.valueOf(openPosition.getAccount()));
        left_right.add(accountLabel, JideBoxLayout.FIX);
        priceSpinner = new JLabel();
        priceSpinner.setText(InstrumentRegistry.getInstance().getCurrency(openPosition.getInstrument()).formatPrice(openPosition.getOpenPrice()));
        left_right.add(priceSpinner);
        tradeUnitSpinner = new JLabel();
        tradeUnitSpinner.setText(String.valueOf(openPosition.getLots()));        
        left_right.add(tradeUnitSpinner);
        typeField = new JLabel();
        // A buy/sell code of 1 means buy; any other value is shown as sell, which matches
        // isBuyNotSell.
        typeField.setText(openPosition.getBuySell()==1?Lang.CommLabel_Buy:Lang.CommLabel_Sell);
        left_right.add(typeField);
        currencyField = new JLabel(i.getCurrencyName());
        left_right.add(currencyField);
        
        left.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);       
        left.add(left_middle, JideBoxLayout.FIX);
        left.add(left_right,JideBoxLayout.FIX);
        top.add(left);
        top.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        JEDIUIUtil.setContainerLimpidity(top);
        return top;
        
    }

    /**
     * Re-fills the summary labels from the current position. It also resets both spinner steps to
     * the instrument's point size and recomputes their baselines, limit first and then stop.
     */
    private void refreshOpenPositionInfo() {
        if (this.openPosition != null) {
            Instrument i = InstrumentRegistry.getInstance().getInstrument3(this.openPosition.getInstrument());
            PriceSnapshotBuilder pb = InstrumentRegistry.getInstance().getCurrency(this.openPosition.getInstrument());
            this.priceSpinner.setText(InstrumentRegistry.getInstance().getCurrency(this.openPosition.getInstrument()).formatPrice(this.openPosition.getOpenPrice()));
            this.accountLabel.setText(String.valueOf(this.openPosition.getAccount()));
            this.typeField.setText(this.openPosition.getBuySell() == 1 ? Lang.CommLabel_Buy : Lang.CommLabel_Sell);
            this.tradeUnitSpinner.setText(String.valueOf(this.openPosition.getLots()));
            this.currencyField.setText(i.getCurrencyName());
            this.stopSpinner.setStep(pb.getPointSize());
            this.limitSpinner.setStep(pb.getPointSize());
            this.limitSpinner.setBaseLineData(this.getSafeLimitPrice());
            this.stopSpinner.setBaseLineData(this.getSafeStopPrice());
        }

    }

    
    /**
     * Builds the same stop/limit block as createMainQutoePricePanel plus a trailing 3-pixel strut.
     * Because it runs second, its spinners, checkbox and gap label become the ones the fields
     * refer to.
     */
    private JPanel createRefQuotePricePanel() {
        JPanel jPanel = null;
        JPanel topPanel = null;
        JPanel bottomPanel = null;
        jPanel = new JPanel();
        jPanel.setOpaque(false);
        jPanel.setLayout(new JideBoxLayout(jPanel, JideBoxLayout.Y_AXIS));
        this.ensureStopCheckBox = new JCheckBox(Lang.CommLabel_EnsureStop);
        this.ensureStopCheckBox.setOpaque(false);
        topPanel = new JPanel();
        topPanel.setOpaque(false);
        topPanel.setLayout(new JideBoxLayout(topPanel, JideBoxLayout.X_AXIS));
        topPanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
        topPanel.add(new JLabel(Lang.CommLabel_StopLimit));
        jPanel.add(topPanel);
        bottomPanel = new JPanel();
        bottomPanel.setOpaque(false);
        bottomPanel.setLayout(new JideBoxLayout(bottomPanel, JideBoxLayout.X_AXIS, 5));
        JPanel leftPanel = new JPanel();
        leftPanel.setOpaque(false);
        leftPanel.setLayout(new JideBoxLayout(leftPanel, JideBoxLayout.Y_AXIS));
        JPanel line1 = new JPanel();
        line1.setOpaque(false);
        line1.setLayout(new JideBoxLayout(line1, JideBoxLayout.X_AXIS));
        // getSafeStopPrice is called while the new checkbox is still unselected and
        // refQuotePriceRB is still null. The initial stop defaults therefore use the
        // non-guaranteed gap and the plain market-based price.
        this.initStopSpinner();
        line1.add(this.stopSpinner, "fix");
        leftPanel.add(line1);
        JPanel line2 = new JPanel();
        line2.setOpaque(false);
        line2.setLayout(new JideBoxLayout(line2, JideBoxLayout.X_AXIS, 3));
        // The guaranteed-stop box is for display only: the user can never toggle it. Its selection
        // mirrors whether the linked order has isStopGuaranteed equal to 1, and is unselected when
        // no order is found.
        this.ensureStopCheckBox.setEnabled(false);
        TOrders4CFD o = AccountCache.getInstance().getOrder(this.openPosition.getCorOrderID());
        boolean selected = false;
        if (o != null) {
            selected = o.getIsStopGuaranteed() == 1;
        }

        this.ensureStopCheckBox.setSelected(selected);
        Instrument i = InstrumentRegistry.getInstance().getInstrument3(this.openPosition.getInstrument());
        boolean canUse = false;
        canUse = i.getCanUseGuaranteeStop() == 1;
        // An instrument that does not allow guaranteed stops hides and clears the box, so
        // isGuarateed returns false and the safe stop uses the ordinary open-order gap. A small
        // strut takes the row's place.
        if (canUse) {
            this.ensureStopCheckBox.setVisible(true);
            this.ensureGapLabel = new JLabel();
            line2.add(Box.createHorizontalStrut(15), "fix");
            line2.add(this.ensureStopCheckBox, "fix");
            line2.add(this.ensureGapLabel);
            leftPanel.add(line2);
        } else {
            this.ensureStopCheckBox.setVisible(false);
            this.ensureStopCheckBox.setEnabled(false);
            this.ensureStopCheckBox.setSelected(false);
            leftPanel.add(Box.createVerticalStrut(3), "fix");
        }

        JPanel line3 = null;
        line3 = new JPanel();
        line3.setOpaque(false);
        line3.setLayout(new JideBoxLayout(line3, JideBoxLayout.X_AXIS));
        this.initLimitSpinner();
        line3.add(this.limitSpinner, "fix");
        leftPanel.add(line3);
        bottomPanel.add(Box.createHorizontalStrut(14), "fix");
        bottomPanel.add(leftPanel);
        jPanel.add(bottomPanel);
        jPanel.add(Box.createVerticalStrut(3), "fix");
        return jPanel;
    }
    
    /**
     * Builds the stop/limit block for the main-instrument price: a caption row, then the stop
     * spinner, the optional guaranteed-stop row and the limit spinner. It is indented by 14
     * pixels.
     */
    private JPanel createMainQutoePricePanel() {
        JPanel jPanel = null;
        JPanel topPanel = null;
        JPanel bottomPanel = null;
        jPanel = new JPanel();
        jPanel.setOpaque(false);
        jPanel.setLayout(new JideBoxLayout(jPanel, JideBoxLayout.Y_AXIS));
        this.ensureStopCheckBox = new JCheckBox(Lang.CommLabel_EnsureStop);
        this.ensureStopCheckBox.setOpaque(false);
        topPanel = new JPanel();
        topPanel.setOpaque(false);
        topPanel.setLayout(new JideBoxLayout(topPanel, JideBoxLayout.X_AXIS));
        topPanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
        topPanel.add(new JLabel(Lang.CommLabel_StopLimit));
        jPanel.add(topPanel);
        bottomPanel = new JPanel();
        bottomPanel.setOpaque(false);
        bottomPanel.setLayout(new JideBoxLayout(bottomPanel, JideBoxLayout.X_AXIS, 5));
        JPanel leftPanel = new JPanel();
        leftPanel.setOpaque(false);
        leftPanel.setLayout(new JideBoxLayout(leftPanel, JideBoxLayout.Y_AXIS));
        JPanel line1 = new JPanel();
        line1.setOpaque(false);
        line1.setLayout(new JideBoxLayout(line1, JideBoxLayout.X_AXIS));
        // Sets stopSpinner, which line1 then adds; the call order matters because the field is
        // read right after.
        this.initStopSpinner();
        line1.add(this.stopSpinner, "fix");
        leftPanel.add(line1);
        JPanel line2 = new JPanel();
        line2.setOpaque(false);
        line2.setLayout(new JideBoxLayout(line2, JideBoxLayout.X_AXIS, 3));
        this.ensureStopCheckBox.setEnabled(false);
        TOrders4CFD o = AccountCache.getInstance().getOrder(this.openPosition.getCorOrderID());
        boolean selected = false;
        if (o != null) {
            selected = o.getIsStopGuaranteed() == 1;
        }

        this.ensureStopCheckBox.setSelected(selected);
        Instrument i = InstrumentRegistry.getInstance().getInstrument3(this.openPosition.getInstrument());
        boolean canUse = false;
        canUse = i.getCanUseGuaranteeStop() == 1;
        if (canUse) {
            this.ensureStopCheckBox.setVisible(true);
            this.ensureGapLabel = new JLabel();
            line2.add(Box.createHorizontalStrut(15), "fix");
            line2.add(this.ensureStopCheckBox, "fix");
            line2.add(this.ensureGapLabel);
            leftPanel.add(line2);
        } else {
            this.ensureStopCheckBox.setVisible(false);
            this.ensureStopCheckBox.setEnabled(false);
            this.ensureStopCheckBox.setSelected(false);
            leftPanel.add(Box.createVerticalStrut(3), "fix");
        }

        JPanel line3 = null;
        line3 = new JPanel();
        line3.setOpaque(false);
        line3.setLayout(new JideBoxLayout(line3, JideBoxLayout.X_AXIS));
        this.initLimitSpinner();
        line3.add(this.limitSpinner, "fix");
        leftPanel.add(line3);
        bottomPanel.add(Box.createHorizontalStrut(14), "fix");
        bottomPanel.add(leftPanel);
        jPanel.add(bottomPanel);
        return jPanel;
    }
    /**
     * Builds the limit spinner from the linked order's current limit, or from a default one point
     * beyond the safe limit price when the order has no usable limit.
     */
    private void initLimitSpinner() {
        PriceSnapshotBuilder pb = InstrumentRegistry.getInstance().getCurrency(this.openPosition.getInstrument());
        Instrument i = InstrumentRegistry.getInstance().getInstrument3(this.openPosition.getInstrument());
        TOrders4CFD o = AccountCache.getInstance().getOrder(this.openPosition.getCorOrderID());
        double pointSize = pb.getPointSize();
        // Example for a buy with bid 1.2000, point size 0.0001 and safe gap 5: the safe limit is
        // 1.2005, so the default is 1.2006. For a sell the default moves one point the other way.
        double defaultValue = this.isBuyNotSell() ? this.getSafeLimitPrice() + pb.getPointSize() : this.getSafeLimitPrice() - pb.getPointSize();
        // A stored limit below 0.5^(digits+1) counts as unset. With 4 digits that threshold is
        // 0.5^5 = 0.03125, so a stored 0 falls back to the default.
        double initValue = o != null && !(o.getLimitPrice() < Math.pow(0.5D, (double)(i.getDigits() + 1))) ? o.getLimitPrice() : defaultValue;
        double maxValue = Double.MAX_VALUE;
        double baseLineData = this.getSafeLimitPrice();
        int precision = 0;
        // The range runs from 0 up to Double.MAX_VALUE with a step of one point. The direction
        // flag is the inverse of the stop spinner's, since a buy's limit sits above the market and
        // its stop below.
        this.limitSpinner = new EditPositionPanelClosure5(this, Lang.CommLabel_LimitPrice, initValue, 0.0, maxValue, baseLineData, pointSize, precision, i.getDigits(), !this.isBuyNotSell(), i);
        // The spinner can be edited only when the order already carries a limit at or above the
        // threshold; otherwise it stays disabled and shows the default.
        this.limitSpinner.setSpinnerEnabled(o != null && o.getLimitPrice() >= Math.pow(0.5D, (double)(i.getDigits() + 1)));
        this.limitSpinner.setBaseLineData(this.getSafeLimitPrice());
        this.limitSpinner.setRangeLabelVisible(true);
        this.limitSpinner.addValueUpdateListener(new LimitSpinnerUpdateListener(this));
    }

    /**
     * Returns early with the button disabled when there is no position. Otherwise isValueValid
     * returning 0 counts as valid, and a visible error panel blocks committing.
     */
    final void refreshCommitButton() {
        if (this.openPosition == null) {
            this.commitButton.setEnabled(false);
        } else {
            boolean limitValid = this.limitSpinner.isValueValid() == 0;
            boolean stopValid = this.stopSpinner.isValueValid() == 0;
            boolean errVisible = this.errMsgPanel == null ? false : this.errMsgPanel.isVisible();
            // Only positions without a linked order are re-evaluated here; for others the button
            // keeps the state set in createButtonPanel.
            if (this.openPosition.getCorOrderID() <= 0L) {
                this.commitButton.setEnabled(limitValid && stopValid && !errVisible);
            }
        }

    }

    private boolean isBuyNotSell() {
        return this.openPosition.getBuySell() == 1;
    }

    /**
     * Reads whichever checkbox the field last referred to, which is the reference panel's when a
     * relation exists.
     */
    final boolean isGuarateed() {
        return this.ensureStopCheckBox.isSelected();
    }

    /**
     * Mirrors initLimitSpinner for the stop price, using the order's current stop and a default
     * one point beyond the safe stop. For a buy at bid 1.2000 with gap 5 and point 0.0001, that is
     * 1.1995 minus 0.0001 = 1.1994.
     */
    private void initStopSpinner() {
        PriceSnapshotBuilder pb = InstrumentRegistry.getInstance().getCurrency(this.openPosition.getInstrument());
        Instrument i = InstrumentRegistry.getInstance().getInstrument3(this.openPosition.getInstrument());
        TOrders4CFD o = AccountCache.getInstance().getOrder(this.openPosition.getCorOrderID());
        double defaultValue = this.isBuyNotSell() ? this.getSafeStopPrice() - pb.getPointSize() : this.getSafeStopPrice() + pb.getPointSize();
        double initValue = o != null && !(o.getCurrentStopPrice() < Math.pow(0.5D, (double)(i.getDigits() + 1))) ? o.getCurrentStopPrice() : defaultValue;
        double maxValue = Double.MAX_VALUE;
        double baseLineData = this.getSafeStopPrice();
        int precision = 0;
        this.stopSpinner = new EditPositionPanelClosure7(this, Lang.CommLabel_StopPrice, initValue, 0.0, maxValue, baseLineData, pb.getPointSize(), precision, i.getDigits(), this.isBuyNotSell(), i);
        this.stopSpinner.setSpinnerEnabled(o != null && o.getCurrentStopPrice() >= Math.pow(0.5D, (double)(i.getDigits() + 1)));
        this.stopSpinner.setBaseLineData(this.getSafeStopPrice());
        this.stopSpinner.setRangeLabelVisible(true);
        this.stopSpinner.addValueUpdateListener(new StopSpinnerUpdateListener(this));
    }

    /**
     * Callable from any thread. Off the event thread, the quote is handed to RecQuoteDataTask
     * through invokeAndWait, which blocks the caller until the task has run; any exception is only
     * printed.
     */
    @Override
    public void recQuoteData(QuoteData bridge) {
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(new RecQuoteDataTask(this, bridge));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Quotes are ignored while commit components are disabled, when null, or when they
            // belong to another instrument. This is why setEnableCommitComponents pulls a fresh
            // quote after re-enabling.
            if (this.isCommitComponentsEnabled() && bridge != null && this.openPosition != null && bridge.getInstrument().equals(this.openPosition.getInstrument())) {
                this.lastQuote = bridge;
                this.refreshPriceLabel();
                // Baselines are recomputed on every accepted quote, because both safe prices move
                // with the market price.
                this.limitSpinner.setBaseLineData(this.getSafeLimitPrice());
                this.stopSpinner.setBaseLineData(this.getSafeStopPrice());
            }

        }
    }

    /**
     * Shows the price a close would trade at: the raw bid for a buy, and for a sell the ask
     * adjusted for the account by PriceCalculator.
     */
    private void refreshPriceLabel() {
        if (this.isBuyNotSell()) {
            this.currentPriceLabel.setText(InstrumentRegistry.getInstance().getCurrency(this.openPosition.getInstrument()).formatPrice(this.lastQuote.getBid()));
        } else {
            double ap = PriceCalculator.getAccountAskPrice(this.lastQuote.getAsk(), this.openPosition.getAccount(), this.openPosition.getInstrument());
            this.currentPriceLabel.setText(InstrumentRegistry.getInstance().getCurrency(this.openPosition.getInstrument()).formatPrice(ap));
        }

    }

    /**
     * The safe stop lies closeGap points on the losing side of the market price: below it for a
     * buy, above it for a sell.
     */
    final double getSafeStopPrice() {
        Instrument i = InstrumentRegistry.getInstance().getInstrument3(this.openPosition.getInstrument());
        double mkt = this.getMktPrice();
        PriceSnapshotBuilder pb = InstrumentRegistry.getInstance().getCurrency(this.openPosition.getInstrument());
        // A guaranteed stop uses the instrument's minimum guaranteed-stop gap; otherwise the
        // open-order safe gap applies. A negative gap is clamped to 0, so the safe price then
        // equals the market price.
        int closeGap = this.isGuarateed() ? i.getGuaranteeStopMinPriceGap() : i.getSafeGap4OpenOrder();
        closeGap = closeGap > 0 ? closeGap : 0;
        double price = mkt + (this.isBuyNotSell() ? (double)(-closeGap) * pb.getPointSize() : (double)closeGap * pb.getPointSize());
        // No baseline while the reference quote price is selected
        if (this.refQuotePriceRB!=null)
        {
	        	if (!this.refQuotePriceRB.isSelected())
	        		return price;
	        	else
	        		return 0;
        }
        else
        	return price;
        
    }
    
    /**
     * The safe limit lies closeGap points on the winning side of the market price: above it for a
     * buy, below it for a sell. Unlike the stop, it never uses the guaranteed gap.
     */
    final double getSafeLimitPrice() {
        Instrument i = InstrumentRegistry.getInstance().getInstrument3(this.openPosition.getInstrument());
        double mkt = this.getMktPrice();
        PriceSnapshotBuilder pb = InstrumentRegistry.getInstance().getCurrency(this.openPosition.getInstrument());
        int closeGap = i.getSafeGap4OpenOrder();
        closeGap = closeGap > 0 ? closeGap : 0;
        double price = mkt + (this.isBuyNotSell() ? (double)closeGap * pb.getPointSize() : (double)(-closeGap) * pb.getPointSize());
        // While the reference radio button is selected, the price is converted through
        // InstrumentRelationUtil and any exception is printed, but this branch returns 0. Without
        // radio buttons, or with the main button selected, the market-based price is returned.
        if (this.refQuotePriceRB!=null)
        {
	        	if (!this.refQuotePriceRB.isSelected())
	        		return price;
	        	else
	        	{
	        		InstRelation instRelation = InstRelationConfig.getRelation(i.getInstrument());
	        		try {
						price = InstrumentRelationUtil.getMainInstrumentPrice(price, instRelation);
					} catch (Exception e) {
						e.printStackTrace();
					}
	        		System.out.println("==========>>>>");
	        		return 0;
	        	}
        }
        else
        {
        
        	System.out.println("=========="+">>>>"+price);
        	return price;
        }
    }

    /**
     * Gives the price a close would use; it depends on lastQuote being non-null.
     */
    private double getMktPrice() {
        if (this.isBuyNotSell()) {
            return this.lastQuote.getBid();
        } else {
            double ap = PriceCalculator.getAccountAskPrice(this.lastQuote.getAsk(), this.openPosition.getAccount(), this.openPosition.getInstrument());
            return ap;
        }
    }

    /**
     * Acts only when the changed account matches the position's account. It then re-reads the
     * trade by ticket and, if it still exists, replaces the held position and refreshes the labels
     * and spinners.
     */
    @Override
    public void openPositionChanged(long account) {
        if (account == this.openPosition.getAccount()) {
            TTrade4CFD tt = AccountCache.getInstance().getTrade(Long.valueOf(this.openPosition.getTicket()));
            if (tt != null) {
                this.openPosition = tt;
                this.refreshOpenPositionInfo();
            }
        }

    }

    @Override
    protected AbstractErrMsgPanel createErrorMsgPanel() {
        return new DefaultErrorMsgPanel();
    }

    /**
     * Returns the components the superclass enables or disables as a group: the extra list, the
     * lot label, both current spinners and the commit button.
     */
    @Override
    protected JComponent[] getCommitComponents() {
        ArrayList list = new ArrayList();
        list.addAll(this.commitCompVec);
        list.add(this.tradeUnitSpinner);
        list.add(this.stopSpinner);
        list.add(this.limitSpinner);
        list.add(this.commitButton);
        return (JComponent[])list.toArray(new JComponent[0]);
    }

    /**
     * recQuoteData drops quotes while the components are disabled. Once they are re-enabled, the
     * latest registry quote is pushed through so the price label and baselines catch up.
     */
    @Override
    protected void setEnableCommitComponents(boolean enabled) {
        super.setEnableCommitComponents(enabled);
        if (this.isCommitComponentsEnabled() && this.openPosition != null) {
            this.recQuoteData(InstrumentRegistry.getInstance().getQuote(this.openPosition.getInstrument()));
        }

    }
}

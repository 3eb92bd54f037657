/*
 * Holds the click-trade controls for one instrument: a check box labelled with trade units, a
 * spinner for the lot size, and the price-move-gap label and input. The spinner and gap input are
 * enabled only while the box is ticked and the panel itself is enabled. resetComponentState
 * applies that rule, and setEnabled runs it again. Trade units are parsed from the editor's text
 * rather than the spinner model. Validation and getTradeUnits therefore see typed input before the
 * spinner commits it.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JSpinner.NumberEditor;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultFormatterFactory;

import jedi.v7.P1.client.ClickTradeEvent;
import jedi.v7.P1.client.ClickTradeListener;
import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.NumberEditorFormatter;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;

import unnamed.ConfigManager2;
import unnamed.ClientConfigLookup;
import unnamed.PriceMoveGap;

public class PricePairsBottomPanel extends JPanel implements  ClickTradeListener {
	JCheckBox clickTradeBox;
	JSpinner tradeUnitSpinner;
	
	
	private PriceMoveGap priceMoveGap;
	
	String instrument;

	boolean initFlag;

	public PricePairsBottomPanel(String instrument) {
		this.initFlag = false;
		this.instrument = instrument;
		// The check box and spinner must exist before layoutComponent adds them and
		// resetComponentState reads the box.
		initComponent();
		layoutComponent();
		resetComponentState();
	}
	
	public String getInstrument(){
		return instrument;
	}

	/**
	 * 组装组件
	 */
	private void initComponent() {
		initTradeUnitSpinner();
		initClickTradeBox();
	}
	
	public boolean isClickTrade(){
		return clickTradeBox.isSelected();
	}

	final PriceMoveGap getPriceMoveGap(){
		// Built on first use from ConfigManager2's settings for this instrument; later calls reuse
		// the same instance.
		if (priceMoveGap == null){
			priceMoveGap = new PriceMoveGap(
					ConfigManager2.getInstance().getPriceMoveGapConfig(instrument));
		}
		return priceMoveGap;
	}
	
	private void initClickTradeBox() {
		clickTradeBox = new JCheckBox();
		clickTradeBox.setOpaque(false);
		
		clickTradeBox.addChangeListener(new ClickTradeBoxChangeListener(this));
		clickTradeBox.addActionListener(new ClickTradeBoxActionListener(this));
	}
	
	final void resetComponentState() {
		// A ticked box on an enabled panel enables both inputs. If either condition is false, both
		// are disabled.
		tradeUnitSpinner.setEnabled(clickTradeBox.isSelected() && isEnabled());
		getPriceMoveGap().setEnabled(clickTradeBox.isSelected() && isEnabled());
	}

	/**
	 * 组装组件
	 */
	private void layoutComponent() {
		this.setLayout(new BorderLayout(0, 0));
		JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT, 3, 0));
		p.setOpaque(false);

		p.add(getPriceMoveGap().getLabelComponent());
		p.add(getPriceMoveGap().getInputComponent());

		JPanel p2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));
		p2.setOpaque(false);

		clickTradeBox.setText(Lang.CommLabel_TradeUnits);
		p2.add(clickTradeBox);
		
		p2.add(tradeUnitSpinner);
		
		add(p2, BorderLayout.WEST);
		add(p, BorderLayout.EAST);
		
		addAncestorListener(new SpinnerAncestorListener(this));
	}

	private void initTradeUnitSpinner() {
		long aid = CommDataUtil.getDefaultAccount();
		double maxTradeUnit = CommDataUtil.getMaxLots(aid, instrument);
		double minTradeUnit = CommDataUtil.getMinLots(aid, instrument);
		// The spinner starts at the account's click-trade units, with a minimum of 0.0 and a step
		// of the minimum lot size. The maximum is the max lots plus 0.00001. With max 50 and step
		// 0.1, it is 50.00001, so a value reached by stepping is not rejected over tiny
		// floating-point excess. SpinnerNumberModel throws IllegalArgumentException if the start
		// value falls outside this range.
		SpinnerNumberModel model = new SpinnerNumberModel(CommDataUtil.getClickTradeUnits(CommDataUtil.getDefaultAccount(), instrument), 0.0, maxTradeUnit+0.00001, minTradeUnit);

		tradeUnitSpinner = new JSpinner(model);

		NumberEditor numEditor = (NumberEditor) tradeUnitSpinner.getEditor();
		// The spinner uses whole-number format when the minimum lot times ten rounds to a multiple
		// of 10. A minimum lot of 1.0 gives 10 % 10 = 0, so the format is "#0". A minimum lot of
		// 0.1 gives 1, so the format is "#0.0".
		boolean integer = Math.round(CommDataUtil.getMinLots(aid, instrument) * 10) % 10 == 0;
		NumberEditorFormatter format = new NumberEditorFormatter(
				(SpinnerNumberModel)tradeUnitSpinner.getModel(), integer ? new DecimalFormat("#0") : new DecimalFormat("#0.0"));
		
		DefaultFormatterFactory factory = new DefaultFormatterFactory(format);
		TradeUnitsDocumentListener listener = new TradeUnitsDocumentListener(
				this, integer, numEditor);
		numEditor.getTextField().setFormatterFactory(factory);
		numEditor.getTextField().getDocument().addDocumentListener(listener);
		// 增加文本框的列数
		numEditor.getTextField().setColumns(5);

		tradeUnitSpinner.addChangeListener(new TradeUnitsChangeListener(this));
	}
	
	final void refreshTradeUnitsSpinner(boolean timelyElseLaterly) {
		NumberEditor numberEditor = (NumberEditor) tradeUnitSpinner
				.getEditor();
		// -1 means the text would not parse. When timely, it tries to commit, and on failure
		// resets the text to the model value; the background is left unchanged. 0 and 1 only
		// recolour the field as valid or invalid.
		switch (isTradeUnitsValid()) {
		case -1:
			if (timelyElseLaterly) {
				try {
					tradeUnitSpinner.commitEdit();
				} catch (Exception cex) {
					numberEditor.getTextField().setValue(
							tradeUnitSpinner.getValue());
				}
			}
			break;
		case 0:
			numberEditor.getTextField().setBackground(
					ClientColor.Color_InputValid);
			break;
		case 1:
			numberEditor.getTextField().setBackground(
					ClientColor.Color_InputError);
			break;
		}
	}

	final double precalcTradeUnits() throws ParseException {
		NumberEditor numberEditor = (NumberEditor) tradeUnitSpinner
				.getEditor();
		DecimalFormat format = numberEditor.getFormat();
		// Parses the raw text with the editor's format, so an uncommitted edit is included.
		return format.parse(numberEditor.getTextField().getText()).doubleValue();
	}

	/**
	 * 检查所输入的交易量是否合法。
	 * 
	 * @return -1错误 0有效 1无效
	 */
	public int isTradeUnitsValid() {
		try {
			// CommDataUtil's 0 or 1 is passed through. A parse failure, or any exception thrown
			// during the check, becomes -1.
			return CommDataUtil.isTradeUnitsValid(precalcTradeUnits(), instrument);
		} catch (Exception px) {
			return -1;
		}
	}

	/**
	 * 获取交易量。若交易量无法解析，则抛出异常。
	 * 
	 * @return double
	 * @throws ParseException
	 */
	public double getTradeUnits() throws ParseException {
		return precalcTradeUnits();
	}

	/**
	 * ClickTradeListener接口的实现 注意：最终是通过invokeLater，于UI线程中调用的。
	 */
	public void clickTradeStateChanged(final ClickTradeEvent cte,
			final int type) {
		// Runs later on the event thread, whatever thread calls this method.
		SwingUtilities.invokeLater(new ClickTradeStateTask(this, cte, type));
	}
	
	
	public String getLowFloatPip() {
		OtherClientConfig config = ClientConfigLookup.getConfig(DBClientConfig
				.getClientConfigKey("TableLowFloatPip"));

		// Returns the configured value, or null when there is no entry or no value.
		if (config != null
				&& config.getValue() != null)
			return config.getValue();

		return null;
	}


	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Guards calls made before initClickTradeBox has created the box.
		if (clickTradeBox != null){
			clickTradeBox.setEnabled(enabled);
			resetComponentState();
		}
	}
	
	public void destroy(){
		// getPriceMoveGap builds the gap component first if it does not exist yet.
		getPriceMoveGap().destroy();
	}
}

/*
 * A Swing panel for setting up a price alert: the user picks an instrument, a price type (codes 2,
 * 1 and 3, shown as ask, bid and middle), a compare way (1 for bigger, 2 for smaller), enters a
 * price and presses commit. As a QuoteDataReceiver it keeps only the latest quote for the chosen
 * instrument. getPriceLevel turns that quote, the price type and the compare way into a reference
 * level, and isWarnPriceLevel tests the typed price against it. The listener objects and
 * PriceFieldRefreshTask are each given the panel itself and work through its package-private
 * fields and methods, while refreshing the price field is always queued on the event thread.
 */
package jedi.v7.P1.client.frame.pricewarning;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 价格预警配置面板.
 * 
 */
public class PriceWarningCfgPanel extends JPanel implements QuoteDataReceiver {

	private static final long serialVersionUID = 2751351227774750887L;

	/**
	 * 合约下拉菜单.
	 */
	private JComboBox instrumentBox;

	/**
	 * 价格输入框.
	 */
	JTextField priceField;

	/**
	 * 价格类型下拉菜单.
	 */
	private JComboBox priceTypeBox;

	/**
	 * 比较方向选择--比其大选择框.
	 */
	JRadioButton biggerButton;

	/**
	 * 比较方向选择--比其小选择框.
	 */
	JRadioButton smallerButton;

	/**
	 * 当前的比较方向.
	 */
	int compareWay = 1;

	/**
	 * 当前报价数据.
	 */
	private QuoteData q;

	/**
	 * 输入提示标签.
	 */
	JLabel inputPromptLabel;

	/**
	 * 提交按钮.
	 */
	GradientButton commitButton;

	public PriceWarningCfgPanel() {

		super();

		// Components are built before layout because layoutComponent only places fields that must
		// already exist.
		initComponent();
		layoutComponent();

		// Queued with invokeLater, so the refresh runs after construction has finished.
		resetPriceField();
	}

	/**
	 * 初始化.
	 */
	private void initComponent() {

		// 合约初始化
		initInstrumentBox();

		// 文本框初始化
		initPriceField();
		// 预警类型初始化
		initPriceTypeBox();
		// 比较方向初始化
		initCompareWayBox();

		// 实时行情初始化
		recQuoteData(InstrumentRegistry.getInstance().getQuote(getSelectedInstrument()));

	}

	/** 初始化价格文本框 **/
	private void initPriceField() {

		priceField = new JTextField(12);
		resetPriceFieldDocument();

		inputPromptLabel = new JLabel();

	}

	/**
	 * 初始化合约下拉菜单.
	 */
	private void initInstrumentBox() {

		instrumentBox = new JComboBox();

		Instrument[] ins = InstrumentRegistry.getInstance().getInstruments();

		// Sorting a new ArrayList leaves the registry's array in its old order.
		List<Instrument> list = new ArrayList<Instrument>(Arrays.asList(ins));
		Collections.sort(list, new InstrumentNameComparator(this));
		for (int i = 0; i < list.size(); i++) {
			instrumentBox.addItem(list.get(i).getInstrument());
		}
		// Added after the fill loop, so putting in the first item, which JComboBox selects on its
		// own, does not reach this listener.
		instrumentBox.addItemListener(new InstrumentChangeListener(this));

		// UI加载事件.
		instrumentBox.setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				JLabel label = (JLabel) super.getListCellRendererComponent(
						list, value, index, isSelected, cellHasFocus);

				// Items are raw instrument strings, and only the displayed text goes through
				// GlobeParamSet.
				label.setText(GlobeParamSet.getInstrumentTag("" + value));

				return label;
			}
		});

		String instrument = getSelectedInstrument();
		if (instrument != null) {
			instrumentBox.setSelectedItem(instrument);
		}
	}

	/**
	 * A null value is ignored; any real change of selection goes through InstrumentChangeListener.
	 */
	public void setInstrument(String instrument) {

		if (instrument != null) {
			instrumentBox.setSelectedItem(instrument);
		}
	}

	/**
	 * 初始化价格类型下拉菜单.
	 */
	private void initPriceTypeBox() {

		priceTypeBox = new JComboBox();

		// Added in the order 2, 1, 3, so code 2 is the default selection.
		priceTypeBox.addItem(2);
		priceTypeBox.addItem(1);
		priceTypeBox.addItem(3);

		priceTypeBox.addItemListener(new PriceTypeChangeListener(this));

		// UI加载事件.
		priceTypeBox.setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				JLabel label = (JLabel) super.getListCellRendererComponent(
						list, value, index, isSelected, cellHasFocus);

				// A code other than 1, 2 or 3 shows as an empty label.
				String text = "";
				if (value instanceof Integer) {
					switch ((int) (Integer) value) {
					case 2:
						text = Lang.CommLabel_PriceType_Ask;
						break;
					case 1:
						text = Lang.CommLabel_PriceType_Bid;
						break;
					case 3:
						text = Lang.CommLabel_PriceType_Middle;
						break;
					}
				}

				label.setText(text);

				return label;
			}
		});
	}

	/**
	 * 初始化比较方向.
	 */
	private void initCompareWayBox() {

		biggerButton = new JRadioButton(Lang.CommLabel_CompareWay_Bigger);
		biggerButton.setOpaque(false);
		biggerButton.addChangeListener(new BiggerButtonChangeListener(this));

		smallerButton = new JRadioButton(Lang.CommLabel_CompareWay_Smaller);
		smallerButton.setOpaque(false);
		smallerButton.addChangeListener(new SmallerButtonChangeListener(this));

		// The group lets only one of the two buttons be selected at a time.
		ButtonGroup group = new ButtonGroup();
		group.add(biggerButton);
		group.add(smallerButton);

		// The change listeners are already attached, so this first selection reaches them as well.
		if (compareWay == 1) {
			biggerButton.setSelected(true);
		} else {
			smallerButton.setSelected(true);
		}
	}

	final void resetPriceField() {
		SwingUtilities.invokeLater(new PriceFieldRefreshTask(this));
	}

	final void resetPriceFieldDocument() {

		JTextField tf = this.priceField;
		if (tf != null) {
			Instrument ins = InstrumentRegistry.getInstance().getInstrument(
					getSelectedInstrument());
			// The document is replaced each time and sized from the selected instrument's digits
			// plus extra digit.
			tf.setDocument(new NumberDocument(4, 10, ins.getDigits()
					+ ins.getExtraDigit()));
			// The listener is added again because the earlier one was attached to the document
			// just replaced.
			tf.getDocument().addDocumentListener(new PriceFieldDocumentListener(this));
		}
	}

	public String getSelectedInstrument() {
		return (String) instrumentBox.getSelectedItem();
	}

	final int getPriceType() {
		// Every item in the box is an Integer, so the cast and unboxing hold while an item is
		// selected.
		return (Integer) priceTypeBox.getSelectedItem();
	}

	final int getCompareWay() {
		return compareWay;
	}

	/**
	 * 布局组件.
	 */
	private void layoutComponent() {

		this.setLayout(new BorderLayout());

		JPanel panel = new JPanel();
		panel.add(createInputPanel());

		// The FlowLayout of the wrapper panel keeps the input panel at its natural size in the
		// center, with the commit row at the bottom.
		add(panel);
		add(createButtonPanel(), BorderLayout.SOUTH);
	}

	final double getPriceLevel() {

		double priceLevel = 0D;

		// 根据报价类型获取报价.
		QuoteData q = this.q;

		if (q != null) {
			switch (getPriceType()) {
			case 2:
				priceLevel = q.getAsk();
				break;
			case 1:
				priceLevel = q.getBid();
				break;
			case 3:
				priceLevel = (q.getAsk() + q.getBid()) / 2;
				break;
			}
		}

		// 调整比较方向.
		Instrument ins = InstrumentRegistry.getInstance().getInstrument(
				getSelectedInstrument());
		switch (getCompareWay()) {
		case 1:
			// Moves the level five units of the last standard digit up (bigger) or down (smaller).
			// With 4 digits that is 0.0005, so a bid of 1.2000 becomes 1.2005 for bigger. With no
			// quote the level starts at 0 and only this offset remains.
			priceLevel += 5 * Math.pow(10, -1 * ins.getDigits());
			break;
		case 2:
			priceLevel -= 5 * Math.pow(10, -1 * ins.getDigits());
			break;
		}

		return priceLevel;
	}

	final boolean isWarnPriceLevel() {
		Instrument ins = InstrumentRegistry.getInstance().getInstrument(
				getSelectedInstrument());
		// Tolerance is 0.9 of the smallest step the field accepts. With 4 digits and 1 extra digit
		// it is 0.000009.
		double minus = Math.pow(10, -1 * (ins.getDigits() + ins.getExtraDigit()));
		minus = minus * 0.9;
		double priceLevel = getPriceLevel();
		int compareWay = getCompareWay();

		String input = priceField.getText().trim();
		if (input.length() > 0) {
			// For bigger, only a price at least one tolerance above the level gives false. Level
			// 1.2005 with input 1.2010 gives false, and input 1.2000 gives true. For smaller it is
			// the mirror case.
			double inputDouble = Double.parseDouble(input);
			switch (compareWay) {
			case 1:

				if (Math.abs(priceLevel - inputDouble) < minus) {
					return true;
				}

				if (priceLevel > inputDouble) {
					return true;
				} else {
					return false;
				}

			case 2:
				if (Math.abs(priceLevel - inputDouble) < minus) {
					return true;
				}

				if (priceLevel < inputDouble) {
					return true;
				} else {
					return false;
				}

			}
		}

		// Reached with an empty field or a compare way other than 1 or 2.
		return true;
	}

	private JPanel createInputPanel() {

		// 整个面板
		JPanel panel = new JPanel();
		panel.setOpaque(false);

		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 5));

		// 标签面板
		JPanel labelPanel = new JPanel();
		labelPanel.setOpaque(false);
		labelPanel.setLayout(new JideBoxLayout(labelPanel, JideBoxLayout.Y_AXIS,
				5));

		// Both columns get the same one-pixel struts at top and bottom and the same 5-pixel gap,
		// so the label order instrument, price type, compare way, price lines up with the input
		// rows.
		labelPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);

		labelPanel.add(new JLabel(Lang.CommLabel_Instrument, JLabel.RIGHT));
		labelPanel.add(new JLabel(Lang.CommLabel_WarningPriceType, JLabel.RIGHT));
		labelPanel.add(new JLabel(Lang.CommLabel_CompareWay, JLabel.RIGHT));
		labelPanel.add(new JLabel(Lang.CommLabel_WarningPrice, JLabel.RIGHT));

		labelPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);

		// 输入面板
		JPanel inputPanel = new JPanel();
		inputPanel.setOpaque(false);
		inputPanel.setLayout(new JideBoxLayout(inputPanel, JideBoxLayout.Y_AXIS,
				5));
		inputPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);
		JPanel instPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		instPanel.add(instrumentBox);
		instPanel.setOpaque(false);
		inputPanel.add(instPanel,JideBoxLayout.FIX);
		JPanel ptPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		ptPanel.add(priceTypeBox);
		ptPanel.setOpaque(false);
		inputPanel.add(ptPanel,JideBoxLayout.FIX);

		JPanel cwPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		cwPanel.add(biggerButton);
		cwPanel.add(smallerButton);
		cwPanel.setOpaque(false);
		inputPanel.add(cwPanel,JideBoxLayout.FIX);
		JPanel pfPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        pfPanel.setOpaque(false);
		pfPanel.add(priceField);
		pfPanel.add(inputPromptLabel);
		inputPanel.add(pfPanel,JideBoxLayout.FIX);
		inputPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);

		panel.add(Box.createHorizontalStrut(20));
		panel.add(labelPanel);
		panel.add(inputPanel);
		panel.add(Box.createHorizontalStrut(20));

		return panel;
	}

	private JPanel createButtonPanel() {

		JPanel panel = new JPanel();
		panel.setOpaque(false);

		FlowLayout layout = new FlowLayout(FlowLayout.RIGHT);
		layout.setVgap(3);
		layout.setHgap(20);
		panel.setLayout(layout);

		commitButton = new GradientButton(Lang.CommLabel_Commit);
		commitButton.setLabelMargin(new Insets(3, 4, 3, 4));
		panel.add(commitButton);

		// PriceWarningSubmitListener receives the whole panel and so can read all of its inputs.
		commitButton.addActionListener(new PriceWarningSubmitListener(this));

		return panel;
	}


	@Override
	public void recQuoteData(QuoteData qd) {

		if (qd != null
				&& qd.getInstrument().equalsIgnoreCase(getSelectedInstrument())) {
			q = qd;
			resetPriceField();
		} else if (q != null
				&& !q.getInstrument().equalsIgnoreCase(getSelectedInstrument())) {
			q = null;
			resetPriceField();
		}
	}

	@Override
	public void updateUI() {

		super.updateUI();

		// JPanel's constructor calls updateUI before the button exists, hence the null check.
		if (commitButton != null) {
			JEDIUIUtil.initJEDIButtonColor(commitButton);
		}
	}
}

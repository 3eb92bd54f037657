/*
 * A panel that shows one PriceWarning as a two-column grid of captions and values: reach time,
 * instrument, warning price, compare way, price type and reach price, followed by a close button
 * wired to DialogCloseListener. The constructor builds the labels, lays them out and then starts a
 * one-second Swing timer driven by PanelDestroyListener. That timer repeats until destroy stops
 * it, so whoever shows the panel must call destroy when it goes away. onTimerInvoke plays the
 * price warning sound. The main method only opens a frame holding a button that does nothing.
 */
package unused.jedi.v7.P1.client.frame.pricewarning.new1;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.P1.client.util.SoundPlayer;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 显示价格预警提示界面
 */
public class PriceWaringShowMessagePanel extends JPanel {
	
	/**
	 * 标签--提示时间
	 */
	private JLabel timeLabel;
	
	/**
	 * 标签--合约
	 */
	private JLabel instrumentLabel;
	
	/**
	 * 标签--报警报价
	 */
	private JLabel priceLabel;
	
	/**
	 * 标签--比较方向
	 */
	private JLabel compareWayLabel;
	
	/**
	 * 标签--报价
	 */
	private JLabel priceTypeLabel;
	
	/**
	 * 标签--预警时价格
	 */
	private JLabel reachPriceLabel;
	
	/**
	 * 标签--提示时间内容
	 */
	private JLabel showTimeLabel;
	
	/**
	 * 标签--合约内容
	 */
	private JLabel showInstrumentLabel;
	
	/**
	 * 标签--报警报价内容
	 */
	private JLabel showPriceLabel;
	
	/**
	 * 标签--比较方向
	 */
	private JLabel showcompareWayLabel;
	
	/**
	 * 标签--报价
	 */
	private JLabel showpriceTypeLabel;
	
	/**
	 * 标签--预警时价格
	 */
	private JLabel showReachPriceLabel;
	
	private JButton subButton;
	
	/**
	 * Created and started in the constructor; destroy is the only place that stops it.
	 */
	private Timer timer = null;

	
	private PriceWarning priceWarning;
	
	private static final long serialVersionUID = 1434860563956467455L;
	
	
	public PriceWaringShowMessagePanel(PriceWarning pw){
		this.priceWarning = pw;
		
		init();
		layoutManager();
		
		// A Swing Timer repeats by default, so the listener fires once a second until destroy is
		// called.
		timer = new Timer(1000, new PanelDestroyListener(this));
		timer.start();
	}
	
	// 布局调整
	private void layoutManager(){
		add(getMessagePanel());
		
		// Sets a fixed size of 200 by 200 pixels on the panel.
		setSize(200, 200);
	}

	void onTimerInvoke() {
		SoundPlayer.playPriceWarningSound();
	}

	private void init() {
		if(priceWarning == null){ return; }
		
		// 初始化时间标签
		timeLabel = new JLabel(Lang.TableHeader_ReachTime);
		
		// 初始化时间内容
		showTimeLabel = new JLabel(TimeUtil.formatToDBTime(priceWarning.getReachTime()));
		
		//初始化标签----合约
		instrumentLabel = new JLabel(Lang.TableHeader_Instrument);
		
		// 初始化合约内容
		showInstrumentLabel = new JLabel(GlobeParamSet.getInstrumentTag(priceWarning.getInstrument()));
		
		//初始化报警报价标签
		priceLabel = new JLabel(Lang.TableHeader_WarningPrice);
		
		//初始化报警报价
		Instrument instrument = InstrumentRegistry.getInstance().getInstrument(priceWarning.getInstrument());
		// The price is formatted with the instrument's digits plus extra digit, the same precision
		// the config panel's price field allows.
		String price = DecimalUtil.formatDoubleParam(priceWarning.getPrice(),
				instrument.getDigits() + instrument.getExtraDigit());
		
		showPriceLabel = new JLabel(price);
		
		//比较方向标签
		compareWayLabel = new JLabel(Lang.TableHeader_CompareWay);
		
		//比较方向的内容
		String compareWay = "";
		// Code 1 shows as bigger and 2 as smaller; any other code leaves the label empty.
		switch (priceWarning.getCompareWay()) {
		case 1:
			compareWay = Lang.CommLabel_CompareWay_Bigger;
			break;
		case 2:
			compareWay = Lang.CommLabel_CompareWay_Smaller;
			break;
		}
		showcompareWayLabel = new JLabel(compareWay);
		
		//报价标签
		priceTypeLabel = new JLabel(Lang.TableHeader_PriceType);
		
		//报价内容
		String priceType = "";
		switch (priceWarning.getPriceType()) {
		case 1:
			priceType = Lang.CommLabel_PriceType_Bid;
			break;
		case 2:
			priceType = Lang.CommLabel_PriceType_Ask;
			break;
		case 3:
			priceType = Lang.CommLabel_PriceType_Middle;
			break;
		}
		showpriceTypeLabel = new JLabel(priceType);
		
		//预警时价格标签
		reachPriceLabel = new JLabel(Lang.TableHeader_ReachPrice);
		
		//预警时的价格内容
		String rPrice = "";
		// The reach price is formatted only when getIsPriceReach() is 1; in every other case the
		// value label stays empty.
		if (priceWarning.getIsPriceReach() == 1) {
			Instrument ins = InstrumentRegistry.getInstance().getInstrument(
					priceWarning.getInstrument());
			rPrice = DecimalUtil.formatDoubleParam(
					priceWarning.getReachPrice(), ins.getDigits()
							+ ins.getExtraDigit());
		}
		
		showReachPriceLabel = new JLabel(rPrice);
		subButton = new JButton(Lang.CommLabel_Close);
		subButton.addActionListener(new DialogCloseListener(this));
	}
	
	private JPanel getMessagePanel(){
		JPanel sampleJPanel = new JPanel();
		// Seven rows of two take the six caption and value pairs, and the button fills the first
		// cell of the last row.
		sampleJPanel.setLayout(new GridLayout(7, 2));
		sampleJPanel.setBorder(BorderFactory.createEtchedBorder());
		sampleJPanel.add(timeLabel);
		sampleJPanel.add(showTimeLabel);
		sampleJPanel.add(instrumentLabel);
		sampleJPanel.add(showInstrumentLabel);
		sampleJPanel.add(priceLabel);
		sampleJPanel.add(showPriceLabel);
		sampleJPanel.add(compareWayLabel);
		sampleJPanel.add(showcompareWayLabel);
		sampleJPanel.add(priceTypeLabel);
		sampleJPanel.add(showpriceTypeLabel);
		sampleJPanel.add(reachPriceLabel);
		sampleJPanel.add(showReachPriceLabel);
		sampleJPanel.add(subButton);
		return sampleJPanel;
	}
	
	public void destroy() {
		// Timer is stopped here only; the panel stays in place.
		if (timer != null) {
			timer.stop();
		}

	}
	
	public static void main(String[] args) {
		
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JButton bt = new JButton("按钮");
		bt.addActionListener(new NoOpActionListener());
		
		frame.setLayout(new FlowLayout());
		frame.add(bt);
		
		frame.pack();
		
		frame.setVisible(true);
	}
	
}

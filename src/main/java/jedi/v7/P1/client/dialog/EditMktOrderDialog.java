/*
 * Shows a dialog for editing or closing one open position, looked up by trade id in AccountCache.
 * A static mode decides whether one shared instance is reused or a fresh dialog is built per
 * request, and every dialog built is registered with APIDataChangeListenerProxy. Giving a dialog a
 * position rebuilds all of its content: the old panels are released, new edit and close panels are
 * created in tabs, and the preferred tab is selected. Trade-change events and quotes for the
 * dialog's instrument are then forwarded to whichever panels exist.
 */
package jedi.v7.P1.client.dialog;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import com.jidesoft.swing.JideTabbedPane;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.ClosePositionPanel;
import jedi.v7.P1.client.frame.component.new2.EditPositionPanel;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.P1.client.util.IconUtil;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;

import unnamed.AccountCache;
import unnamed.TradeEventListener;

public class EditMktOrderDialog extends JDialog implements TradeEventListener {

	/**
	 * Read by showTradeDialog and on every rebuild; a value other than 1 or 2 makes
	 * showTradeDialog do nothing for an existing trade.
	 */
	private static int dialogCreateType = 1;


	/**
	 * 单例模式，只有一个对话框
	 */
	public final static int DialogCreateType_Single = 1;

	/**
	 * 多个模式，每个平仓或修改限价单操作都会创建一个对话框
	 */
	public final static int DialogCreateType_New = 2;

	public static void setDialogCreateType(int intDialogCreateType) {
		dialogCreateType = intDialogCreateType;
	}

	/**
	 * 选项卡面板
	 */
	private JideTabbedPane tabbedPane;

	/**
	 * 编辑未平仓面板
	 */
	private EditPositionPanel editMKTOrderPanel;

	/**
	 * 平仓面板
	 */
	private ClosePositionPanel closePanel;

	/**
	 * 金融工具名称标签
	 */
	private JLabel instrumentLabel;

	private TTrade4CFD openPosition;

	/**
	 * Set by every constructor call, so in either mode it refers to the most recently created
	 * dialog.
	 */
	private static EditMktOrderDialog tradeDialog;

	public final static int PreferPanel_EditOpenPos = 1;

	public final static int PreferPanel_CloseOpenPos = 2;

	/**
	 * 1 selects the edit tab and 2 the close tab; any other value leaves the tabbed pane's default
	 * selection. The constructor sets it before setOpenPosition, which reads it.
	 */
	private int preferPanel = 1;

	private void setPreferPanel(int preferPanel) {
		this.preferPanel = preferPanel;
	}

	public static void showTradeDialog(long tradeId, int preferPanel) {
		// The trade id is boxed to match the cache's Long key; an unknown id leads to the
		// information message below.
		TTrade4CFD trade = AccountCache.getInstance().getTrade(new Long(
				tradeId));
		if (trade != null) {
			if (dialogCreateType == DialogCreateType_Single) {
				EditMktOrderDialog dialog = EditMktOrderDialog.getSingleDialog(trade,
						preferPanel);
				dialog.setVisible(true);
			} else if (dialogCreateType == DialogCreateType_New) {
				EditMktOrderDialog dialog = new EditMktOrderDialog(MainFrame
						.getInstance(), trade, false, preferPanel);
				APIDataChangeListenerProxy.getInstance().addListener(dialog);
				dialog.setVisible(true);
			}
		} else {
			JOptionPane.showMessageDialog(MainFrame.getInstance(),
					Lang.Error_OpenPositionNotExist,
					Lang.TradeName_EditOpenPosition, JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * 重置数据，释放对话框内容。
	 */
	final void resetStatus() {
		// Only the close panel is given a destroy call before the content pane is cleared and both
		// panel fields are nulled.
		if (closePanel != null) {
			closePanel.destroy();
		}
		getContentPane().removeAll();
		tabbedPane = null;
		editMKTOrderPanel = null;
		closePanel = null;
	}

	/**
	 * 在单例模式下，只有一个对话框的实例
	 * 
	 * @param openPosition
	 * @param preferPanel
	 */
	private static EditMktOrderDialog getSingleDialog(TTrade4CFD openPosition,
			int preferPanel) {
		if (tradeDialog == null) {
			tradeDialog = new EditMktOrderDialog(MainFrame.getInstance(), openPosition,
					false, preferPanel);
			APIDataChangeListenerProxy.getInstance().addListener(tradeDialog);
		} else {
			// The tab preference must be set before setOpenPosition, because that call rebuilds
			// the tabs and reads preferPanel.
			tradeDialog.setPreferPanel(preferPanel);
			tradeDialog.setOpenPosition(openPosition);
		}
		return tradeDialog;
	}

	/**
	 * 创建编辑未平仓对话框
	 */
	private EditMktOrderDialog(Frame owner, TTrade4CFD openPosition, boolean modal,
			int preferPanel) {
		super(owner, Lang.DialogTitle_EditMKTOrder, modal);
		this.preferPanel = preferPanel;
		addWindowListener(new EditMktOrderDialogWindowListener(this));
		setOpenPosition(openPosition);
		// Assigned even in the multiple-dialog mode, so getSingleDialog would later reuse the
		// latest dialog if the mode switched.
		tradeDialog = this;
		// 设置显示在屏幕中央
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// setOpenPosition has already applied setSize, so this is 350x320; on a 1920x1080 screen
		// the dialog lands at (785, 380).
		Dimension frameSize = getSize();
		setLocation((screenSize.width - frameSize.width) / 2,
				(screenSize.height - frameSize.height) / 2);
	}

	private void setOpenPosition(TTrade4CFD openPosition) {
		this.openPosition = openPosition;
		// initComponent starts with resetStatus, so each new position discards the previous panels
		// instead of stacking new ones onto the old content.
		initComponent();
	}

	/**
	 * 初始化界面组件
	 */
	private void initComponent() {
		// 重置内容...
		resetStatus();
		getContentPane().setBackground(ClientColor.Color_TableScroll_bg);
		if (dialogCreateType == DialogCreateType_Single) {
			// Hiding keeps the shared instance alive for reuse, while the multiple-dialog mode
			// disposes each window when it closes.
			this.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		} else if (dialogCreateType == DialogCreateType_New) {
			this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		}
		tabbedPane = new JideTabbedPane();
		// Right-to-left orientation lays the tabs out starting from the right edge.
		tabbedPane.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		closePanel = new ClosePositionPanel(openPosition);
		editMKTOrderPanel = new EditPositionPanel(openPosition);
		tabbedPane.addTab(Lang.TabbedTitle_EditorMKTOrderPanel, editMKTOrderPanel);
		tabbedPane.addTab(Lang.TabbedTitle_CloseMKTOrderPanel, closePanel);
		// 根据之前的配置信息选择应该显示的面板...
		switch (preferPanel) {
		case PreferPanel_EditOpenPos:
			tabbedPane.setSelectedComponent(editMKTOrderPanel);
			break;
		case PreferPanel_CloseOpenPos:
			tabbedPane.setSelectedComponent(closePanel);
			break;
		}
		instrumentLabel = new JLabel(GlobeParamSet.getInstrumentTag(openPosition
				.getInstrument()));
		getContentPane().add(instrumentLabel, BorderLayout.NORTH);
		getContentPane().add(tabbedPane);
		refreshUI();
		this.setSize(new Dimension(350, 320));
	}

	private void refreshUI() {
		if (openPosition != null) {
			instrumentLabel.setIcon(IconUtil.getTradeIcon(openPosition
					.getInstrument()));
		}
	}

	/**
	 * 交易类型改变的回调方法
	 */
	@Override
	public void onTradeTypeChanged() {
	}

	/**
	 * 未平仓更新的回调方法
	 * 
	 * @param tradeUpdateFlag
	 *            更新标识
	 */
	@Override
	public void onTradeChanged(Long tradeUpdateFlag) {
		// 数据发生改变，传递给对应的面板处理
		if (editMKTOrderPanel != null) {
			// The null checks cover events that arrive while resetStatus has cleared the panels.
			editMKTOrderPanel.openPositionChanged(tradeUpdateFlag);
		}
		if (closePanel != null) {
			closePanel.openPositionChanged(tradeUpdateFlag);
		}
	}

	@Override
	public void onMoneyAccountChanged(Long moneyAccountId) {
	}

	/*
	 * 自选列表发生了变化，仅担当侦听对象
	 */
	@Override
	public void onInstrumentGroupCfgChanged(String updateReferenceId, String dealInstrumentType) {
	}

	/*
	 * 金融工具类型发生改变
	 */
	@Override
	public void onInstrumentTypeChanged(String dealInstrumentType) {

	}

	@Override
	public void onInstrumentChanged(String instrument) {
	}

	@Override
	public void onInstrumentAccountCfgChanged(long accountId, String updateType) {
	}

	/*
	 * 报价监听函数
	 */
	@Override
	public void onNewQuote(QuoteData quote) {
		// Only quotes whose instrument equals the position's instrument reach the panels; all
		// others are ignored.
		if (quote != null && openPosition != null) {
			if (quote.getInstrument().equals(openPosition.getInstrument())) {
				if (editMKTOrderPanel != null) {
					editMKTOrderPanel.recQuoteData(quote);
				}
				if (closePanel != null) {
					closePanel.recQuoteData(quote);
				}
			}
		}
	}

	@Override
	public void onRolloverChanged(String updateReferenceId) {

	}

	@Override
	public void onOrderChanged(Long updateReferenceId) {
	}

	@Override
	public void onMktOrderHasSendToMarket(String instrument, String dealer) {
		// This event is forwarded only to the close panel.
		closePanel.onMktOrderHasSendToMarket(instrument, dealer);
	}

	@Override
	public void onNewAskVolumn(String instrument, double askVolumn) {
	}

	@Override
	public void onNewBidVolumn(String instrument, double bidVolumn) {
	}

	@Override
	public void onPriceWarningReached(PriceWarning pw) {
	}

	public static String getDiaplayInstrument() {
		// Returns the instrument only while the most recently created dialog is on screen, and
		// null otherwise.
		if ((tradeDialog != null) && tradeDialog.isShowing()) {
			return tradeDialog.openPosition.getInstrument();
		}
		return null;
	}

	@Override
	public void onSimpleNews(SimpleNewsNode node) {
	}

	@Override
	public void onMessageReceive(MessageToAccount message) {
		
	}

	@Override
	public void onAccountFundDepositChanged(long updateReferenceId) {
		
	}

	@Override
	public void onOrderTrade(Long updateReferenceId) {
		
	}
}

/*
 * Creates the menu and tool-bar actions on first request and caches each one in a static map by
 * name, so every caller asking for a name shares one ActionWrapper and its enabled state.
 * createAction maps each known name to a label and a listener that opens a dialog, a report panel,
 * the handbook link or the deposit/withdrawal screens. Any other name becomes a disabled action
 * labelled with the name itself. The helpers below pick the instrument for the trade dialogs,
 * route withdrawal by the configured channel type, assemble the user setting panel and open the
 * handbook.
 */
package jedi.v7.P1.client.util;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jedi.client.frame.toolbar.ClickTradeTabPanel;
import jedi.client.frame.toolbar.DepositWithdrawSettingTabPanel;
import jedi.client.frame.toolbar.FlashTabPanel;
import jedi.client.frame.toolbar.LeaveUnusedTabPanel;
import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.InforSettingDialog;
import jedi.v7.P1.client.frame.accactivity.FundAccStreamPanel;
import jedi.v7.P1.client.frame.accactivity.FundAccSummaryPanel;
import jedi.v7.P1.client.frame.bank.BOC.BankSignChecker;
import jedi.v7.P1.client.frame.bank.CIB.WithdrawDialog_CIB;
import jedi.v7.P1.client.frame.bank.HXB.WithdrawMainDialog_HXB;
import jedi.v7.P1.client.frame.bank.banknew.BankNewAction;
import jedi.v7.P1.client.frame.bank.chinapaysh.BankSignLauncher;
import jedi.v7.P1.client.frame.bank.hxsb.BankAccountInfo;
import jedi.v7.P1.client.frame.bank.mixed.BankLoginDispatcher;
import jedi.v7.P1.client.frame.bank.mixed.BankSignManager;
import jedi.v7.P1.client.frame.bank.simple.WithdrawDialog_Simple;
import jedi.v7.P1.client.frame.bank.simple2.WithdrawMainDialog_Simple2;
import jedi.v7.P1.client.frame.bank.simple3.WithdrawMainDialog_SimpleMainDilaog;
import jedi.v7.P1.client.frame.pricewarning.PriceWarningDialog;
import jedi.v7.P1.client.frame.toolbar.LeaveWordPanel;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.BankService;
import unnamed.ClientConfigLookup;
import unnamed.TradeApi;

/**
 * The named actions of the main window's menus and tool bars, one instance per name. A name whose feature this
 * client does not have gives an action that is not plugged in (disabled).
 */
public class ActionManager {
	/**
	 * Guarded by the class lock through getAction, which is the only caller of createAction.
	 */
	private static final Map<String, ActionWrapper> actions = new HashMap<String, ActionWrapper>();

	public static synchronized ActionWrapper getAction(String name) {
		ActionWrapper action = actions.get(name);
		// The first request for a name creates and stores the action. Later requests return the
		// same object, even for unknown names, which stay disabled.
		if (action == null) {
			action = createAction(name);
			actions.put(name, action);
		}
		return action;
	}

	private static ActionWrapper createAction(String name) {
		switch (name) {
		case "DefaultLayout":
			// Reloads the default layout file into the main window.
			return new ActionWrapper(Lang.Menu_File_DefaultLayout, e -> MainFrame.getInstance().loadLayoutFile(MainFrame.getDefaultLayoutFile()));
		case "MKTTrade":
			// Both trade dialogs open on firstInstrument, which is null when the default account
			// can see no instrument.
			return new ActionWrapper(Lang.CommLabel_Action_Trade, e -> JEDIUIUtil.showTradeDialog(firstInstrument()));
		case "CMDTrade":
			return new ActionWrapper(Lang.CommLabel_Action_OpenOrderCommand, e -> JEDIUIUtil.showOpenCommandDialog(firstInstrument()));
		case "PriceWarning":
			return new ActionWrapper(Lang.Menu_Trade_PriceWarning, e -> PriceWarningDialog.showDialog(null, true));
		case "UserSetting":
			return new ActionWrapper(Lang.Menu_SysSeeting_Personal, e -> showUserSetting());
		case "LeaveWord_Toolbar":
			// The shared settings dialog gets a new leave-word panel as its content each time,
			// before it is shown.
			return new ActionWrapper(Lang.CommLabel_LeaveWord, e -> {
				InforSettingDialog dialog = InforSettingDialog.getInstance();
				dialog.changeContentComponent(new LeaveWordPanel());
				dialog.setVisible(true);
			});
		case "HandBook_Toolbar":
			// The event source is cast to Component to parent any error message, so this action
			// expects to be fired from a component.
			return new ActionWrapper(Lang.CommLabel_Handbook, e -> openHandbook((Component) e.getSource()));
		case "Logout":
			return new ActionWrapper(Lang.Menu_File_Logout, e -> {
				// Only OK disposes the main window; Cancel or closing the prompt leaves the
				// session open.
				if (JOptionPane.showConfirmDialog(MainFrame.getInstance(), Lang.Description_DoYouWantLogout, Lang.DialogTitle_Logout,
						JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
					MainFrame.getInstance().dispose();
				}
			});
		case "Withdraw":
			return new ActionWrapper(Lang.Menu_File_Withdraw, e -> openWithdraw());
		case "ShowReport_FundAccSummary":
			return new ActionWrapper(Lang.FundAccountSummary,
					e -> JEDIUIUtil.showAtDialog(MainFrame.getInstance(), new FundAccSummaryPanel(), Lang.FundAccountSummary, false));
		case "ShowReport_FundAccStream":
			return new ActionWrapper(Lang.FundAccountStream,
					e -> JEDIUIUtil.showAtDialog(MainFrame.getInstance(), new FundAccStreamPanel(), Lang.FundAccountStream, false));
		default:
			// A null listener makes ActionWrapper disable the action and report isPlugIn as false.
			return new ActionWrapper(name, null);
		}
	}

	/** The instrument the Trade menu's dialogs open on: the first one the user sees, as the order command frame does. */
	private static String firstInstrument() {
		// Walks the instruments in registry order and returns the first one the default account
		// may see.
		for (Instrument instrument : InstrumentRegistry.getInstance().getInstruments()) {
			if (CommDataUtil.isInstrumentVisible(instrument)) {
				return instrument.getInstrument();
			}
		}
		return null;
	}

	/** Opens the deposit/withdrawal screens of the payment channel the client is set up with (Configuration.getDefaultType()). */
	private static void openWithdraw() {
		String type = Configuration.getDefaultType();
		// Channel types are compared ignoring case, so "banknew" and "BANKNEW" open the same
		// screen.
		if ("BANKNEW".equalsIgnoreCase(type)) {
			BankNewAction.getInstance().showBankPanel();
		} else if ("HXSB".equalsIgnoreCase(type)) {
			// Queries the default account's profile from the bank service first and opens the
			// panel on it.
			BankAccountInfo.openBankPanel(BankService.queryAccountProfile(CommDataUtil.getDefaultAccount()).getProfile());
		} else if ("SIMPLE".equalsIgnoreCase(type)) {
			// The account summary is queried with the password held in JEDIContext.
			WithdrawDialog_Simple.showDialog(TradeApi.queryAccountSummary(CommDataUtil.getDefaultAccount(), JEDIContext.password));
		} else if ("SIMPLE2".equalsIgnoreCase(type) || "SIMPLE2_LINK".equalsIgnoreCase(type)) {
			// Both SIMPLE2 variants share one dialog, which is passed the matched type.
			WithdrawMainDialog_Simple2.getInstance().showDialog(type);
		} else if ("SIMPLE3".equalsIgnoreCase(type) || "IPS".equalsIgnoreCase(type)) {
			WithdrawMainDialog_SimpleMainDilaog.showDialog();
		} else if ("LINK".equalsIgnoreCase(type)) {
			BrowserCallUtil.callBrowser(DBClientConfig.getWithdrawAndDepositLink());
		} else if ("CIB".equalsIgnoreCase(type)) {
			WithdrawDialog_CIB.showDialog();
		} else if ("HXB".equalsIgnoreCase(type)) {
			WithdrawMainDialog_HXB.showDialog();
		} else if ("BOC".equalsIgnoreCase(type)) {
			BankSignChecker.getInstance().showSignDialog();
		} else if ("Chinapaysh".equalsIgnoreCase(type)) {
			BankSignLauncher.getInstance().showSignDialog();
		} else if ("mixed".equalsIgnoreCase(type)) {
			BankSignManager.operateDefaultBank();
		} else if (!"NULL".equalsIgnoreCase(type)) { // CCB, AIP, elink, allinpay, tenpay, abc
			BankLoginDispatcher.dispatchBankLogin(type);
		}
	}

	private static void showUserSetting() {
		JPanel panel = new JPanel();
		panel.setName(Lang.TradeName_UserSetting);
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		panel.add(new LeaveUnusedTabPanel());
		panel.add(new FlashTabPanel());
		panel.add(new ClickTradeTabPanel());
		// The deposit/withdrawal setting tab is added only when DBClientConfig.isSelectPopwin() is
		// true.
		if (DBClientConfig.isSelectPopwin()) {
			panel.add(new DepositWithdrawSettingTabPanel());
		}
		InforSettingDialog dialog = InforSettingDialog.getInstance();
		dialog.changeContentComponent(panel);
		dialog.setVisible(true);
	}

	private static void openHandbook(Component source) {
		// The handbook entry is looked up by the root name configured for the current locale.
		OtherClientConfig cc = ClientConfigLookup.lookup(DBClientConfig.getHandbookRoot(ClientLanguageCaptain.getCurrentLocale()));
		String link = cc == null ? null : cc.getLink();
		if (link == null || link.trim().length() == 0) {
			// A missing entry and an entry with a blank link show different error texts. Otherwise
			// the link is trimmed before it is opened.
			JOptionPane.showMessageDialog(source, cc == null ? Lang.Error_HandbookRootCfgNotFound : Lang.Error_HandbookRootCfgLose,
					Lang.CommLabel_Handbook, JOptionPane.ERROR_MESSAGE);
			return;
		}
		BrowserCallUtil.callBrowser(link.trim());
	}
}

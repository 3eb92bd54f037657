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
import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.InforSettingDialog;
import jedi.v7.P1.client.frame.pricewarning.PriceWarningDialog;
import jedi.v7.P1.client.frame.toolbar.LeaveWordPanel;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;

import unnamed.ClientConfigLookup;

/**
 * The named actions of the main window's menus and tool bars, one instance per name. A name whose feature this
 * client does not have gives an action that is not plugged in (disabled).
 */
public class ActionManager {
	private static final Map<String, ActionWrapper> actions = new HashMap<String, ActionWrapper>();

	public static synchronized ActionWrapper getAction(String name) {
		ActionWrapper action = actions.get(name);
		if (action == null) {
			action = createAction(name);
			actions.put(name, action);
		}
		return action;
	}

	private static ActionWrapper createAction(String name) {
		switch (name) {
		case "DefaultLayout":
			return new ActionWrapper(Lang.Menu_File_DefaultLayout, e -> MainFrame.getInstance().loadLayoutFile(MainFrame.getDefaultLayoutFile()));
		case "MKTTrade":
			return new ActionWrapper(Lang.CommLabel_Action_Trade, e -> JEDIUIUtil.showTradeDialog(null));
		case "CMDTrade":
			return new ActionWrapper(Lang.CommLabel_Action_OpenOrderCommand, e -> JEDIUIUtil.showOpenCommandDialog(null));
		case "PriceWarning":
			return new ActionWrapper(Lang.Menu_Trade_PriceWarning, e -> PriceWarningDialog.showDialog(null, true));
		case "UserSetting":
			return new ActionWrapper(Lang.Menu_SysSeeting_Personal, e -> showUserSetting());
		case "LeaveWord_Toolbar":
			return new ActionWrapper(Lang.CommLabel_LeaveWord, e -> {
				InforSettingDialog dialog = InforSettingDialog.getInstance();
				dialog.changeContentComponent(new LeaveWordPanel());
				dialog.setVisible(true);
			});
		case "HandBook_Toolbar":
			return new ActionWrapper(Lang.CommLabel_Handbook, e -> openHandbook((Component) e.getSource()));
		case "Logout":
			return new ActionWrapper(Lang.Menu_File_Logout, e -> {
				if (JOptionPane.showConfirmDialog(MainFrame.getInstance(), Lang.Description_DoYouWantLogout, Lang.DialogTitle_Logout,
						JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
					MainFrame.getInstance().dispose();
				}
			});
		case "Withdraw":
			return new ActionWrapper(Lang.Menu_File_Withdraw, null);
		case "ShowReport_FundAccSummary":
			return new ActionWrapper(Lang.FundAccountSummary, null);
		case "ShowReport_FundAccStream":
			return new ActionWrapper(Lang.FundAccountStream, null);
		default:
			return new ActionWrapper(name, null);
		}
	}

	private static void showUserSetting() {
		JPanel panel = new JPanel();
		panel.setName(Lang.TradeName_UserSetting);
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		panel.add(new LeaveUnusedTabPanel());
		panel.add(new FlashTabPanel());
		panel.add(new ClickTradeTabPanel());
		if (DBClientConfig.isSelectPopwin()) {
			panel.add(new DepositWithdrawSettingTabPanel());
		}
		InforSettingDialog dialog = InforSettingDialog.getInstance();
		dialog.changeContentComponent(panel);
		dialog.setVisible(true);
	}

	private static void openHandbook(Component source) {
		OtherClientConfig cc = ClientConfigLookup.lookup(DBClientConfig.getHandbookRoot(ClientLanguageCaptain.getCurrentLocale()));
		String link = cc == null ? null : cc.getLink();
		if (link == null || link.trim().length() == 0) {
			JOptionPane.showMessageDialog(source, cc == null ? Lang.Error_HandbookRootCfgNotFound : Lang.Error_HandbookRootCfgLose,
					Lang.CommLabel_Handbook, JOptionPane.ERROR_MESSAGE);
			return;
		}
		BrowserCallUtil.callBrowser(link.trim());
	}
}

/*
 * Builds the client's main menu bar as a fixed, horizontal dockable bar. Field initializers create
 * or look up the actions before the constructor calls initComponent, which places them into menus.
 * Some entries appear only when the client config or plug-ins allow them. Check items from
 * createWindowCtrlMenuItem toggle groups of dock frames through setWindowVisible and
 * hasWindowShowing, and the dialog field is shared with AboutAction.
 */
package jedi.v7.P1.client.menubar;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.MainFrameDockableBar;
import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.AboutDialog;
import jedi.v7.P1.client.frame.JEDIDockFrame;
import jedi.v7.P1.client.plug.PlugManager;
import jedi.v7.P1.client.util.ActionManager;
import jedi.v7.P1.client.util.MenuManager;

public class SystemMenuBar extends MainFrameDockableBar {
	//菜单下所有的Action,
	private Action defaultLayoutAction = ActionManager.getAction("DefaultLayout");//系统初始化默认布局

	
	private Action changeLoginInforAction = createChangeLoginInforAction();//修改密码
	private Action changeEbankPwdAction = createChangeEbankPwdAction();//修改银行密码
	private Action logoutAction = createLogoutAction();//注销
	
	private Action aboutAction = createAboutAction();//关于	
	Action win_ChartAction = createWin_ChartAction();//切换工作区显示
	
	private Action trade_SJXDAction = ActionManager.getAction("MKTTrade");//实价交易
	private Action trade_WTXDAction = ActionManager.getAction("CMDTrade");//委托交易
	private Action trade_JGYJAction = ActionManager.getAction("PriceWarning");//价格预警
	
	
	
	private Action sysSetting_UserAction = ActionManager.getAction("UserSetting");//个人设置
	
	
	private Action withdrawAction = ActionManager.getAction("Withdraw");//取款
		
	// 系统主菜单栏
	public SystemMenuBar() {
			super("systemmenubar");
			// Field initializers have already run by this point, so every action field is set
			// before the menus are filled.
			initComponent();
	}
	
	public void initComponent() {
		//设置当前的dockableBar属性
		setTitle(Lang.DockableBarName_SysMenuBar);
		setInitSide(1);
		setInitMode(2);
		setInitIndex(0);
		setOrientation(SwingConstants.HORIZONTAL);
		setMenuBar(true);
		setFloatable(false);
		setRearrangable(false);
				
		//文件菜单
		JMenu menu_File = new JMenu(Lang.Menu_File);
		menu_File.add(defaultLayoutAction);		
		menu_File.addSeparator();
		menu_File.add(changeLoginInforAction);
		menu_File.addSeparator();
		// The e-bank password item and its separator are added together, so the separators never
		// double up when the item is hidden.
		if(DBClientConfig.isVisible4EbankPwd()){
			menu_File.add(changeEbankPwdAction);
			menu_File.addSeparator();
		}
		menu_File.add(logoutAction);
		
		//品种菜单
		JMenu menu_InstChoice = new JMenu(Lang.Menu_InstruChoose);
		// This menu gets no items here; its behaviour comes from a mouse listener that is given
		// this bar.
		menu_InstChoice.addMouseListener(new InstruChooseMouseListener(this));
		
		//委托菜单
		JMenu menu_Trade = new JMenu(Lang.Menu_Trade);
		menu_Trade.add(trade_SJXDAction);
		menu_Trade.add(trade_WTXDAction);
		menu_Trade.add(trade_JGYJAction);
		
		//报表菜单
		JMenu menu_Report = MenuManager.constructMenu("Report");
		// The two fund-account reports are added only for users with fund rights.
		if(DBClientConfig.hasFundRight()){
			menu_Report.add(ActionManager.getAction("ShowReport_FundAccSummary"));
			menu_Report.add(ActionManager.getAction("ShowReport_FundAccStream"));
		}
		
		//设置菜单
		JMenu menu_SysSeeting = new JMenu(Lang.Menu_SysSeeting);
		menu_SysSeeting.add(new JMenuItem(sysSetting_UserAction));
		
		// The window menu is created empty, and a menu listener receives both the menu and this
		// bar.
		JMenu menu_Win = createWindowCtrlMenu();//视窗菜单
		
		JMenu menu_Tool;//工具菜单
		
		//help菜单
		JMenu menu_Help = MenuManager.constructMenu("Help");
		menu_Help.add(createHelpInforAction());
		menu_Help.add(createConsultAction());
		menu_Help.add(aboutAction);
		
		//添加到菜单栏
		this.add(menu_File);
		// Withdraw sits on the bar itself rather than in a menu. It is shown only when the default
		// type is not the text NULL in any letter case.
		if(!Configuration.getDefaultType().equalsIgnoreCase("NULL")){
			this.add(withdrawAction);
		}
		this.add(menu_InstChoice);
		this.add(menu_Win);
		// The tool menu is left out whenever createToolMenu returns null.
		if((menu_Tool=createToolMenu())!=null)
			this.add(menu_Tool);
		this.add(menu_Trade);
		if(menu_Report!=null)
			this.add(menu_Report);
		this.add(menu_SysSeeting);
		if(menu_Help!=null)
			this.add(menu_Help);
		this.validate();
	}
	
	/**
	 * Copies the entries of the dock bar manager's context menu into a new menu. A Swing component
	 * has one parent, so each entry is taken out of the context menu when it is added here.
	 */
	final JMenu createDockableBarCtrlButton(){
		//工具栏显示控制菜单
		JMenu dockableBarCtrlMenu = new JMenu(Lang.Menu_DockableBarMenu);
		JPopupMenu pp = MainFrame.getInstance().getDockableBarManager().getContextMenu();
		for( Component c : pp.getComponents()) {
			dockableBarCtrlMenu.add(c);
		}
		return dockableBarCtrlMenu;
	}
	
	private Action createWin_ChartAction()
	{	
		ToggleWorkspaceAction action = new ToggleWorkspaceAction(this);
		action.putValue(Action.NAME, Lang.Menu_Win_Chart);
		return action;
	}
	
	private Action createLogoutAction(){		
		LogoutAction action = new LogoutAction(this);	
		action.putValue(Action.NAME, Lang.Menu_File_Logout);
		return action;
	}
	
	private Action createChangeLoginInforAction(){
		ChangeLoginInfoAction action = new ChangeLoginInfoAction(this);
		action.putValue(Action.NAME, Lang.Menu_File_PSW);
		return action;
	}
	
	private Action createChangeEbankPwdAction(){
		ChangeEbankPwdAction action = new ChangeEbankPwdAction(this);
		action.putValue(Action.NAME, Lang.LANG10077);
		return action;
	}
	
	private Action createHelpInforAction(){
		HelpBookAction action = new HelpBookAction(this);
		action.putValue(Action.NAME, Lang.Menu_Help_Book);
		return action;
	}

	private Action createConsultAction(){
		ConsultAction action = new  ConsultAction(this);
		action.putValue(Action.NAME, Lang.Menu_Help_Consult);
		return action;
	}
	
	private Action createAboutAction(){
		AboutAction action = new AboutAction(this);
		action.putValue(Action.NAME, Lang.Menu_Help_About);
		return action;
	}	
	

	

	/**
	 * Returns null when the plug-ins fail to build or when any exception is thrown; initComponent
	 * reads null as meaning no tool menu.
	 */
	private JMenu createToolMenu(){
		try {
			if(!PlugManager.getInstance().buildPlugs()){
				return null;
			} else {
				JMenu toolMenu = PlugManager.getInstance().createPlugMenu();
				toolMenu.setText(Lang.Tool);
				return toolMenu;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private JMenu createWindowCtrlMenu() {
		final JMenu win_Menu = new JMenu(Lang.Menu_Win);
		win_Menu.addMenuListener(new WindowMenuListener(this, win_Menu));
		return win_Menu;
	}
	
	/**
	 * The item starts checked when at least one of the frames is showing, which is the state
	 * WindowCtrlAction inverts.
	 */
	final JMenuItem createWindowCtrlMenuItem(String[] frameIds, String menuName) {
		JCheckBoxMenuItem item = new JCheckBoxMenuItem(this.createWindowCtrlAction(frameIds, menuName));
		item.setSelected(this.hasWindowShowing(frameIds));
		return item;
	}
	
	private Action createWindowCtrlAction(String[] frameIds, String menuName) {
		WindowCtrlAction action = new WindowCtrlAction(this, frameIds);
		action.putValue(Action.NAME, menuName);
		return action;
	}
	
	/**
	 * Applies the same show or hide to every id in order; an empty array does nothing.
	 */
	final void setWindowVisible(String[] frameIds, boolean visible) {
		for(String frameId : frameIds) {
			if(visible) {
				MainFrame.getInstance().showFrame(frameId);
			} else {
				MainFrame.getInstance().hideFrame(frameId);
			}
		}
	}
	
	/**
	 * Returns true as soon as one id names an existing frame that is showing. Ids with no frame
	 * are skipped, and an empty array gives false.
	 */
	final boolean hasWindowShowing(String[] frameIds) {
		for(String frameId : frameIds) {
			JEDIDockFrame frame = MainFrame.getInstance().getJEDIDockFrame(frameId);
			if((frame != null) && frame.isShowing()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Like hasWindowShowing, but only checks that some id resolves to a frame, whether shown or
	 * not.
	 */
	public boolean hasWindow(String[] frameIds) {
		for(String frameId : frameIds) {
			JEDIDockFrame frame = MainFrame.getInstance().getJEDIDockFrame(frameId);
			if(frame != null) {
				return true;
			}
		}
		return false;
	}
	
	

	/**
	 * Stays null until the first About click, when AboutAction creates it and then reuses it.
	 */
	AboutDialog dialog ;
}

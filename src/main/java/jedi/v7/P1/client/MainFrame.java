package jedi.v7.P1.client;

import com.jidesoft.action.CommandBar;
import com.jidesoft.action.DefaultDockableBarDockableHolder;
import com.jidesoft.action.DockableBarManager;
import com.jidesoft.docking.DockableFrame;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.config.ui.UserSettingsManager;
import jedi.v7.P1.client.dialog.MessageToAccountDialog;
import jedi.v7.P1.client.floatBlock.FloatBlockPopupPane;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.frame.JEDIDockFrame;
import jedi.v7.P1.client.frame.accactivity.AccActivityFramePanel;
import jedi.v7.P1.client.frame.bank.mixed.BankSignManager;
import jedi.v7.P1.client.frame.chart.ChartFramePanel;
import jedi.v7.P1.client.frame.closeposition.ClosePositionFramePanel;
import jedi.v7.P1.client.frame.foreign.histroy.ForeignHistroy_FramePanle;
import jedi.v7.P1.client.frame.foreign.request.ForeignRequest_FramePanle;
import jedi.v7.P1.client.frame.message.MessageFramePanel;
import jedi.v7.P1.client.frame.message.MsgToAccountBoard;
import jedi.v7.P1.client.frame.openorder.OpenOrderFramePanel;
import jedi.v7.P1.client.frame.openpos.TTradeFramePanel;
import jedi.v7.P1.client.frame.openpossummary.OpenPosSummary_FramePanle;
import jedi.v7.P1.client.frame.price.PriceFramePanel;
import jedi.v7.P1.client.frame.statusbar.JEDIStatusBar;
import jedi.v7.P1.client.frame.trace.FocusMKTFramePanel;
import jedi.v7.P1.client.frame.trace.RecentTradeFramePanel;
import jedi.v7.P1.client.frame.trade1.TradeFramePanel;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.menubar.SystemMenuBar;
import jedi.v7.P1.client.menubar.SystemToolBar;
import jedi.v7.P1.client.news.NewsFramePanel;
import jedi.v7.P1.client.news.source.NewsSourceRegistry;
import jedi.v7.P1.client.panel.FramePanel;
import jedi.v7.P1.client.util.ActionManager;
import jedi.v7.P1.client.util.ActionWrapper;
import jedi.v7.P1.client.util.EbankUtil;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.trade.service.doc.instrument.CurrencyPair;

import unnamed.BankServerManager;
import unnamed.ClientSession;
import unnamed.ClientConfigLookup;
import unnamed.TradeApi;
import unnamed.AccountCache;

/**
 * MainFrame
 * client主页面
 *
 */
public class MainFrame extends DefaultDockableBarDockableHolder {
	private static final long serialVersionUID = -7766553340363727414L;
	private final static String ProfileKey_Prefix			= "JEDIClient_";					//profile key前缀.
	private static final String defaultLayoutFile			= "layout.txt";					//默认Frame布局配置文件.
	private static String defaultBarLayoutFile				= "barlayout.txt";		//默认工具条布局配置文件.
	private final static String DefaultLayout				= "Default";					//默认布局名称.

	private static DockPanel dockPanel = null;									//停靠面板容器
	private SystemToolBar systemToolBar;
	private SystemMenuBar sysMenuBar;
	private JEDIStatusBar statusBar;

	private static MainFrame instance = null;

	private static Object initLock = new Object();
	private static boolean inited = false;


	public static MainFrame getInstance() {
		synchronized (initLock) {
			if (instance == null) {
				instance = new MainFrame();
				inited = true;
			}
		}
		return instance;
	}

	public static boolean isInited() {
		return inited;
	}

	/**
	 * main frame构造方法，设置其关闭属性和监听器
	 */
	private MainFrame() {
		super();
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.addWindowListener(new MainFrameWindowListener(this));
	}

	/**
	 * 初始化主页面
	 */
	public void initMainFrame() {
		initComponent();
		initUserSetting();
		this.setExtendedState(JFrame.MAXIMIZED_BOTH);
		initNewsSourceManager();
		instance.showMessageDialog();
	}

	private void initNewsSourceManager() {
		NewsSourceRegistry.INSTANCE.init();
	}

	/**
	 * 显示未读的账户消息
	 */
	private void showMessageDialog(){
		if (!MsgToAccountBoard.showNextTime){
			return;
		}
		MessageToAccount[] msgs = TradeApi.queryMessages();
		if (msgs!=null){
			List<MessageToAccount> list = new ArrayList<MessageToAccount>();
			for (MessageToAccount msg : msgs){
				if (msg.getIsRead()!=1){
					list.add(msg);
				}
			}
			if (list.size()>0){
				MessageToAccountDialog.showMessageDialog(list.toArray(new MessageToAccount[0]), false);
			}
		}
	}

	private void initUserSetting() {
		dockPanel.getDockingManager().setInitSplitPriority(1);
		initLayout();
		this.setExtendedState(JFrame.MAXIMIZED_BOTH);

		FloatBlockPopupPane.loadInitCfg();

		initPreferenceConfig();
	}

	private void initPreferenceConfig(){
		int leaveTime;
		try {
			leaveTime = Integer.parseInt(PreferenceStore.get("leaveunusedtime","-1"));
		} catch(Exception e){
			leaveTime = -1;
		}

		boolean flash;
		try {
			flash = PreferenceStore.get("priceflash","true").equalsIgnoreCase("true");
		} catch(Exception e){
			flash = true;
		}

		boolean showingLink;
		try {
			showingLink = PreferenceStore.get("showmainhyperlink","true").equalsIgnoreCase("true");
		} catch(Exception e){
			showingLink = true;
		}
		JEDIContext.showMainHyperLinkWindow = showingLink;
		JEDIContext.flashFlag = flash;
		JEDIContext.levelUnusedTime = leaveTime;
	}

	private void initLayout() {
		try {
			LayoutStateManager.getInstance().load();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (!LayoutStateManager.getInstance().isCompatible()) {
			clearUserSavedLayoutCfgs();
		}
		File dockFrameFile       = new File(this.getDockFrameLayoutFile());
		File dockDefaultLayFile  = new File(this.getDefaultLayoutFile());
		if (dockFrameFile.exists() && dockFrameFile.isFile()) {
			dockPanel.getDockingManager().loadLayoutDataFromFile(this.getDockFrameLayoutFile());
		}else{
			if (dockDefaultLayFile.exists() && dockDefaultLayFile.isFile()) {
				dockPanel.getDockingManager().loadLayoutDataFromFile(this.getDefaultLayoutFile());
			}
			dockPanel.getDockingManager().setShowWorkspace(true);
		}
		File barFile            = new File(this.getDockableBarLayoutFile());
		File barDefaultLayFile  = new File(this.getDefaultBarLayoutFile());
		if (barFile.exists() && barFile.isFile()) {
			this.getDockableBarManager().loadLayoutDataFromFile(barFile.getAbsolutePath());
		} else if (barDefaultLayFile.exists() && barDefaultLayFile.isFile()) {
			this.getDockableBarManager().loadLayoutDataFromFile(barDefaultLayFile.getAbsolutePath());
		} else {
			this.getDockableBarManager().resetToDefault();
		}
		this.getDockingManager().loadLayoutData();
	}

	@Override
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() != WindowEvent.WINDOW_CLOSING) {
			super.processWindowEvent(e);
		} else {
			this.confirmDisposeFrame();
		}
	}

	private void confirmDisposeFrame() {
		int choice = JOptionPane.showConfirmDialog(this, Lang.Description_DoYouWantLogout, Lang.DialogTitle_Logout,
				JOptionPane.OK_CANCEL_OPTION);
		if (choice == JOptionPane.YES_OPTION) {
			FloatBlockPopupPane.saveCurrentState();
			this.saveLayout();
			this.dispose();
		}
	}

	/**
	 * 载入布局配置文件
	 *
	 * @param layoutFileName
	 */
	public void loadLayoutFile(String layoutFileName) {
		dockPanel.getDockingManager().loadLayoutDataFromFile(layoutFileName);
	}

	/**
	 * 保存布局到配置文单
	 */
	public void saveLayout() {
		try {
			String dockFrameLayoutFile = this.getDockFrameLayoutFile();
			if (dockFrameLayoutFile != null) {
				File layoutCfgFile=new File(dockFrameLayoutFile);
				if(!layoutCfgFile.getParentFile().exists()){
					layoutCfgFile.getParentFile().mkdirs();
				}
				dockPanel.getDockingManager().saveLayoutDataToFile(dockFrameLayoutFile);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			String dockableBarLayoutFile = this.getDockableBarLayoutFile();
			if (dockableBarLayoutFile != null) {
				File layoutCfgFile=new File(dockableBarLayoutFile);
				if(!layoutCfgFile.getParentFile().exists()){
					layoutCfgFile.getParentFile().mkdirs();
				}
				DockableBarManager pane = this.getDockableBarManager();
				if (pane != null) {
					this.getDockableBarManager()
							.saveLayoutDataToFile(dockableBarLayoutFile);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			LayoutStateManager.getInstance().save();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void clearUserSavedLayoutCfgs() {
		File file = new File(MainFrame.getUserFrameLayoutDir());
		File[] files = file.listFiles(new UserLayoutFileFilter(this));
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			files[i].delete();
		}
	}

	public static String getDefaultLayoutFile() {
		return (System.getProperty("user.dir")+File.separator+
				"config"+File.separator+"frameLayout"
				+ File.separator + "default" + File.separator + DefaultLayout
				+ "_" + defaultLayoutFile).toString();
	}

	private String getDefaultBarLayoutFile() {
		return (System.getProperty("user.dir")+File.separator+
				"config"+File.separator+"frameLayout"
				+ File.separator + "default" + File.separator + DefaultLayout
				+ "_" + defaultBarLayoutFile).toString();
	}

	public static String getDockFrameLayoutFile() {
		return (System.getProperty("user.dir")+File.separator+
				"config"+File.separator+"frameLayout"
				+ File.separator + "user" + File.separator
				+ ClientSession.getLoginId()
				+ "_" + "7.0.3.131204.01" + "_" + defaultLayoutFile).toString();
	}

	public static String getDockableBarLayoutFile() {
		return (System.getProperty("user.dir")+File.separator+
				"config"+File.separator+"frameLayout"
				+ File.separator + "user" + File.separator
				+ ClientSession.getLoginId()
				+ "_" + "7.0.3.131204.01" + "_" + defaultBarLayoutFile).toString();
	}

	public static String getUserFrameLayoutDir() {
		return (System.getProperty("user.dir")+File.separator+
				"config"+File.separator+"frameLayout"
				+ File.separator + "user" + File.separator).toString();
	}

	private void initStatusBar() {
		if ((EbankUtil.isVisiableEbankSign()) && (DBClientConfig.isUseOldBankServer())) {
			BankSignManager.loadCurrentBank();
		}
		if (CurrencyPair.getBankType().equals("BANKNEW")) {
			BankServerManager.getInstance().init();
		}

		statusBar = new JEDIStatusBar();
		this.getContentPane().add(statusBar, BorderLayout.PAGE_END);
	}

	/**
	 * savePanelSettings
	 * 保存主页面各功能盘面配置信息。
	 *
	 */
	public void savePanelSettings() {
		try {
			Object[] frameTitles=dockPanel.getDockingManager().getAllFrames().toArray();
			for(Object title : frameTitles){
				DockableFrame frame=dockPanel.getDockingManager().getFrame(title+"");
				if(frame instanceof JEDIDockFrame){
					FramePanel panel=((JEDIDockFrame)frame).getFramePanel();
					panel.savePanelSettings();
				}
			}
			chartPanel.savePanelSettings();
		} catch (Exception e) {e.printStackTrace();}
		try {
			PreferenceStore.put("leaveunusedtime", String.valueOf(JEDIContext.levelUnusedTime));
			PreferenceStore.put("priceflash", String.valueOf(JEDIContext.flashFlag));
			PreferenceStore.put("showmainhyperlink", String.valueOf(JEDIContext.showMainHyperLinkWindow));
		} catch(Exception e){
		}

		UserSettingsManager.getInstance().saveSettings();
	}

	/**
	 * notifyFrame
	 * 按名称通知盘面
	 *
	 * @param frameName
	 */
	public void notifyFrame(String frameName) {
		dockPanel.getDockingManager().notifyFrame(frameName);
	}

	/**
	 * activeFrame
	 * 激活指定盘面
	 *
	 * @param frameName
	 */
	public void activeFrame(String frameName) {
		dockPanel.getDockingManager().activateFrame(frameName);
	}

	/**
	 * showFrame
	 * 显示
	 *
	 * @param frameName
	 */
	public void showFrame(String frameName) {
		dockPanel.getDockingManager().showFrame(frameName, true);
	}

	public void hideFrame(String frameName) {
		dockPanel.getDockingManager().hideFrame(frameName);
	}

	/**
	 * getJEDIDockFrame
	 * 返回指定名称的盘面<JEDIDockFrame>
	 *
	 * @param frameName
	 * @return
	 */
	public JEDIDockFrame getJEDIDockFrame(String frameName) {
		DockableFrame dockF=dockPanel.getDockingManager().getFrame(frameName);
		if(dockF instanceof JEDIDockFrame){
			return (JEDIDockFrame)dockF;
		}else{
			return null;
		}
	}

	/**
	 * getAllJEDIDockFrame
	 * 获取所有功能盘面
	 * @return
	 */
	public JEDIDockFrame[] getAllJEDIDockFrame() {
		if(dockPanel==null
			||dockPanel.getDockingManager()==null){
			return null;
		}
		try{
			String[] frameNames=dockPanel.getDockingManager().getAllFrameNames().toArray(new String[0]);
			if(frameNames==null||frameNames.length==0){
				return null;
			}
			ArrayList tempList=new ArrayList();
			for(int i=0;i<frameNames.length;i++){
				JEDIDockFrame frame=getJEDIDockFrame(frameNames[i]);
				if(frame!=null){
					tempList.add(frame);
				}
			}
			return (JEDIDockFrame[])tempList.toArray(new JEDIDockFrame[0]);
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}


	private void initComponent() {
		// 停靠优先级设置
		this.getDockingManager().setInitSplitPriority(1);
		// 设置title
		this.setFrameTitle();
		// 设置FrameIcon
		this.setFrameIcon();
		// 初始化父panel
		dockPanel = new DockPanel(this);
		dockPanel.getDockingManager().setProfileKey((ProfileKey_Prefix + ClientSession.getLoginId()).toLowerCase());
		//初始化限价单,条件单，和其他行情、成交信息等窗口。
		initFrame();
		//生成菜单
		initSystemMenuBar();
		initSystemToolBar();
		//生成总状态面板
		initStatusBar();

		//用户自定义bar
		this.getDockableBarManager().addDockableBar(sysMenuBar);
		CommandBar chartCommandbar = chartPanel.getToolBar().getCommandBar();
		this.getDockableBarManager().addDockableBar(chartCommandbar);
		this.getDockableBarManager().addDockableBar(systemToolBar);
		CommandBar helloCommandbar = createHelpCommandBar();
		if (helloCommandbar != null) {
			this.getDockableBarManager().addDockableBar(helloCommandbar);
		}
		this.getDockingManager().getWorkspace().setLayout(new BorderLayout());
		this.getDockingManager().getWorkspace().add(dockPanel);
	}

	/**
	 * setFrameTitle
	 * 设置FRAME标题
	 *
	 */
	private void setFrameTitle() {
		UserLogin login = AccountCache.getInstance().getLogin(ClientSession.getLoginId());
		String userName = Configuration.isShowVersion()?login.getRealName():"";
		OtherClientConfig ocf=ClientConfigLookup.getConfig(DBClientConfig.getClientConfigKey("FrameTitle_MainFrame"));
		this.setTitle(new StringBuilder(String.valueOf((ocf==null)?"":ocf.getValue()))
				.append("(")
				.append((userName==null||userName.length()==0)?"":(userName+","))
				.append(ClientSession.getLoginId())
				.append(") ")
				.append(Configuration.isShowVersion()?Configuration.getVersion():"")
				.toString());
	}

	/**
	 * setFrameIcon
	 * 设置FRAME图标。
	 */
	private void setFrameIcon() {
		ImageIcon icon =IconImageFactory.getImageIcon(ClientImage.Icon_MainFrameTitleLogo);
		if(icon!=null){
			this.setIconImage(icon.getImage());
		}
	}

	private CommandBar createHelpCommandBar() {
		boolean hasAction = false;
		MainFrameDockableBar bar = new MainFrameDockableBar("help");
		bar.setTitle(Lang.DockableBarName_Help);
		bar.setInitSide(SwingConstants.NORTH);
		bar.setInitMode(2);
		bar.setInitIndex(1);
		bar.setOrientation(SwingConstants.HORIZONTAL);
		bar.setMenuBar(false);
		bar.setFloatable(false);
		bar.setStretch(false);
		bar.setRearrangable(true);
		bar.setHidable(true);
		ActionWrapper leaveWordAction = ActionManager.getAction("LeaveWord_Toolbar");
		if (leaveWordAction.isPlugIn()) {
			bar.add(leaveWordAction);
			hasAction = true;
		}
		ActionWrapper helpAction = ActionManager.getAction("HandBook_Toolbar");
		if (helpAction.isPlugIn()) {
			bar.add(helpAction);
			hasAction = true;
		}
		// 此处为登出菜单，与关闭按钮功能相同
		ActionWrapper logoutAction = ActionManager.getAction("Logout");
		if (logoutAction.isPlugIn()) {
			bar.add(logoutAction);
			hasAction = true;
		}
		bar.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		bar.setAlignmentX(RIGHT_ALIGNMENT);
		bar.setVisible(bar.getComponents() != null
				&& bar.getComponents().length > 0);
		return (hasAction ? bar : null);
	}


	/**
	 * initFrame
	 * 根据配置初始化相应功能盘面。
	 */
	private void initFrame() {
		// price frame
		createPriceFrame();
		// trade frame
		createPositionOrderFrame();
		// open position frame
		createOpenPositionFrame();
		// open order command frame
		createOpenOrderCommandFrame();
		// message frame
		createMessageFrame();
		// recent trade frame
		createRecentTradeFrame();
		//HightLight Frame
		createFocusMKTFrame();
		//MKTChart Frame
		createChartFrame();
		// accountactivity
		createAccActivityFrame();

		createNewsFrame();
		// closePosition
		createClosedPositonFrame();
		createOpenPosSummaryFrame();
		createForeignRequestFrame();
		createForeignHistroyFrame();
	}

	/**
	 * createForeignHistroyFrame
	 *
	 * @return
	 */
	private JEDIDockFrame createForeignHistroyFrame() {
		ForeignHistroy_FramePanle framePanel = new ForeignHistroy_FramePanle(MainFrame.dockPanel);

		if (!(framePanel.isDefaultShowFrame()))
			return null;
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(framePanel);
		if (frame == null)
			return null;

		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(2);
		frame.getContext().setInitIndex(1);
		return frame;
	}

	/**
	 * createForeignRequestFrame
	 *
	 * @return
	 */
	private JEDIDockFrame createForeignRequestFrame() {
		ForeignRequest_FramePanle framePanel = new ForeignRequest_FramePanle(MainFrame.dockPanel);

		if (!(framePanel.isDefaultShowFrame()))
			return null;
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(framePanel);
		if (frame == null)
			return null;

		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(2);
		frame.getContext().setInitIndex(1);
		return frame;
	}

	/**
	 * createOpenPosSummaryFrame
	 *
	 * @return
	 */
	private JEDIDockFrame createOpenPosSummaryFrame() {
		OpenPosSummary_FramePanle framePanel = new OpenPosSummary_FramePanle(MainFrame.dockPanel);

		if (!(framePanel.isDefaultShowFrame()))
			return null;
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(framePanel);
		if (frame == null)
			return null;

		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(2);
		frame.getContext().setInitIndex(1);
		return frame;
	}

	/**
	 * createClosedPositonFrame
	 *
	 */
	private JEDIDockFrame createClosedPositonFrame() {
	    ClosePositionFramePanel framePanel = new ClosePositionFramePanel(MainFrame.dockPanel);

	    if(!framePanel.isDefaultShowFrame()){
	      return null;
	    }
	    if (!framePanel.isDefaultShowFrame())
	      return null;
	    JEDIDockFrame frame = JEDIDockFrame.createDSFrame(framePanel);
	    if(frame==null){
	      return null;
	    }
	    frame.getContext().setInitMode(4);
	    frame.getContext().setInitSide(2);
	    frame.getContext().setInitIndex(1);
	    return frame;
  }

	private JEDIDockFrame createNewsFrame() {
		NewsFramePanel framePanel = new NewsFramePanel(MainFrame.dockPanel);

		if (!(framePanel.isDefaultShowFrame()))
			return null;
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(framePanel);
		if (frame == null)
			return null;

		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(2);
		frame.getContext().setInitIndex(1);
		return frame;
	}

	/**
	 * createMessageFrame
	 *
	 * @return
	 */
	private JEDIDockFrame createMessageFrame() {
		MessageFramePanel framePanel = new MessageFramePanel(
				MainFrame.dockPanel);

		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(framePanel);
		if (frame == null)
			return null;
		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(2);
		frame.getContext().setInitIndex(1);
		return frame;
	}

	/**
	 * initSystemMenuBar 生成菜单
	 */
	private void initSystemMenuBar() {
		sysMenuBar = new SystemMenuBar();
	}

	private void initSystemToolBar() {
		systemToolBar = new SystemToolBar();
	}

	public DockableFrame getDockFrame(String frameName) {
		return dockPanel.getDockingManager().getFrame(frameName);
	}

	public DockPanel getDockPanel() {
		return dockPanel;
	}

	/**
	 * createPriceFrame
	 *
	 * @return
	 */
	private JEDIDockFrame createPriceFrame() {
		PriceFramePanel framePanel = new PriceFramePanel(MainFrame.dockPanel);
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(framePanel);
		if (frame == null) {
			return null;
		}
		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(8);
		frame.getContext().setInitIndex(0);
		frame.addDockableFrameListener(new PriceFrameListener(this));
		return frame;
	}


	/**
	 * createOpenPositionFrame
	 *
	 * @return
	 */
	private JEDIDockFrame createOpenPositionFrame() {
		TTradeFramePanel framePanel = new TTradeFramePanel(MainFrame.dockPanel);

		if (!(framePanel.isDefaultShowFrame()))
			return null;
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(framePanel);
		if (frame == null)
			return null;

		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(2);
		frame.getContext().setInitIndex(1);
		frame.addDockableFrameListener(new OpenPositionFrameListener(this));
		return frame;
	}

	/**
	 * createPositionOrderFrame
	 *
	 * @return
	 */
	private JEDIDockFrame createPositionOrderFrame() {
		TradeFramePanel framePanel = new TradeFramePanel(MainFrame.dockPanel);

		if (!(framePanel.isDefaultShowFrame()))
			return null;
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(framePanel);
		if (frame == null)
			return null;

		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(2);
		frame.getContext().setInitIndex(1);
		frame.addDockableFrameListener(new TradeFrameListener(this));
		return frame;
	}

	/**
	 * createOpenOrderCommandFrame
	 *
	 * @return
	 */
	private JEDIDockFrame createOpenOrderCommandFrame() {
		OpenOrderFramePanel framePanel = new OpenOrderFramePanel(MainFrame.dockPanel);

		if (!(framePanel.isDefaultShowFrame()))
			return null;
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(framePanel);
		if (frame == null)
			return null;

		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(2);
		frame.getContext().setInitIndex(1);
		return frame;
	}

	/**
	 * createAccActivityFrame
	 *
	 * @return
	 */
	private JEDIDockFrame createAccActivityFrame() {
		AccActivityFramePanel framePanel = new AccActivityFramePanel(MainFrame.dockPanel);

		if (!(framePanel.isDefaultShowFrame()))
			return null;
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(framePanel);
		if (frame == null)
			return null;

		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(2);
		frame.getContext().setInitIndex(1);
		frame.addDockableFrameListener(new AccActivityFrameListener(this));
		return frame;
	}

	/**
	 * createRecentTradeFrame
	 *
	 * @return
	 */
	private JEDIDockFrame createRecentTradeFrame() {
		RecentTradeFramePanel framePanel = new RecentTradeFramePanel(MainFrame.dockPanel);

		if (!(framePanel.isDefaultShowFrame()))
			return null;
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(framePanel);
		if (frame == null)
			return null;

		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(8);
		frame.getContext().setInitIndex(0);
		frame.addDockableFrameListener(new RecentTradeFrameListener(this));
		return frame;
	}

	/**
	 * 创建中心价格跟踪页面
	 *
	 * @return
	 */
	private JEDIDockFrame createFocusMKTFrame() {
		FocusMKTFramePanel framePanel = new FocusMKTFramePanel(MainFrame.dockPanel);

		if (!(framePanel.isDefaultShowFrame()))
			return null;
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(framePanel);
		if (frame == null)
			return null;

		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(8);
		frame.getContext().setInitIndex(0);
		frame.addDockableFrameListener(new FocusMktFrameListener(this));
		return frame;
	}


	private ChartFramePanel chartPanel = null;

	/**
	 * 创建中心图表显示页面
	 */
	private void createChartFrame() {
		chartPanel = new ChartFramePanel(MainFrame.dockPanel);
		if (chartPanel.isDefaultShowFrame()) {
			MainFrame.dockPanel.getDockingManager().getWorkspace().setPreferredSize(
					new Dimension(400, 400));
			MainFrame.dockPanel.getDockingManager().getWorkspace().setLayout(new BorderLayout());
			MainFrame.dockPanel.getDockingManager().getWorkspace().add(chartPanel);
		} else {
			MainFrame.dockPanel.getDockingManager().setShowWorkspace(false);
		}
	}

	public void setWorkSpaceVisible(boolean visible) {
		MainFrame.dockPanel.getDockingManager().setShowWorkspace(visible);
	}
}

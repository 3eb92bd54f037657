/*
 * Hosts the other-bank deposit and withdrawal form in one lazily created dialog owned by the main
 * frame. getInstance creates the dialog under a lock on first use. showDialog then replaces the
 * content with a new OB_Container, packs, centres, fixes the size and shows the window. Each
 * opening therefore starts from a blank form with freshly loaded account data.
 */
package jedi.v7.P1.client.frame.bank.otherBank;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.WindowConstants;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

/**
 * 其他银行存款或者取款
 * @ClassName: OB_DorWDialog 
 * @Description: 其他银行存款或者取款
 *
 */
public class OB_DorWDialog extends  JDialog{
	/**用于序列化*/
	private static final long serialVersionUID = 1166922058669762761L;
	/**
	 * 申请存款Dialog单例
	 */
	private static OB_DorWDialog instance = null;
	/**
	 * 主界面
	 */
	private OB_Container obPanel;
	/**
	 * 引用的锁
	 */
	private static Object initLock = new Object();
	/**
	 * 构造器
	 */
	private OB_DorWDialog() {
		// Only the owner and the title are set here; the content is built by initComponent each
		// time showDialog runs.
		super(MainFrame.getInstance());
		this.setTitle(Lang.Menu_File_Withdraw);
	}

	/**
	 * 获得单例
	 * 
	 * @return OB_DorWDialog
	 */
	public static OB_DorWDialog getInstance() {
		// The lock ensures that threads asking at the same time create a single dialog.
		synchronized (initLock) {
			if (instance == null) {
				instance = new OB_DorWDialog();
			}
		}
		return instance;
	}

	/**
	 * 
	 * @Title: showDialog 
	 * @Description 显示对话框
	 * @return void 
	 */
	public void showDialog() {
		instance = getInstance();
		// The content is rebuilt before pack, so pack sizes the window to the new form; centring
		// relative to null places the window in the middle of the screen.
		instance.initComponent();
		instance.pack();
		instance.setLocationRelativeTo(null);
		instance.setResizable(false);
		instance.setVisible(true);
	}
	/**
	 * 初始化组件
	 */
	public void initComponent()
	{
		//清除所有组件
		instance.getContentPane().removeAll();
		//点关闭按钮关闭窗口
		instance.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		//实例化主界面
        obPanel = new OB_Container(instance);
        //設置主界面邊框
        obPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
        //添加主界面到外层容器当中
		instance.getContentPane().add(obPanel);
	}
}

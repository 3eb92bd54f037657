/*
 * Shows an OB_PreterSign panel in one dialog owned by the main frame and titled with the bank sign
 * label. An instance is created lazily under a lock. Every showDialog call clears the content,
 * adds a new panel, packs, centres and shows the window.
 */
package jedi.v7.P1.client.frame.bank.otherBank;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.WindowConstants;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

/**
 * Each showDialog replaces the content with a new OB_PreterSign, so entries from a previous
 * opening do not carry over.
 */
public class OB_PerterDialog extends  JDialog{
	/**用于序列化*/
	private static final long serialVersionUID = 1166922058669762761L;
	/**
	 * 对话框单例
	 */
	private static OB_PerterDialog instance = null;
	/**
	 * 主界面
	 */
	private OB_PreterSign obPanel;

	/**
	 * 引用的锁
	 */
	private static Object initLock = new Object();
	/**
	 * 构造器
	 */
	private OB_PerterDialog() {
		super(MainFrame.getInstance());
		this.setTitle(Lang.Commlabel_Bank_Sign);
	}

	/**
	 * 获得单例
	 * 
	 * @return OB_PerterDialog
	 */
	public static OB_PerterDialog getInstance() {
		// The lock ensures that concurrent callers create a single dialog.
		synchronized (initLock) {
			if (instance == null) {
				instance = new OB_PerterDialog();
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
		// There is no setResizable call here, so, unlike the deposit dialog, this window keeps
		// JDialog's default resizable setting.
		instance = getInstance();
		instance.initComponent();
		instance.pack();
		instance.setLocationRelativeTo(null);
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
        obPanel = new OB_PreterSign();
        //設置主界面邊框
        obPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
        //添加主界面到外层容器当中
		instance.getContentPane().add(obPanel);
	}
}

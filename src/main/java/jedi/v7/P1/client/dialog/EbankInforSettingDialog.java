/*
 * Keeps one lazily created dialog owned by the main frame and swaps its contents on request. Each
 * changeContentComponent call clears the pane, installs the given component, sets the title,
 * forces a fixed preferred size, packs, re-centers and shows the dialog.
 */
package jedi.v7.P1.client.dialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.frame.toolbar.AccountContentPanel;

/**
 * 入金出金提交信息对话框
 */
public class EbankInforSettingDialog extends JDialog {

	private static EbankInforSettingDialog instance = null;

	private EbankInforSettingDialog() {
		super(MainFrame.getInstance());
		initComponent();
		// At this point the size is still zero, so this centers the top-left corner; each content
		// change re-centers after pack.
		locatCenter();
	}

	public static EbankInforSettingDialog getInstance() {
		if (instance == null) {
			instance = new EbankInforSettingDialog();
		}
		return instance;
	}

	/**
	 * 初始化界面组件
	 */
	private void initComponent() {
		// Closing disposes the window, but instance keeps the reference, so getInstance returns
		// the same dialog and the next setVisible shows it again.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	}

	private void locatCenter() {
		Toolkit kit = Toolkit.getDefaultToolkit();
		Dimension screenSize = kit.getScreenSize();
		int width = screenSize.width;
		int height = screenSize.height;
		// For example, a 1920x1080 screen with a 480x300 dialog gives (720, 390).
		this.setLocation((width - getWidth()) / 2,
				(height - getHeight()) / 2);
	}

	public void changeContentComponent(AccountContentPanel component) {
		Container pane = getContentPane();
		pane.removeAll();
		pane.setLayout(new BorderLayout());
		component.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		pane.add(component, BorderLayout.CENTER);
		this.setTitle(component.getPanelName());
		// The fixed preferred size overrides the component's own, so pack always yields 480x300
		// here.
		setPreferredSize(new Dimension(480, 300));

		this.pack();
		this.locatCenter();
		this.setVisible(true);
	}

	public void changeContentComponent(JComponent component) {
		Container pane = getContentPane();

		pane.removeAll();

		pane.setLayout(new BorderLayout());

		pane.add(component, BorderLayout.CENTER);
		// This overload takes the title from the component's name, not from a panel name method.
		this.setTitle(component.getName());
		setPreferredSize(new Dimension(400, 300));

		this.pack();
		this.locatCenter();
		this.setVisible(true);
	}
}

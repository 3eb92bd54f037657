/*
 * Lazily created singleton dialog over the main frame, shown after card signing succeeds. It
 * stacks two buttons vertically: one opens the CCB online banking URL through BrowserOpenListener,
 * and the other opens the local help page through HelpFileListener, which reads CCB_HELPFILE_PATH
 * from this dialog. Each call to showDialog resizes, centres and shows the same instance again.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class PerterSignConfirmDialog extends JDialog {

	private static final long serialVersionUID = -6989190916948860829L;

	private static PerterSignConfirmDialog instance;

	private JLabel topLabel;

	private JToggleButton tBtn;

	private JToggleButton skipHTMLBtn;

	/**
	 * 本地文件路径
	 */
	String CCB_HELPFILE_PATH = System.getProperty("user.dir") + File.separator + "config" + File.separator + "bank"
			+ File.separator + "bankHelpFile" + File.separator + "bank.html";

	/**
	 * Returns the cached dialog, creating it on the first call so every caller shares one window
	 * and one set of button listeners.
	 */
	public static PerterSignConfirmDialog getInstance() {
		if (instance == null) {
			instance = new PerterSignConfirmDialog();
			return instance;
		}
		return instance;
	}

	private PerterSignConfirmDialog() {
		super(MainFrame.getInstance());
		setTitle(Lang.LANG10006);

		initComponent();
		// Components must be built before layout places them into the panels.
		layoutComponent();
	}

	private void initComponent() {
		this.topLabel = new JLabel(Lang.LANG10006);
		this.topLabel.setHorizontalAlignment(SwingConstants.CENTER);

		this.tBtn = new JToggleButton(Lang.LANG10007);
		// Both buttons share a 200x27 preferred size so they line up in the column.
		this.tBtn.setPreferredSize(new Dimension(200, 27));
		this.tBtn.addActionListener(new BrowserOpenListener(this));

		// 网页版帮助按钮 : 操作说明
		this.skipHTMLBtn = new JToggleButton(Lang.LANG10013);
		this.skipHTMLBtn.setPreferredSize(new Dimension(200, 27));
		this.skipHTMLBtn.addActionListener(new HelpFileListener(this));
	}

	private void layoutComponent() {
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(createMainPanel(), BorderLayout.CENTER);
	}

	public void showDialog() {
		setSize(new Dimension(320, 200));
		// Passing a null relative component centres the dialog on the screen rather than over the
		// main frame.
		setLocationRelativeTo(null);
		setVisible(true);
	}

	private JPanel createMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// JideBoxLayout with axis 1 (the Y axis) stacks the three rows vertically with a gap of 15
		// between them.
		mainPanel.setLayout(new JideBoxLayout(mainPanel, 1, 15));

		JPanel topPanel = new JPanel();
		topPanel.setLayout(new BorderLayout());
		// The label is pinned to the west edge of its row.
		topPanel.add(this.topLabel, "West");
		mainPanel.add(topPanel);

		JPanel onlinePanel = new JPanel();
		onlinePanel.add(this.tBtn);
		mainPanel.add(onlinePanel);

		/**
		 * 网页版帮助
		 */
		JPanel skipHTMLPanel = new JPanel();
		skipHTMLPanel.add(this.skipHTMLBtn);
		mainPanel.add(skipHTMLPanel);

		return mainPanel;
	}

	/**
	 * Standalone launcher that constructs a separate instance, bypassing getInstance, and places
	 * it in a 300x150 frame that exits the JVM when closed.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(new BorderLayout());
		frame.getContentPane().add(new PerterSignConfirmDialog());
		frame.setSize(new Dimension(300, 150));
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

}

package jedi.v7.P1.client.dialog;

import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.MultilineLabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientFont;
import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.BackgroundPanel;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;

import unnamed.ClientConfigLookup;

/**
 * 关于对话框
 */
@SuppressWarnings("serial")
class AboutPanel extends JPanel {
	/**
	 * Created in initComponent and later filled and returned by createTopPanel, so it is the
	 * header shown at the top.
	 */
	BackgroundPanel logoPanel;
	final AboutDialog aboutDialog;

	/**
	 * @param aboutDialog
	 *            所属对话框
	 */
	public AboutPanel(AboutDialog aboutDialog) {
		super();
		this.aboutDialog = aboutDialog;
		// Must run before layoutComponent, which adds the header into logoPanel; reversing the
		// calls would dereference a null logoPanel.
		initComponent();
		layoutComponent();
	}

	/**
	 * 初始化组件
	 */
	private void initComponent() {
		logoPanel = new BackgroundPanel();
		logoPanel.setImageName(ClientImage.Icon_AboutLogo);// 设置背景图片
		logoPanel.setDrawType(2);
	}

	/**
	 * 布局
	 */
	private void layoutComponent() {
		JPanel verticalPanel = new JPanel();
		verticalPanel.setLayout(new JideBoxLayout(verticalPanel, JideBoxLayout.Y_AXIS));
		// Every child except the notice panel uses FIX, so the notice panel alone takes any extra
		// height the dialog gives.
		verticalPanel.add(createTopPanel(), JideBoxLayout.FIX);
		verticalPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
		verticalPanel.add(createCompanyInfoPanel(), JideBoxLayout.FIX);
		verticalPanel.add(Box.createVerticalStrut(5), JideBoxLayout.FIX);

		verticalPanel.add(createNoticePanel());
		verticalPanel.add(Box.createVerticalStrut(5), JideBoxLayout.FIX);
		verticalPanel.add(createCopyRightPanel(), JideBoxLayout.FIX);
		this.setLayout(new BorderLayout());
		this.add(verticalPanel);
		this.add(createButtonPanel(), BorderLayout.SOUTH);
	}

	/**
	 * 构造头部面板
	 */
	private JPanel createTopPanel() {

		JPanel topPanel = new JPanel();
		// Transparent, so the logo image painted by logoPanel shows behind the header text.
		topPanel.setOpaque(false);
		topPanel.setLayout(new JideBoxLayout(topPanel, JideBoxLayout.X_AXIS));
		// 间隔
		topPanel.add(Box.createHorizontalStrut(20));

		JPanel top2Panel = new JPanel();
		top2Panel.setOpaque(false);
		// The third argument is a 3-pixel gap between the stacked labels.
		top2Panel.setLayout(new JideBoxLayout(top2Panel, JideBoxLayout.Y_AXIS, 3));
		top2Panel.add(Box.createVerticalStrut(20));
		// 产品信息...
		OtherClientConfig clientConfig = ClientConfigLookup
				.getConfig(DBClientConfig.getClientConfigKey("CommLabel_About_ProductInfo"));
		// A single space rather than empty text keeps a line of height for the label when the
		// config entry is missing.
		JLabel productInformation = new JLabel(clientConfig == null ? " " : clientConfig.getValue());
		productInformation.setForeground(ClientColor.Color_AboutDialog_ProductInfoText);
		top2Panel.add(productInformation, JideBoxLayout.FIX);
		// 发布版本时间信息...
		OtherClientConfig cc = ClientConfigLookup.getConfig(DBClientConfig.getClientConfigKey("CommLabel_About_ReleaseTime"));
		JLabel releaseTimeInformation = new JLabel(cc == null ? " " : cc.getValue());
		releaseTimeInformation.setForeground(ClientColor.Color_AboutDialog_ReleaseTimeText);
		top2Panel.add(releaseTimeInformation, JideBoxLayout.FIX);
		topPanel.add(top2Panel, JideBoxLayout.FIX);
		// 间隔
		topPanel.add(Box.createHorizontalStrut(20), JideBoxLayout.FIX);
		logoPanel.setLayout(new BorderLayout());
		logoPanel.add(topPanel);
		// Returns the image panel itself with the text rows laid over it, not topPanel.
		return logoPanel;
	}

	/**
	 * 构造公司消息面板
	 */
	private JPanel createCompanyInfoPanel() {
		JPanel copyrightInfoPanel = new JPanel();
		copyrightInfoPanel.setLayout(new JideBoxLayout(copyrightInfoPanel,
				JideBoxLayout.Y_AXIS, 3));

		OtherClientConfig clientConfig = ClientConfigLookup
				.getConfig(DBClientConfig.getClientConfigKey("Description_About_CompanyInfo"));
		// With no config entry, info is " ", which yields one label holding a space; the null
		// check covers an entry whose value is null.
		String info = clientConfig == null ? " " : clientConfig.getValue();
		if (info != null) {
			// For example, "Line A//;//Line B" gives two labels, "Line A" and "Line B"; trailing
			// empty pieces are dropped by split.
			String[] infoLines = info.split("//;//");
			int i = 0;
			while (i < infoLines.length) {
				MultilineLabel licenseInfo = new MultilineLabel(infoLines[i]);
				copyrightInfoPanel.add(licenseInfo, JideBoxLayout.FIX);
				i++;
			}
		}
		// A titled border with an empty title draws only the frame line around the block.
		copyrightInfoPanel.setBorder(BorderFactory.createTitledBorder(""));
		return copyrightInfoPanel;
	}

	/**
	 * 构造公告信息面板
	 */
	private JPanel createNoticePanel() {
		JPanel noticePanel = new JPanel(new BorderLayout());
		// 描述信息文本相关...
		OtherClientConfig clientConfig = ClientConfigLookup
				.getConfig(DBClientConfig.getClientConfigKey("Description_About_Notice"));
		MultilineLabel descriptionTextField = new MultilineLabel(
				clientConfig == null ? " " : clientConfig.getValue());
		descriptionTextField.setFont(ClientFont.Font_About_Notice);
		// Five rows set the preferred height; longer text scrolls vertically, because horizontal
		// scrolling is turned off below.
		descriptionTextField.setRows(5);
		JScrollPane descriptionTextScroll = new JScrollPane(descriptionTextField);
		descriptionTextScroll
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);// 去除水平滚动条...
		noticePanel.add(descriptionTextScroll);
		noticePanel.setBorder(BorderFactory.createTitledBorder(""));
		return noticePanel;
	}

	/**
	 * 构造版权信息面板
	 */
	private JPanel createCopyRightPanel() {
		// 版权/许可声明信息面板
		JPanel copyrightInfoPanel = new JPanel();
		copyrightInfoPanel.setLayout(new JideBoxLayout(copyrightInfoPanel, JideBoxLayout.Y_AXIS, 3));
		// 版权声明..
		OtherClientConfig clientConfig = ClientConfigLookup
				.getConfig(DBClientConfig.getClientConfigKey("Description_About_CopyRight"));
		// Same null and splitting rules as the company info block: an absent entry gives one space
		// label, and each "//;//" piece becomes its own label.
		String info = clientConfig == null ? " " : clientConfig.getValue();
		if (info != null) {
			String[] infoLines = info.split("//;//");
			int i = 0;
			while (i < infoLines.length) {
				MultilineLabel licenseInfo = new MultilineLabel(infoLines[i]);
				copyrightInfoPanel.add(licenseInfo, JideBoxLayout.FIX);
				i++;
			}
		}
		copyrightInfoPanel.setBorder(BorderFactory.createTitledBorder(""));
		return copyrightInfoPanel;
	}

	/**
	 * 构造按钮信息面板
	 */
	private JPanel createButtonPanel() {
		JPanel buttonPaenl = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
		JButton closeButton = new JButton(Lang.CommLabel_Close);
		// The listener is given this panel and the button; the closing behavior lives in that
		// listener.
		closeButton.addActionListener(new AboutDialogCloseListener(this, closeButton));

		buttonPaenl.add(closeButton);
		return buttonPaenl;
	}

	/**
	 * 更新界面外观
	 */
	@Override
	public void updateUI() {
		super.updateUI();
		// Swing calls updateUI when the look and feel changes, so the 2-pixel line border is
		// reapplied here rather than set once.
		setBorder(BorderFactory.createLineBorder(ClientColor.Color_AboutDialog_Border, 2));
	}

}

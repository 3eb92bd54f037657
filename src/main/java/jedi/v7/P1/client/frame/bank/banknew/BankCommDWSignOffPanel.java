/*
 * Builds a chooser with four rows and an OK/Close bar below. The rows are deposit, withdrawal,
 * sign-off and the TYPE_URL query. Each row is a radio button beside a large button. Every radio
 * is stored in checkBoxMap under its TYPE_ constant; clickButtonSelectCheck makes one type's radio
 * the only selected one. onSelectButtonClick acts on the selected radios and then disposes the
 * enclosing window. A TYPE_URL choice starts a SignOffQueryUrlThread, while
 * onQueryURLActionPerformed shows the account's orders in a table. A comment supplied by the
 * server manager appears above the rows when present.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.frame.bank.banknew.bankorder.BankOrderTablePanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogType;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogs;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.bankserver.comm.struct.ClientBankOrder;

import unnamed.BankDialogLauncher;
import unnamed.BankErrorParser;
import unnamed.BankService;
import unnamed.BankServerManager;
import unnamed.OrderListResult;

/**
 * <p>Title:公共存取款/解约界面 </p>
 */
public class BankCommDWSignOffPanel extends JPanel {

    /**
     * Comment for <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = 849777012927158246L;

    /**
     * 存款按钮
     */
    private GradientButton depositButton;

    /**
     * 取款按钮
     */
    private GradientButton withdrawButton;

    /**
     * 解约按钮
     */
    private GradientButton signOffButton;

    /**
     * 银行编码
     */
    private String bankId;

    /**
     * 确定按钮
     */
    private GradientButton okButton;

    /**
     * 关闭按钮
     */
    private GradientButton closeButton;

    /**
     * Created once by getURLHistroyButton and used as the TYPE_URL row's button; package-visible,
     * unlike the other buttons.
     */
    GradientButton selectButton;

    /**
     * 存款类型 <code>TYPE_DEPOSIT</code>
     */
    public static final int TYPE_DEPOSIT = 1;

    /**
     * 取款类型 <code>TYPE_WITHDRAW</code>
     */
    public static final int TYPE_WITHDRAW = 2;

    /**
     * 解约类型<code>TYPE_SIGNOFF</code>
     */
    public static final int TYPE_SIGNOFF = 3;

    /**
     * 银行地址选择类型<code>TYPE_URL</code>
     */
    public static final int TYPE_URL = 4;

    /**
     * 所有的勾选框
     */
    private HashMap checkBoxMap = new HashMap();

    /**
     * 存款选择 <code>TYPE_DEPOSIT</code>
     */
    private boolean isSelectDeposit = true;

    /**
     * 取款选择<code>TYPE_WITHDRAW</code>
     */
    private boolean isSelectWithdraw = false;

    /**
     * 解约选择<code>TYPE_SIGNOFF</code>
     */
    private boolean isSelectSignOff = false;

    /**
     * 银行URL地址选择
     */
    private boolean isSelectURL = false;

    /**
     * 构造方法
     *
     * @param _bankId
     * @param _isSelectDeposit
     * @param _isSelectWithdraw
     * @param _isSelectSignOff
     * @param _isSelectURL
     */
    public BankCommDWSignOffPanel(String _bankId, boolean _isSelectDeposit, boolean _isSelectWithdraw, boolean _isSelectSignOff,
            boolean _isSelectURL) {
        // Each flag decides whether its row's radio starts selected when createWorkspace builds
        // the rows.
        this.bankId = _bankId;
        this.isSelectDeposit = _isSelectDeposit;
        this.isSelectSignOff = _isSelectSignOff;
        this.isSelectWithdraw = _isSelectWithdraw;
        this.isSelectURL = _isSelectURL;
        // The row buttons must exist before layoutComponent, because createWorkspace hands them to
        // createCheckPanel. Swapping these two calls would pass null buttons.
        this.initComponent();
        this.layoutComponent();
    }

    /**
     * 构造方法
     *
     * @param _bankId
     */
    public BankCommDWSignOffPanel(String _bankId) {
        // Defaults to the deposit row preselected and the other three clear.
        this(_bankId, true, false, false, false);
    }

    /**
     * 对该面板的所有组件进行初始化
     */
    private void initComponent() {

        // 初始化的存款按钮
        this.depositButton = new GradientButton(BankLang.LANG1003);
        this.depositButton.setPreferredSize(new Dimension(200, 40));

        // 初始化的取款按钮
        this.withdrawButton = new GradientButton(BankLang.LANG1004);
        this.withdrawButton.setPreferredSize(new Dimension(200, 40));

        // 初始化的解约按钮
        this.signOffButton = new GradientButton(BankLang.LANG1005);
        this.signOffButton.setPreferredSize(new Dimension(200, 40));
    }

    /**
     * 该面板的所有控件进行布局
     */
    private void layoutComponent() {
        this.setLayout(new BorderLayout());
        // The comment row appears only when the returned comment is non-null and non-empty;
        // otherwise NORTH stays empty.
        String comment = BankServerManager.getInstance().getComment();
        if ((comment != null) && !"".equals(comment)) {
            this.add(this.createCommentPanel(comment), BorderLayout.NORTH);
        }

        // No constraint means BorderLayout.CENTER, so the rows take the space left between comment
        // and buttons.
        this.add(this.createWorkspace());
        // add the button panel
        this.add(this.createButtonPanel(), BorderLayout.SOUTH);
    }

    /**
     * 创建提示信息
     */
    private JPanel createCommentPanel(String comment) {
        JPanel jp = new JPanel(new BorderLayout());
        JLabel label = new JLabel(comment);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        // An empty titled border draws a frame around the label with no caption.
        label.setBorder(BorderFactory.createTitledBorder(""));
        label.setForeground(ClientColor.Color_BankNewCommentForColor);
        label.setOpaque(false);

        jp.add(label);
        return jp;
    }

    /**
     * 创建按钮
     */
    private JPanel createButtonPanel() {
        // Buttons are right-aligned in a flow row, OK before Close.
        JPanel jp = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        // 确定按钮 OK
        okButton = new GradientButton(BankLang.LANG1001);
        // Registered as a mouse listener, so it reacts to mouse events on the button, not to
        // ActionEvents.
        okButton.addMouseListener(new SelectButtonMouseListener(BankCommDWSignOffPanel.this));
        jp.add(okButton);

        // 关闭按钮
        closeButton = new GradientButton(BankLang.LANG1043);
        closeButton.addMouseListener(new CloseWindowMouseListener(BankCommDWSignOffPanel.this));
        jp.add(closeButton);

        return jp;
    }

    /**
     * Visits every stored radio and acts on each selected one. If several are selected, each of
     * their dialogs opens in the map's iteration order. If none is, nothing opens. The window is
     * disposed afterwards in every case.
     */
    final void onSelectButtonClick(){
        Set checkBoxKeys = this.checkBoxMap.keySet();
        for (Iterator iterator = checkBoxKeys.iterator(); iterator.hasNext();) {
            // Keys are the int TYPE_ values autoboxed to Integer by createCheckPanel; the cast
            // unboxes them for the == tests below.
            int type = (Integer) iterator.next();
            JRadioButton checkBox = (JRadioButton) this.checkBoxMap.get(type);

            if (checkBox.isSelected()) {
                // A selected radio whose key matches no TYPE_ constant opens nothing.
                if (type == TYPE_DEPOSIT) {
                    // 打开存款菜单
                    BankDialogLauncher.showDepositDialog(this.bankId);
                } else if (type == TYPE_WITHDRAW) {
                    // 打开取款菜单
                    BankDialogLauncher.showWithdrawDialog(this.bankId);
                } else if (type == TYPE_SIGNOFF) {
                    // 打开解约窗口
                    BankDialogLauncher.showSignOffDialog(this.bankId,false);
                } else if(type ==TYPE_URL){
                    // The TYPE_URL choice hands this panel to a new thread rather than opening a
                    // dialog on the event thread.
                    new SignOffQueryUrlThread(this).start();
                }
            }
        }

        // 关闭 退款、解约选择框
        this.closeWindow();
    }

    /**
     * 创建存取款选择面板
     *
     * @return {@link JComponent}
     */
    private JComponent createWorkspace() {
        JPanel panel = new JPanel();

        // The titled border frames all four rows under one caption.
        panel.setBorder(BorderFactory.createTitledBorder(BankLang.LANG1006));

        // Stacks the rows vertically with a gap of 3; the 10-pixel struts add further space
        // between rows.
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 3));

        panel.add(this.createCheckPanel(TYPE_DEPOSIT, this.depositButton, this.isSelectDeposit));

        panel.add(Box.createVerticalStrut(10));

        panel.add(this.createCheckPanel(TYPE_WITHDRAW, this.withdrawButton, this.isSelectWithdraw));

        panel.add(Box.createVerticalStrut(10));

        panel.add(this.createCheckPanel(TYPE_SIGNOFF, this.signOffButton, this.isSelectSignOff));

        panel.add(Box.createVerticalStrut(10));

        // The URL row's button comes from getURLHistroyButton, which creates it once and then
        // reuses it.
        panel.add(this.createCheckPanel(TYPE_URL, this.getURLHistroyButton(), this.isSelectURL));
        return panel;
    }

    /**
    * 关闭本窗口
    */
   final void closeWindow() {
       // Null when the panel is not inside a window, in which case nothing is disposed.
       Window win = SwingUtilities.getWindowAncestor(this);
       if (win != null) {
           win.dispose();
       }
   }

    /**
     * 创建类型选择Panel
     *
     * @param type
     * @param btn
     * @param isSelect
     * @return {@link JComponent}
     */
    private JComponent createCheckPanel(int type, JButton btn, boolean isSelect) {

        // 设置按钮鼠标监听模式
        btn.addMouseListener(new ButtonSelectMouseListener(BankCommDWSignOffPanel.this, type));

        JPanel jp = new JPanel(new BorderLayout());

        JRadioButton checkButton = new JRadioButton();
        checkButton.setSelected(isSelect);
        // Each radio's listener is bound to the row's type, so the handler knows which row was
        // clicked.
        checkButton.addActionListener(new ButtonSelectActionListener(BankCommDWSignOffPanel.this, type));

        // getHeight is 0 on a radio not yet laid out, so only the 40-pixel width counts.
        // BorderLayout.WEST gives the radio the row's full height anyway.
        checkButton.setPreferredSize(new Dimension(40, checkButton.getHeight()));

        jp.add(checkButton, BorderLayout.WEST);
        jp.add(btn);

        // Storing under the type lets onSelectButtonClick and clickButtonSelectCheck find each
        // radio. A second call with the same type would replace the earlier radio in the map.
        this.checkBoxMap.put(type, checkButton);
        return jp;
    }

    /**
     * 在存取款类型选择框选择按钮时，
     * 选中对应类型的勾选框，取消其他勾选框
     *
     * @param pressType
     */
    final void clickButtonSelectCheck(int pressType) {

        // 首先点中选中的勾选框，然后选中按钮的时候应该点中勾选框
        Set checkBoxKeys = this.checkBoxMap.keySet();
        // Selects the radio whose type equals pressType and clears all the others. For example,
        // pressType 2 leaves only the withdrawal radio selected. A pressType with no stored radio
        // clears every radio.
        for (Iterator iterator = checkBoxKeys.iterator(); iterator.hasNext();) {
            int type = (Integer) iterator.next();
            JRadioButton checkBox = (JRadioButton) this.checkBoxMap.get(type);

            if (pressType == type) {
                checkBox.setSelected(true);
            } else {
                checkBox.setSelected(false);
            }
        }
    }

    /**
     * 查询URL地址
     */
    private GradientButton getURLHistroyButton() {
        // Lazy creation keeps one instance, so createWorkspace and any later caller get the same
        // button.
        if (this.selectButton == null) {
            this.selectButton = new GradientButton(BankLang.LANG1124);
            this.selectButton.setPreferredSize(new Dimension(200, 40));
        }
        return this.selectButton;
    }

    final void onQueryURLActionPerformed() {
        OrderListResult result = BankService.queryOrders(CommDataUtil.getDefaultAccount());
        // On success the returned orders are shown in a table inside a URLInfo bank dialog
        // parented to this panel. On failure BankErrorParser merges the error code and message
        // into one text for an error dialog.
        if (result.isSuccess()) {

            ClientBankOrder[] orders = result.getOrders();
            // 显示面板
            final BankOrderTablePanel bankDataPanel = new BankOrderTablePanel(orders);

            // A 3-pixel empty border on each side pads the table from the dialog edge.
            bankDataPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
            BankDialogs.show(BankCommDWSignOffPanel.this, bankDataPanel, BankDialogType.URLInfo, BankLang.LANG1124);

        } else {
            final String errCode = result.getErrorCode();
            final String errMsg = result.getErrorMessage();
            final String resolvedMsg = BankErrorParser.resolveMessage(errCode, errMsg);
            JOptionPane.showMessageDialog(this, resolvedMsg, "", JOptionPane.ERROR_MESSAGE);
        }
    }
}

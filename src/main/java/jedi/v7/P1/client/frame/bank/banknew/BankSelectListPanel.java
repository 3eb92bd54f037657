/*
 * Lists the bank ids reported by the server manager, each as a radio beside a button labelled with
 * the bank's name, with OK and Cancel below. Radios are stored in checkMap under their bank id and
 * also carry that id as their component name. onSelectedBankAction takes the id of a selected
 * radio, closes the window and then checks that bank's payment option. An enabled option opens the
 * bank's dialog. A required one with a code offers to open that code in a browser. Any other case
 * shows a notice.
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
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.config.PaymentOption;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.util.BrowserCallUtil;

import unnamed.BankDialogLauncher;
import unnamed.BankServerManager;

public class BankSelectListPanel extends JPanel {

    /**
     * <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = -7342903481274757971L;

    /**
     * 确定按钮
     */
    GradientButton okButton;

    /**
     * 取消按钮
     */
    private GradientButton cancelButton;

    /**
     * <p>
     * <code>checkMap</code>{@link HashMap}
     */
    HashMap checkMap = new HashMap();

    /**
     * <p>
     * 构造方法
     *
     */
    public BankSelectListPanel() {
        initComponent();
        layoutComponent();
        // The empty border is 1 pixel on the top, bottom and right and 5 pixels on the left.
        this.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 1));
    }

    /**
     * <p>
     * 初始化
     * </p>
     *
     */
    private void initComponent() {

    }

    final void onSelectedBankAction() {
        // 查看获取被选中的框，做响应的动作
        String bankId = "";
        // If several radios are selected, the last one visited in HashMap order wins. If none is,
        // bankId stays empty and onCheckSignupCtrl still runs with it.
        Set bankIds = checkMap.keySet();

        for (Iterator iterator = bankIds.iterator(); iterator.hasNext();) {
            String id = (String) iterator.next();
            JRadioButton button = (JRadioButton) checkMap.get(id);
            if (button.isSelected()) {
                // 从银行选择列表获取被选中的银行编码
                String name = button.getName();
                bankId = name;
            }
        }

        // 关闭窗口
        this.closeWindow();

        // 根据选中的编码，从服务端获取签约控制
        onCheckSignupCtrl(bankId);
    }

    /**
     *
     * @param bankId
     */
    private void onCheckSignupCtrl(String bankId) {

        // The list window is already disposed at this point; the dialogs below are parented to the
        // login frame.
        PaymentOption payInfo = BankServerManager.getInstance().getPaymentOption(bankId);
        // There are three outcomes. An enabled option opens the bank's dialog. An option that is
        // not enabled but is required and has a non-null code asks for confirmation, then opens
        // the code in a browser. Anything else shows a plain message.
        if (payInfo.isEnabled()) {
            // 打开指定银行菜单
            BankDialogLauncher.openBank(bankId);
        } else {
            // 是否显示URL地址
            if (payInfo.isRequired() && (payInfo.getCode() != null)) {
                int result = JOptionPane.showConfirmDialog(JEDIContext.alloneLoginFrame, BankLang.LANG1153, BankLang.LANG1064, JOptionPane.OK_CANCEL_OPTION);
                // Cancel, or closing the confirm dialog, does nothing further.
                if (result == JOptionPane.OK_OPTION) {

                    BrowserCallUtil.callBrowser(payInfo.getCode());
                }
            } else {
                JOptionPane.showMessageDialog(JEDIContext.alloneLoginFrame, BankLang.LANG1152);
            }
        }

    }

    /**
     * <p>
     * 创建
     * </p>
     */
    private JComponent createSelectListPanel() {
        // Clearing first keeps only the radios of this build in the map, so a rebuilt list leaves
        // no stale ids behind.
        checkMap.clear();

        JPanel panel = new JPanel();
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 3));

        // 获取可用的银行编码
        String[] bankIds = BankServerManager.getInstance().getBankIds();

        // Adds one row per id, each followed by a 5-pixel strut including the last; an empty id
        // array gives an empty panel.
        for (int i = 0, l = bankIds.length; i < l; i++) {
            // 银行编码对应的是真正的银行编码
            panel.add(this.createBankIDPanel(bankIds[i]));

            // 间隔
            panel.add(Box.createVerticalStrut(5));
        }

        return panel;
    }

    /**
     * <p>
     * 布置
     * </p>
     *
     */
    private void layoutComponent() {
        this.setLayout(new BorderLayout());

        this.add(this.createSelectListPanel());

        // add the button panel
        this.add(this.createButtonPanel(), BorderLayout.SOUTH);
    }

    /**
     * <p>
     * 创建
     * </p>
     */
    private JPanel createButtonPanel() {
        JPanel jp = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        // 确定按钮 OK
        okButton = new GradientButton(BankLang.LANG1001);
        okButton.addActionListener(new OkButtonActionListener(BankSelectListPanel.this));
        jp.add(okButton);

        // 取消
        cancelButton = new GradientButton(BankLang.LANG1002);
        cancelButton.addActionListener(new CloseSelectListListener(BankSelectListPanel.this));
        jp.add(cancelButton);

        return jp;
    }

    /**
     * <p>
     * 银行选择面板
     * </p>
     *
     * @param bankId
     */
    private JPanel createBankIDPanel(String bankId) {
        JPanel panel = new JPanel(new BorderLayout());

        // 生成银行按钮
        panel.add(this.createCheckBoxAndButtonComponent(bankId, 20, 4));
        return panel;
    }

    /**
     * <p>
     * 创建银行选择按钮
     * </p>
     *
     * @param bankId
     */
    private JPanel createCheckBoxAndButtonComponent(String bankId, int width, int gap) {

        // BorderLayout puts 20 pixels of horizontal and 5 pixels of vertical space between the
        // radio and the bank button.
        JPanel jp = new JPanel(new BorderLayout(20, 5));

        JRadioButton checkButton = new JRadioButton();
        GradientButton btn = new GradientButton(BankLang.getBankNameByBankId(bankId));

        // The name doubles as the bank id that onSelectedBankAction reads back.
        checkButton.setName(bankId);
        // A non-positive width keeps the radio's default size. The height passed is getHeight of a
        // radio not yet laid out, which is 0.
        if (width > 0) {
            checkButton.setPreferredSize(new Dimension(width, checkButton.getHeight()));
        }
        checkButton.addActionListener(new RadioSelectListener(BankSelectListPanel.this, bankId, checkButton));

        btn.setPreferredSize(new Dimension(200, 40));

        // The bank button's listener gets the same radio and bank id as the radio's own listener.
        btn.addActionListener(new RadioGroupSyncListener(BankSelectListPanel.this, bankId, checkButton));

        jp.add(checkButton, BorderLayout.WEST);
        jp.add(btn, BorderLayout.CENTER);

        // A repeated id overwrites the earlier radio in checkMap, though both rows stay on screen.
        this.checkMap.put(bankId, checkButton);
        return jp;
    }

    final void closeWindow() {
        // Null when the panel is not inside a window; then nothing is disposed.
        Window win = SwingUtilities.getWindowAncestor(this);
        if (win != null) {
            win.dispose();
        }
    }

}

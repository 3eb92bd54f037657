/*
 * Builds the form that sends a deposit or withdrawal request for the default account. Account
 * details sit on top, then the amount container, a remark area, a password field and the submit
 * and reset buttons, stacked vertically. The constructor loads the account store and fills the
 * name, login and account labels. The listeners reach back into the package-visible fields and
 * submitButton. submitButton checks the amount text and the password, checks the amount range for
 * the selected panel, sends the request through BankCommService and closes the enclosing window on
 * success.
 */
package unused.jedi.v7.P1.client.dialog.withdraw.HXB;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.WithdrawUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.ebank.comm.TradeResult;

import unnamed.BankCommService;
import unnamed.AccountCache;

/**
 * 出金播报填写面板
 *
 */
public class WithdrawDialog_HXB_Panel extends JPanel {
    private static final long serialVersionUID = 8535280602622872565L;
    /** 真实姓名 */
    private JLabel userNameLabel;
    /** 登入帐号Id (AEId) */
    private JLabel loginLabel;
    /** Account ID */
    private JLabel accountLabel;
    /** 显示真实姓名 */
    private JLabel showUserNameLabel;
    /** 显示登录账号 */
    private JLabel showLoginLabel;
    /** 显示账号Id */
    private JLabel showAccountLabel;
    /** 取款原因 : */
    private JLabel contextLabel;
    /** 账户密码 : */
    private JLabel pwdLabel;
    /** 账户密码输入框 */
    JPasswordField pwdTextField;
    /** 取款原因输入框 */
    JTextArea contextTA;
    /** 提交按钮 */
    private JButton subButton;
    /** 重置按钮 */
    private JButton resButton;

    /**
     * Package-visible so ResetActionListener and submitButton can reach the amount input; created
     * by getCIBPanel during initComponents.
     */
    HXB_Container container = null;

    /**
     * The default account, read once when the panel is built and used for the labels and every
     * request.
     */
    private AccountStore accStore;

    public WithdrawDialog_HXB_Panel() {
        initComponents();
        // setValue also runs at the end of initComponents, so the labels get the same values
        // twice.
        setValue();
    }

    private void initComponents() {

        // Must be loaded before setValue runs, since setValue dereferences accStore.
        accStore = CommDataUtil.getDefaultAccountStore();
        setOpaque(false);
        JideBoxLayout layout = new JideBoxLayout(this, JideBoxLayout.Y_AXIS);
        setLayout(layout);
        // The add order is the top-to-bottom order in the Y_AXIS layout; the container is created
        // here before the buttons that use it.
        add(showUseMessagePanel());
        add(createCommPanel());
        add(createContextPanel());
        add(createPwdPanel());
        add(createBtnPanel());
        setValue();
    }

    /**
     *
     * @return JPanel
     */
    private JPanel createCommPanel() {
        JPanel panel = new JPanel();
        panel.setBorder(BorderFactory.createTitledBorder("")); //$NON-NLS-1$
        JideBoxLayout layout = new JideBoxLayout(panel, JideBoxLayout.Y_AXIS);
        panel.setLayout(layout);
        panel.add(getCIBPanel());

        return panel;
    }

    /**
     *
     * @return JPanel
     */
    private JPanel createPwdPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        pwdLabel = new JLabel(Lang.DialogTitle_InputPassword);
        pwdTextField = new JPasswordField();
        pwdTextField.setColumns(20);

        panel.add(pwdLabel);
        panel.add(pwdTextField);
        return panel;
    }

    /**
     * 画出取款原因
     *
     * @return JPanel
     */
    private JPanel createContextPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel.setBorder(BorderFactory.createTitledBorder(""));
        contextLabel = new JLabel(Lang.CommLabel_Remark);
        contextTA = new JTextArea();
        contextTA.setColumns(50);
        contextTA.setRows(5);
        contextTA.setBorder(BorderFactory.createLineBorder(Color.gray, 1));

        panel.add(contextLabel);
        panel.add(contextTA);
        return panel;
    }

    /**
     * 显示出用户信息
     *
     * @return JPanel
     */
    private JPanel showUseMessagePanel() {
        JPanel panel = new JPanel();
        panel.setBorder(BorderFactory.createTitledBorder(Lang.DialogTitle_SendWithdrawApp));
        JideBoxLayout layout = new JideBoxLayout(panel, JideBoxLayout.X_AXIS);

        panel.setLayout(layout);

        userNameLabel = new JLabel(Lang.CommLabel_RealName);
        showUserNameLabel = new JLabel();
        loginLabel = new JLabel(Lang.CommLabel_Aeid);
        showLoginLabel = new JLabel();
        accountLabel = new JLabel(Lang.CommLabel_Account);
        showAccountLabel = new JLabel();

        JPanel userPanel = new JPanel();
        userPanel.add(userNameLabel);
        userPanel.add(showUserNameLabel);

        JPanel loginPanel = new JPanel();
        loginPanel.add(loginLabel);
        loginPanel.add(showLoginLabel);

        JPanel aecPanel = new JPanel();
        aecPanel.add(accountLabel);
        aecPanel.add(showAccountLabel);

        panel.add(userPanel);
        panel.add(loginPanel);
        panel.add(aecPanel);

        return panel;
    }

    /**
     * 提交、重置按钮
     *
     * @return JPanel
     */
    private JPanel createBtnPanel() {
        JPanel btnPanel = new JPanel();
        btnPanel.setLayout(new FlowLayout());
        subButton = new JButton(Lang.CommLabel_Commit);
        subButton.setPreferredSize(new Dimension(60, 25));
        subButton.addActionListener(new SubmitActionListener(this));
        resButton = new JButton(Lang.CommLabel_Reset);
        resButton.addActionListener(new ResetActionListener(this));
        resButton.setPreferredSize(new Dimension(60, 25));
        btnPanel.add(subButton);
        btnPanel.add(resButton);
        return btnPanel;
    }

    final void submitButton() {
        //取款密码
        char[] passwordChars = pwdTextField.getPassword();
        String withdrawPassword = String.valueOf(passwordChars);
        //备注
        String withdrawReason = contextTA.getText();
        //接收返回消息
        TradeResult withdrawData = null;
        // Blank input fails the trimmed-length test: "   " trims to length 0 and shows the amount
        // prompt.
        if (container.getField().getText() != "" && container.getField().getText().trim().length() > 0) {
            if (passwordChars.length > 0 && withdrawPassword.trim().length() > 0) {
                // 0 and 1 are the DEPOSIT_PANEL_ID and WITHDRAW_PANEL_ID values.
                if (container.getPanelID() == 0) {
                    // Zero, negatives and anything under 0.0001 are rejected; a
                    // NumberFormatException from getValue for text like "12a" is not caught here.
                    if (container.getValue() < 0.0001) {
                        JOptionPane.showMessageDialog(this, Lang.CommLabe_withdrawMoeny);
                        return;
                    }
                    // The password goes to the service as a String built from the password field's
                    // characters.
                    withdrawData = BankCommService.getInstance().sendDepositApp(accStore.getAccountID(), accStore.getAeid(), withdrawPassword, accStore.getBasicCurrency(), container.getValue(), withdrawReason, null);
                } else if (container.getPanelID() == 1) {
                    double outMoney = 0;
                    try {
                        // If the lookup throws, a message is shown and outMoney stays 0, so the
                        // check below rejects any positive amount and shows the message again.
                        outMoney = WithdrawUtil.getWithdrawableAmounts();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        JOptionPane.showMessageDialog(this, Lang.CommLabe_withdrawMoeny);
                    }
                    // With 100 withdrawable, 100 passes and 100.01 is rejected, as is 0.00005.
                    if (container.getValue() < 0.0001 || container.getValue() > outMoney) {
                        JOptionPane.showMessageDialog(this, Lang.CommLabe_withdrawMoeny);
                        return;
                    }
                    withdrawData = BankCommService.getInstance().sendWithdrawApp(accStore.getAccountID(), accStore.getAeid(), withdrawPassword, accStore.getBasicCurrency(), container.getValue(), withdrawReason);
                }
                // withdrawData is set by one of the two branches above, because the shown panels
                // only report IDs 0 and 1.
                if (withdrawData.isSuccess()) {
                    JOptionPane.showMessageDialog(this, Lang.TradeResult_SendWithdrawAppSucceed);
                    // Disposes the enclosing window, so WithdrawDialog_HXB.showDialog must rebuild
                    // the form before it is shown again.
                    closeDialog();
                    return;
                } else {
                    JOptionPane.showMessageDialog(this, withdrawData.getMessage());
                    return;
                }
            } else {
                JOptionPane.showMessageDialog(this, Lang.Error_NeedInputPassword);
                return;
            }
        } else {
            JOptionPane.showMessageDialog(this, Lang.CommLabe_money);
            return;
        }
    }

    /**
     *
     * @return JPanel
     */
    private JPanel getCIBPanel() {
        // Built once, so repeated calls return the same container that the listeners use.
        if (container == null) {
            container = new HXB_Container();
        }
        return container;
    }

    /**
     * Shows the form in its own frame; it still needs the account store and login cache to be
     * available.
     */
    public static void main(String[] args) {
        JFrame panel = new JFrame();
        panel.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        panel.add(new WithdrawDialog_HXB_Panel());
        panel.pack();
        panel.setVisible(true);
    }

    private void closeDialog() {
        // Returns null when the panel is not inside a window, for example before it is added to
        // one; nothing is disposed then.
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.dispose();
        }
    }

    private void setValue() {
        // The real name comes from the cached login looked up by the account's aeid.
        UserLogin userLogin = AccountCache.getInstance().getLogin(accStore.getAeid());
        showUserNameLabel.setText(userLogin.getRealName());
        showLoginLabel.setText(accStore.getAeid());
        // Concatenating with "" turns the account ID into label text.
        showAccountLabel.setText(accStore.getAccountID() + "");
    }

}

/*
 * Shows a form for rescinding the bank agreement. It displays the default account number and
 * account ID in disabled fields and takes a password. When the panel is created, it loads the
 * default account store, the login for it and the customer number from the bank service. The
 * rescind and close buttons delegate to listener classes, which use getPwd, clear, enableCompent
 * and closeWindow.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.ebank2.server.comm.EbankUserInfomation;

import unnamed.AccountCache;
import unnamed.BankServiceFacade;
import unnamed.LabeledRowFactory;

public class AllinPayBank_RescindE extends JPanel {
    private static final long serialVersionUID = 147252643857543063L;

    /**
     * Holds only the password field, so clear and enableCompent act on that field alone;
     * JPasswordField is a JTextField, so clear empties it.
     */
    private ArrayList list = new ArrayList();
    private JLabel custNameLabel;
    private JLabel custNoLabel;
    private JLabel accountLabel;
    private JLabel pwdLabel;
    private JTextField custNameTF;
    private JTextField custNoTF;
    private JTextField accountTF;

    JButton signBtn;

    private JButton resetBtn;

    private JPasswordField pwdPF;

    AccountStore as;

    private UserLogin userLogin;

    {
        as = CommDataUtil.getDefaultAccountStore();
        if (as != null) {
            userLogin = AccountCache.getInstance().getLogin(as.getAeid());
        }
    }

    public AllinPayBank_RescindE() {
        initComponent();
        initLayout();
    }

    private void initComponent() {

        custNameLabel = new JLabel(Lang.LANG10027);
        custNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        custNoLabel = new JLabel(Lang.Commlabel_Bank_CustNo);
        custNoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        accountLabel = new JLabel(Lang.Commlabel_Bank_LoginName);
        accountLabel.setHorizontalAlignment(SwingConstants.CENTER);
        pwdLabel = new JLabel(Lang.Commlabel_Bank_Pwd);
        pwdLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // This field shows the default account number, and initLayout labels it with the bank
        // account caption.
        custNameTF = new JTextField(CommDataUtil.getDefaultAccount() + "");
        custNameTF.setEnabled(false);
        custNameTF.setColumns(25);
        String custNo = "";
        // Any exception from the user-info query leaves custNo as "", so the panel still builds
        // when the bank service fails.
        try {
            EbankUserInfomation userInfo = BankServiceFacade.queryUserInfo(CommDataUtil.getDefaultAccountStore().getAeid(), null);
            custNo = userInfo.getAbcCustNo();
        } catch (Exception e) {

        }

        custNoTF = new JTextField();
        custNoTF.setColumns(25);
        custNoTF.setEnabled(false);
        accountTF = new JTextField();
        accountTF.setEnabled(false);
        accountTF.setColumns(25);
        pwdPF = new JPasswordField();
        pwdPF.setColumns(25);

        // The customer number and account ID are filled in only when an account store exists;
        // otherwise both fields stay blank.
        if (as != null) {
            custNoTF.setText(custNo);
            accountTF.setText(as.getAccountID() + "");
        }

        signBtn = new JButton(Lang.Commlabel_Bank_CancelContral);

        signBtn.setSize(new Dimension(15, 15));

        // Pressing this button hands the work to RescindActionListener, which reaches the panel
        // through the reference passed here.
        signBtn.addActionListener(new RescindActionListener(this));

        resetBtn = new JButton(Lang.Commlabel_Bank_Reset);
        resetBtn.addActionListener(new ClearListener(this));
        resetBtn.setSize(new Dimension(15, 15));

        list.add(pwdPF);
    }

    /**
     * <p>Closes the enclosing window.</p>
     */
    final void closeWindow() {
        Window window = SwingUtilities.getWindowAncestor(this);
        window.dispose();
    }

    /**
     * <p>Clears components.</p>
     */
    final void clear() {

        for (int i = 0; i < list.size(); i++) {
            Component comp = (Component) list.get(i);
            if (comp instanceof JTextField) {
                JTextField tf = (JTextField) comp;
                tf.setText("");
            }
        }
    }

    /**
     * <p>Enables/disable components.</p>
     *
     * @param enabled
     */
    final void enableCompent(boolean enabled) {

        for (int i = 0; i < list.size(); i++) {
            Component comp = (Component) list.get(i);
            comp.setEnabled(enabled);
        }
    }


    public void initLayout() {
        this.setLayout(new BorderLayout());

        JPanel panel = new JPanel();
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 8));

        // The rows share the label width and gap used by the signing form, so both dialogs line up
        // alike.
        panel.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_Account, custNameTF, 80, 4));

        panel.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_LoginName, accountTF, 80, 4));

        panel.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_Pwd, pwdPF, 80, 4));

        JPanel btnPanel = new JPanel();

        btnPanel.add(signBtn);

        JButton cancelBtn = new JButton(Lang.Commlabel_Bank_Cancel);

        // Cancel goes through CloseWindowListener rather than disposing the dialog directly, so
        // the window is found from this panel.
        cancelBtn.addActionListener(new CloseWindowListener(this));
        btnPanel.add(cancelBtn);

        this.add(panel, BorderLayout.CENTER);
        this.add(btnPanel, BorderLayout.SOUTH);
    }

    /**
     * Copies the password chars into a String without trimming, so the value is sent exactly as
     * typed.
     */
    final String getPwd() {
        String pwd = new String(pwdPF.getPassword());
        return pwd;
    }



}

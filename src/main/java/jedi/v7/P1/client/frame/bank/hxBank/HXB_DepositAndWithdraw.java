/*
 * Form for an HXB deposit or withdrawal. It shows the default account's login name, account ID and
 * the customer's real name, embeds an HXB_Container for type and amount, and adds a password
 * field, a remark area and three buttons. The submit, reset and rescind handlers are each built
 * with this panel. They can read the input through the package-level getters isDeposit, getMoney,
 * getPwd and getRemark, and close the host dialog through closeWindow.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountCache;

public class HXB_DepositAndWithdraw extends JPanel
{
    private static final long serialVersionUID = -5382961174451767191L;
    private JLabel custNameLabel;

    private JLabel showCustNameLabel;
    private JLabel loginNameLabel;
    private JLabel showLoginNameLabel;
    private JLabel accountLabel;
    private JLabel showAccountLabel;
    private JLabel loginPWDLabel;
    private JLabel remarkLabel;
    private HXB_Container container;
    JPasswordField pwdTF;
    JTextArea remark;
    JButton submitBtn;
    private JButton resetBtn;
    private JButton rescindBtn;
    /**
     * Shared column count so the password field and the remark area have matching widths.
     */
    private int columnsWidth = 25;
    /**
     * Default account store, loaded once in the constructor and used for the displayed login name
     * and account ID.
     */
    AccountStore as;
    private UserLogin userLogin;
    private HXB_DasWDialog dialog;

    public HXB_DepositAndWithdraw(HXB_DasWDialog dialog)
    {
        this.dialog = dialog;

        this.as = CommDataUtil.getDefaultAccountStore();
        // Requires a non-null default account store, since its Aeid is read here before any null
        // check.
        this.userLogin = AccountCache.getInstance().getLogin(this.as.getAeid());

        initComponent();
        initLayout();
        // The initial button state follows the deposit panel's time window, because the container
        // starts on deposit.
        setSubmitEnable(this.container.isLegal4Time());
    }

    private void setSubmitEnable(boolean enabled)
    {
        this.submitBtn.setEnabled(enabled);
        this.rescindBtn.setEnabled(enabled);
    }

    private void initComponent()
    {
        // The buttons are created before the container because HXB_Container keeps them and
        // toggles them when the type changes.
        this.submitBtn = new JButton(Lang.Commlabel_Bank_Submit);
        this.rescindBtn = new JButton(Lang.Commlabel_Bank_CancelContral);

        this.container = new HXB_Container(this.submitBtn, this.rescindBtn);

        this.custNameLabel = new JLabel(Lang.Commlabel_Bank_CustName);
        this.showCustNameLabel = new JLabel();
        this.loginNameLabel = new JLabel(Lang.Commlabel_Bank_LoginName);
        this.showLoginNameLabel = new JLabel();
        this.accountLabel = new JLabel(Lang.Commlabel_Bank_Account);
        this.showAccountLabel = new JLabel();
        this.loginPWDLabel = new JLabel(Lang.Commlabel_Bank_LoginPwd);

        // If no account or login data is found, the value labels stay empty.
        if (this.as != null)
        {
            this.showLoginNameLabel.setText(this.as.getAeid());
            // Concatenating an empty string turns the numeric account ID into label text.
            this.showAccountLabel.setText(this.as.getAccountID() + "");
        }
        if (this.userLogin != null)
            this.showCustNameLabel.setText(this.userLogin.getRealName());
        this.pwdTF = new JPasswordField();
        this.pwdTF.setColumns(this.columnsWidth);
        this.remark = new JTextArea(3, this.columnsWidth);
        this.remark.setLineWrap(true);
        this.remarkLabel = new JLabel(Lang.Commlabel_Bank_Remark);
        this.submitBtn.addActionListener(new HXB_SubmitListener(this));

        this.resetBtn = new JButton(Lang.Commlabel_Bank_Reset);
        this.resetBtn.addActionListener(new HXB_ClearListener(this));

        this.rescindBtn.addActionListener(new HXB_CloseListener(this));
    }

    final void closeWindow()
    {
        // A null owner makes closing a no-op.
        if (this.dialog != null)
            this.dialog.dispose();
    }

    private JPanel getBaseMessagePanel()
    {
        JPanel panel = new JPanel();

        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel.add(this.custNameLabel);
        panel.add(this.showCustNameLabel);
        panel.add(Box.createHorizontalStrut(5));
        panel.add(this.loginNameLabel);
        panel.add(this.showLoginNameLabel);
        panel.add(Box.createHorizontalStrut(5));
        panel.add(this.accountLabel);
        panel.add(this.showAccountLabel);
        return panel;
    }

    private JPanel getContainer()
    {
        return this.container;
    }

    private JPanel getPwdPanel()
    {
        JPanel panel = new JPanel();

        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel.add(this.loginPWDLabel);
        panel.add(this.pwdTF);
        return panel;
    }

    private JPanel getRemarkPanel()
    {
        JPanel panel = new JPanel();

        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel.add(this.remarkLabel);
        panel.add(Box.createHorizontalStrut(20));
        // The scroll pane lets the three-row wrapped remark area hold longer text.
        panel.add(new JScrollPane(this.remark));
        return panel;
    }

    private JPanel getBtnPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.CENTER));
        panel.add(this.rescindBtn);
        panel.add(Box.createHorizontalStrut(5));
        panel.add(this.submitBtn);
        panel.add(Box.createHorizontalStrut(5));
        panel.add(this.resetBtn);
        return panel;
    }

    private void initLayout()
    {
        // Rows are stacked top to bottom: account info, type and amount, password, remark, then
        // buttons.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        add(getBaseMessagePanel());

        add(getContainer());

        add(getPwdPanel());
        add(getRemarkPanel());
        add(getBtnPanel());
    }

    final boolean isDeposit()
    {
        return this.container.isDeposit();
    }

    final double getMoney() {
        // Amount as parsed by the active panel. The deposit panel returns 0.0 for text it cannot
        // parse.
        return this.container.getMoeny();
    }

    final String getPwd()
    {
        // Builds a String from the password characters and leaves the field's contents unchanged.
        return new String(this.pwdTF.getPassword());
    }

    final String getRemark()
    {
        return this.remark.getText();
    }
}

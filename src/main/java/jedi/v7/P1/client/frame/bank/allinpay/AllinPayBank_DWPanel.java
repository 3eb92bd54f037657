/*
 * Shows a chooser panel where the user ticks one of three actions (deposit, withdraw or rescind
 * the bank agreement) and submits it. The checkboxes share one ButtonGroup and are keyed in
 * checkBoxMap by the BUTTONTYPE constants. onSubmit reads back the ticked key. Deposit opens the
 * configured bank link in a browser, withdraw queries the account summary and opens the withdrawal
 * dialog, and rescind opens the rescind dialog. After any of these the enclosing window is closed.
 * If nothing is ticked, a message is shown and the window stays open.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.util.BrowserCallUtil;
import jedi.v7.P1.client.util.CommDataUtil;

import unnamed.TradeApi;

public class AllinPayBank_DWPanel extends JPanel {

    private static final long serialVersionUID = 7362352417734962770L;

    /**
     * Only the values "SIMPLE2" and "SIMPLE2_LINK" (case-insensitive) make a deposit open the
     * browser; any other value makes a deposit submit just close the window.
     */
    private String withdrawType;

    /**
     * Maps each BUTTONTYPE key to its checkbox; it is filled by createSelBtnPanel while the panels
     * are built, so it stays empty until then.
     */
    private HashMap checkBoxMap = new HashMap();

    /**
     * Groups the three checkboxes so at most one can be ticked at a time, which lets onSubmit
     * treat the ticked key as unique.
     */
    private ButtonGroup bg = new ButtonGroup();


    /**
     * These keys index checkBoxMap and pick the branch taken in onSubmit.
     */
    public static final String BUTTONTYPE_D = "BUTTONTYPE_D";
    public static final String BUTTONTYPE_W = "BUTTONTYPE_W";
    public static final String BUTTONTYPE_R = "BUTTONTYPE_R";

    public AllinPayBank_DWPanel(String withdrawType) {
        this.withdrawType = withdrawType;
        initComponents();
    }


    private void initComponents() {

        setLayout(new BorderLayout());

        add(createButtonPanel(), BorderLayout.CENTER);

        add(createBtnPanel(), BorderLayout.SOUTH);
    }

    private JPanel createButtonPanel() {
        JPanel mainPanel = new JPanel();


        mainPanel.setLayout(new JideBoxLayout(mainPanel, JideBoxLayout.Y_AXIS));

        JPanel bankPanel = new JPanel();

        bankPanel.setBorder(BorderFactory.createTitledBorder(Lang.LANG10051));

        bankPanel.setLayout(new JideBoxLayout(bankPanel, JideBoxLayout.Y_AXIS));

        GradientButton depositButton = createBankButton(Lang.TableHeader_Deposit);
        depositButton.addMouseListener(new DepositTypeMouseListener(this));


        GradientButton withdrawButton = createBankButton(Lang.TableHeader_Withdraw);
        withdrawButton.addMouseListener(new WithdrawTypeMouseListener(this));

        // Registers the deposit and withdraw checkboxes here; the rescind checkbox is registered
        // later by createRePanel.
        bankPanel.add(createSelBtnPanel(BUTTONTYPE_D, depositButton));
        bankPanel.add(createSelBtnPanel(BUTTONTYPE_W, withdrawButton));

        JLabel detailsLabel = new JLabel();
        detailsLabel.setOpaque(false);

        detailsLabel.setText(getDetailsMsgStr());

        JPanel detailsPanel = new JPanel(new BorderLayout());
        detailsPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 2, 1));
        detailsPanel.add(detailsLabel);
        bankPanel.add(detailsPanel);

        mainPanel.add(new JLabel());
        mainPanel.add(bankPanel);

        mainPanel.add(createRePanel());

        return mainPanel;
    }

    /**
     * Builds an HTML string so the JLabel renders the blue notice and the red warning as separate
     * paragraphs.
     */
    private String getDetailsMsgStr() {

        StringBuffer msg = new StringBuffer();

        msg.append("<html><body>");

        msg.append("<font color='blue'>");
        String tmpStr = Lang.LANG10100;
        // The blue notice is skipped when its text is null, leaving an empty font block.
        if (tmpStr != null) {
            msg.append(tmpStr);
        }
        msg.append("</font>");

        msg.append("<p><p>");

        msg.append("<font color='red'>");
        msg.append(Lang.LANG10099);
        msg.append("</font>");

        msg.append("<p><p>");

        msg.append("</body></html>");

        return msg.toString();

    }

    private Component createRePanel() {

        JPanel remitPanel = new JPanel(new BorderLayout());
        remitPanel.setBorder(BorderFactory.createTitledBorder(Lang.LANG10052));
        GradientButton cancelButton = createBankButton(Lang.Commlabel_Bank_CancelContral);
        cancelButton.addMouseListener(new RemitTypeMouseListener(this));
        JPanel btnPanel = createSelBtnPanel(BUTTONTYPE_R, cancelButton);
        remitPanel.add(btnPanel);

        return remitPanel;
    }

    /**
     * <p>Closes the enclosing window.</p>
     */
    final void closeWindow() {
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.dispose();
        }
    }

    private JPanel createBtnPanel() {
        JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        JButton submitBtn = new JButton(Lang.CommLabel_submit);
        submitBtn.addActionListener(new SubmitActionListener(this));
        JButton cancelBtn = new JButton(Lang.CommLabel_Cancel);
        cancelBtn.addActionListener(new CloseDialogActionListener(this));
        btnPanel.add(submitBtn);
        btnPanel.add(cancelBtn);
        return btnPanel;
    }

    /**
     * type must be a key already present in checkBoxMap; the ButtonGroup then untick any other
     * box.
     */
    final void selCheckBox(String type) {
        if (!checkBoxMap.isEmpty()) {
            JCheckBox cb = null;
            cb = (JCheckBox) checkBoxMap.get(type);
            cb.setSelected(true);
        }
    }

    /**
     * Scans every checkbox and keeps the key of the ticked one. For example, if only the withdraw
     * box is ticked, selectType becomes BUTTONTYPE_W. If none is ticked, it stays "" and the else
     * branch asks the user to choose.
     */
    final void onSubmit() {
        String selectType = "";
        for (Iterator iter = checkBoxMap.keySet().iterator(); iter.hasNext(); ) {
            String key = (String) iter.next();
            JCheckBox cb = null;
            cb = (JCheckBox) checkBoxMap.get(key);
            if (cb.isSelected() == true) {
                selectType = key;
            }
        }


        if (selectType != null && !"".equalsIgnoreCase(selectType)) {
            if (selectType.equalsIgnoreCase(BUTTONTYPE_D)) {//Deposit
                String allInPayBankLink  = DBClientConfig.getAllInPayBankLink();
                if (withdrawType.equalsIgnoreCase("SIMPLE2")) {
                    BrowserCallUtil.callBrowser(allInPayBankLink);
                } else if (withdrawType.equalsIgnoreCase("SIMPLE2_LINK")) {
                    BrowserCallUtil.callBrowser(allInPayBankLink);
                }
            } else if (selectType.equalsIgnoreCase(BUTTONTYPE_W)) {//Withdraw
                // The summary is fetched for the default account using the session password, and
                // the result map is passed to the withdrawal dialog to fill its fields.
                long account = CommDataUtil.getDefaultAccount();
                HashMap resultMap = TradeApi.queryAccountSummary(account, JEDIContext.password);

                WithdrawDialog_AllinPay.showDialog(resultMap);
            } else if (selectType.equalsIgnoreCase(BUTTONTYPE_R)) {//Rescind agreement
                AllinPayBank_ResDialog.getInstance().showDialog();
            }
            // Runs after any of the three actions, so the chooser closes once the follow-up dialog
            // or browser call has been triggered.
            closeWindow();
            return;
        } else {
            JOptionPane.showMessageDialog(this, Lang.LANG10063);
            return;
        }

    }


    private GradientButton createBankButton(String buttonName) {
        GradientButton button = new GradientButton(buttonName);
        // A fixed preferred size keeps all three action buttons the same width in their
        // left-aligned rows.
        button.setPreferredSize(new Dimension(200, 30));

        return button;
    }

    /**
     * Each row pairs a new checkbox with its button, adds the checkbox to the shared group and
     * records it under componentType, so that key later identifies the choice.
     */
    private JPanel createSelBtnPanel(String componentType, GradientButton button) {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JCheckBox cb = new JCheckBox();
        bg.add(cb);
        checkBoxMap.put(componentType, cb);
        panel.add(cb);
        panel.add(button);
        return panel;
    }

}

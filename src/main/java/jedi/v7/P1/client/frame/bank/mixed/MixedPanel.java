/*
 * Builds the bank-choice panel, with one row for each bank that WithdrawBankConfig lists. Each row
 * holds a checkbox, a bank button and an optional warning line. The checkboxes share one
 * ButtonGroup, so at most one is checked, and they are kept in checkBoxMap under the same keys
 * BankLoginDispatcher accepts. Clicking a bank button checks its box through selCheckBox. Commit
 * reads the checked key and dispatches it, and Cancel closes the window.
 */
package jedi.v7.P1.client.frame.bank.mixed;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientButton;

import unnamed.WithdrawBankConfig;

public class MixedPanel extends JPanel {

    private static final long serialVersionUID = 5783664708799774037L;

    private GradientButton aipButton;
    private GradientButton aipLinkButton;
    private GradientButton elinkButton;
    private GradientButton abcButton;
    private GradientButton ccbButton;
    private GradientButton tenpayButton;
    private GradientButton hxsbButton;

    /**
     * Maps each bank key to its checkbox. It is filled only in createSelBtnPanel, so it holds just
     * the listed banks.
     */
    private HashMap checkBoxMap = new HashMap();
    /**
     * Groups every row's checkbox so that checking one unchecks the others.
     */
    private ButtonGroup bg = new ButtonGroup();

    public MixedPanel() {
        initComponent();
        layoutComponent();
    }

    /**
     * All buttons are made before layoutComponent runs, because createWorkspace places them. A
     * bank that is not listed still gets a button, but that button is never added.
     */
    private void initComponent() {
        initAipButton();
        initAipElinkButton();
        initElinkButton();
        initAbcButton();
        initCCBButton();
        initTenPayButton();
        initHXSBButton();

    }

    private void initHXSBButton() {
        this.hxsbButton = createBankButton(Lang.LANG10091);
        this.hxsbButton.addMouseListener(new HxsbSelectListener(this));
    }

    private void initTenPayButton() {
        this.tenpayButton = createBankButton(Lang.LANG10076);
        this.tenpayButton.addMouseListener(new TenpaySelectListener(this));
    }

    private void initAbcButton() {
        this.abcButton = createBankButton(Lang.LANG10061);
        this.abcButton.addMouseListener(new AbcSelectListener(this));

    }

    private void initCCBButton() {
        this.ccbButton = createBankButton(Lang.LANG10060);
        this.ccbButton.addMouseListener(new CcbSelectListener(this));
    }

    private void initAipButton() {
        this.aipButton = createBankButton(Lang.LANG10043);
        this.aipButton.grabFocus();
        this.aipButton.requestFocus();

        // Only the AIP button gets the toolbar toggle colors; the other bank buttons keep what
        // createBankButton gives them.
        GradientButton aip;
        if ((aip = aipButton) != null) {
            aip.setStartbg(ClientColor.Color_Toolbar_ToggleButton_Startbg);
            aip.setStartbg_Unabled(ClientColor.Color_Toolbar_ToggleButton_Startbg_Unabled);
            aip.setStartbg_Selected(ClientColor.Color_Toolbar_ToggleButton_Startbg_Selected);
            aip.setMidbg(ClientColor.Color_Toolbar_ToggleButton_Midbg);
            aip.setMidbg_Unabled(ClientColor.Color_Toolbar_ToggleButton_Midbg_Unabled);
            aip.setMidbg_Selected(ClientColor.Color_Toolbar_ToggleButton_Midbg_Selected);
            aip.setEndbg(ClientColor.Color_Toolbar_ToggleButton_Endbg);
            aip.setEndbg_Unabled(ClientColor.Color_Toolbar_ToggleButton_Endbg_Unabled);
            aip.setEndbg_Selected(ClientColor.Color_Toolbar_ToggleButton_Endbg_Selected);
            aip.setForeground_Enabled(ClientColor.Color_Toolbar_Button_fg_Enabled);
            aip.setForeground_Unabled(ClientColor.Color_Toolbar_Button_fg_Unabled);
            aip.setBorderColor(ClientColor.Color_GradientButton_Border_Default);
        }
        this.aipButton.addMouseListener(new AipSelectListener(this));
    }

    /**
     * Called by each bank button's click listener with that row's key. When no rows were built,
     * the method does nothing.
     */
    final void selCheckBox(String paramString) {
        if (!this.checkBoxMap.isEmpty()) {
            JCheckBox localJCheckBox;
            localJCheckBox = (JCheckBox) this.checkBoxMap.get(paramString);
            localJCheckBox.setSelected(true);
        }
    }

    private void initAipElinkButton() {
        this.aipLinkButton = createBankButton(Lang.LANG10044);
        // This button belongs to the allinpay row and checks the "allinpay" box when clicked.
        this.aipLinkButton.addMouseListener(new AllinpaySelectListener(this));
    }

    private void initElinkButton() {
        this.elinkButton = createBankButton(Lang.LANG10045);
        this.elinkButton.addMouseListener(new ElinkSelectListener(this));
    }

    private void layoutComponent() {
        this.setLayout(new BorderLayout());
        add(createWorkspace(), BorderLayout.CENTER);
        add(createBtnPanel(), BorderLayout.SOUTH);
    }

    /**
     * Disposes whichever window holds the panel. The MixedDialog singleton keeps its components,
     * so showing it again brings back the same rows and selection.
     */
    final void closeWindow() {
        Window localWindow;
        if ((localWindow = SwingUtilities.getWindowAncestor(this)) != null) {
            localWindow.dispose();
        }
    }

    private JPanel createDescriptionPanel() {
        JPanel localJPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));


        JLabel localJLabel;
        (localJLabel = new JLabel()).setAutoscrolls(true);
        // Builds an HTML label so that LANG10103 appears in the warning color with a blank line
        // below it.
        StringBuffer localStringBuffer = new StringBuffer();
        localStringBuffer.append("<html>");
        localStringBuffer.append("<body>");
        localStringBuffer.append(Lang.LANG10103);
        localStringBuffer.append("<br>");

        localStringBuffer.append("&nbsp;");
        localStringBuffer.append("</body>");
        localStringBuffer.append("</html>");
        localJLabel.setText(localStringBuffer.toString());
        localJLabel.setForeground(ClientColor.Color_WarningColor);

        localJPanel.add(localJLabel);


        return localJPanel;
    }

    private JPanel createBtnPanel() {
        JPanel localJPanel1 = new JPanel(new BorderLayout());
        JPanel localJPanel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        JButton localJButton1;
        (localJButton1 = new JButton(Lang.CommLabel_Commit)).addActionListener(new SubmitListener(this));
        JButton localJButton2;
        (localJButton2 = new JButton(Lang.CommLabel_Cancel)).addActionListener(new CancelListener(this));
        localJPanel2.add(localJButton1);
        localJPanel2.add(localJButton2);
        // The hint sits above the Commit and Cancel buttons, which are right-aligned.
        localJPanel1.add(createDescriptionPanel(), BorderLayout.NORTH); //提示信息
        localJPanel1.add(localJPanel2, BorderLayout.CENTER);



        return localJPanel1;
    }

    final void onSubmit() {
        String str = "";
        // Keeps the last checked key it finds. The ButtonGroup allows at most one, so with CCB
        // checked, str becomes "CCB" and no later key overrides it.
        for (String key : (Set<String>) this.checkBoxMap.keySet()) {
            JCheckBox cb;
            if ((cb = (JCheckBox) this.checkBoxMap.get(key)).isSelected()) {
                str = key;
            }
        }

        // A key is dispatched before the window closes. With nothing checked, str stays "" and
        // message LANG10062 is shown, leaving the window open.
        if (str != null && !"".equalsIgnoreCase(str)) {
            BankLoginDispatcher.dispatchBankLogin(str);
            closeWindow();
        } else {
            JOptionPane.showMessageDialog(this, Lang.LANG10062);
        }
    }


    private Component createWorkspace() {
        JPanel panel;
        (panel = new JPanel()).setBorder(BorderFactory.createTitledBorder(Lang.LANG10046));
        // Rows stack vertically (axis 1) with a gap of 5 between them.
        panel.setLayout(new JideBoxLayout(panel, 1, 5));
       
        // Each row is added only when WithdrawBankConfig lists its key, so row order is fixed by
        // these checks, not by the configured list.
        if (WithdrawBankConfig.getInstance().isEbankListed("AIP")) {
            panel.add(createSelBtnPanel("AIP", aipButton));
        }
     
        if (WithdrawBankConfig.getInstance().isEbankListed("allinpay")) {
            // Only the allinpay and abc rows carry warning text.
            panel.add(createSelBtnPanel("allinpay", aipLinkButton, Lang.LANG10101));
        }
        
        if (WithdrawBankConfig.getInstance().isEbankListed("elink")) {
            panel.add(createSelBtnPanel("elink", elinkButton));
        }
    
        if (WithdrawBankConfig.getInstance().isEbankListed("CCB")) {
            panel.add(createSelBtnPanel("CCB", ccbButton));
        }

        if (WithdrawBankConfig.getInstance().isEbankListed("abc")) {
            panel.add(createSelBtnPanel("abc", abcButton, Lang.LANG10102));

        }
        if (WithdrawBankConfig.getInstance().isEbankListed("tenpay")) {
            panel.add(createSelBtnPanel("tenpay", tenpayButton));

        }
        if (WithdrawBankConfig.getInstance().isEbankListed("HXSB")) {
            panel.add(createSelBtnPanel("HXSB", hxsbButton));
        }
        return panel;
    }

    private JPanel createSelBtnPanel(String str, GradientButton paramGradientButton) {
        // Rows without a warning get an empty label, so every row has the same three-panel
        // structure.
        return createSelBtnPanel(str, paramGradientButton, "");
    }

    private JPanel createSelBtnPanel(String key, GradientButton btn, String warning) {
        JPanel p1 = new JPanel(new BorderLayout());
        JPanel p2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JCheckBox cb = new JCheckBox();
        // Putting the box in both the group and the map ties the key to a single-choice selection.
        this.bg.add(cb);
        this.checkBoxMap.put(key, cb);
        p2.add(cb);
        p2.add(btn);
        p1.add(p2, BorderLayout.CENTER);
        JPanel p3;
        (p3 = new JPanel(new FlowLayout(FlowLayout.RIGHT))).add(new JLabel(warning));
        ((JLabel) p3.getComponent(0)).setForeground(Color.BLUE);
        p1.add(p3, BorderLayout.SOUTH);
        return p1;
    }

    private GradientButton createBankButton(String paramString) {
        GradientButton localGradientButton = new GradientButton(paramString);
        // Every bank button gets a 200 by 30 preferred size, so the rows line up.
        localGradientButton.setPreferredSize(new Dimension(200, 30));
        return localGradientButton;
    }
}

/*
 * Panel where two grouped radio buttons choose deposit or withdrawal, with one amount panel shown
 * beneath them. The container field holds the active amount provider. getMoeny, isLegal4Time and
 * the button enabling all delegate to it. It starts as the deposit panel and is package-visible,
 * so other classes in the package can reassign it. addPanel switches which amount panel is
 * visible, refreshes the caller-supplied submit and rescind buttons, then repacks the enclosing
 * window.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;

public class HXB_Container extends JPanel
implements HXB_AmountProvider
{
    private static final long serialVersionUID = 5949546239708594967L;
    HXB_DepositPanel depostPanel;
    HXB_WithdrawPanel withdrawPanel;
    private JRadioButton depositRB;
    private JRadioButton withdrawRB;
    /**
     * Active amount source, read by getMoeny, isLegal4Time and setSubmitEnable.
     */
    HXB_AmountProvider container;

    private JLabel typeLabel;

    private JButton submitBtn;

    private JButton rescindBtn;

    public HXB_Container(JButton submitBtn, JButton rescindBtn)
    {
        this.submitBtn = submitBtn;
        this.rescindBtn = rescindBtn;
        initComponent();
        initLayout();
    }

    private void initComponent()
    {
        this.depostPanel = new HXB_DepositPanel();
        this.withdrawPanel = new HXB_WithdrawPanel();
        this.container = this.depostPanel;

        this.typeLabel = new JLabel(Lang.Commlabel_Bank_Type);

        this.depositRB = new JRadioButton(Lang.Commlabel_Bank_Deposit);
        // Deposit is preselected, which matches container's initial value and the withdraw panel
        // being hidden in getCenterPanel.
        this.depositRB.setSelected(true);

        this.withdrawRB = new JRadioButton(Lang.Commlabel_Bank_Withdraw);

        this.depositRB.addActionListener(new HXB_DepositListener(this));

        this.withdrawRB.addActionListener(new HXB_WithdrawListener(this));
    }

    private void setSubmitEnable()
    {
        // Both buttons follow the active panel's time window, so outside that window neither can
        // be pressed.
        this.submitBtn.setEnabled(this.container.isLegal4Time());
        this.rescindBtn.setEnabled(this.container.isLegal4Time());
    }

    /**
     * When deposit is true the deposit panel is shown and the withdraw panel hidden; when false,
     * the reverse. The buttons are then refreshed from container, so container should already
     * point at the chosen panel.
     */
    final void addPanel(boolean deposit)
    {
        if (deposit)
        {
            this.withdrawPanel.setVisible(false);
            this.depostPanel.setVisible(true);
        }
        else
        {
            this.withdrawPanel.setVisible(true);
            this.depostPanel.setVisible(false);
        }
        setSubmitEnable();
        repaint();
        updateUI();
        // Resizes the window to the newly visible panel. getWindowAncestor is null until this
        // panel is placed in a window.
        SwingUtilities.getWindowAncestor(this).pack();
    }

    private JPanel getCenterPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        // Both panels stay in the layout permanently; switching only changes visibility, so
        // nothing is re-added.
        panel.add(this.depostPanel, "Center");
        this.withdrawPanel.setVisible(false);
        panel.add(this.withdrawPanel, "South");
        return panel;
    }

    private JPanel getTopPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));

        // The group makes the two radio buttons mutually exclusive.
        ButtonGroup group = new ButtonGroup();
        group.add(this.withdrawRB);
        group.add(this.depositRB);

        panel.add(this.typeLabel);
        panel.add(this.depositRB);
        panel.add(this.withdrawRB);
        return panel;
    }

    private void initLayout()
    {
        setLayout(new BorderLayout());
        add(getTopPanel(), "North");
        add(getCenterPanel(), "Center");
    }

    @Override
    public double getMoeny() {
        return this.container.getMoeny();
    }

    public boolean isDeposit()
    {
        return this.depositRB.isSelected();
    }

    @Override
    public boolean isLegal4Time()
    {
        return this.container.isLegal4Time();
    }
}

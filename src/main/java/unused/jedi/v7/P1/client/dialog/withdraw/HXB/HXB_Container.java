/*
 * Holds a deposit panel and a withdraw panel behind a radio selector, and acts as an AmountInput
 * by forwarding each call to the panel that is currently selected. Both panels are built first,
 * then registered with the radio panel and added to the layout. A radio action reaches
 * PanelSwitchListener, which calls onSelectedPanelChanged. That method hides both panels, shows
 * the chosen one and updates the delegate field that getValue, getField and getPanelID all read.
 */
package unused.jedi.v7.P1.client.dialog.withdraw.HXB;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.station.comm.ui.panel.radiopanel.RadioPanel;

public class HXB_Container extends JPanel implements AmountInput {
    private static final long serialVersionUID = -6281590094116525331L;
    private static final String ID_deposit = "ID_deposit"; //$NON-NLS-1$
    private static final String ID_withdraw = "ID_withdraw"; //$NON-NLS-1$
    /** 存款面板 */
    private HXB_DeposiPanel deposiPanel;
    /** 取款面板 */
    private HXB_WithdrawPanel withdrawPanel;

    /** 当前选中的面板 */
    private AmountInput selectedPriceSetter = null;
    /** radio panel */
    private RadioPanel radioPanel = new RadioPanel();

    public HXB_Container() {
        deposiPanel = new HXB_DeposiPanel();
        withdrawPanel = new HXB_WithdrawPanel();
        // Set before initComponents so the delegate already points at a real panel before the
        // radio panel reports any selection.
        selectedPriceSetter = deposiPanel;
        initComponents();
        initDefaultData();
    }

    private void initComponents() {
        setOpaque(false);
        radioPanel.addButton(ID_deposit, Lang.CommLabel_Deposit, deposiPanel);
        radioPanel.addButton(ID_withdraw, Lang.CommLabel_Withdraw, withdrawPanel);
        radioPanel.setActionListener(new PanelSwitchListener(this));
        setLayout(new BorderLayout());
        add(radioPanel,BorderLayout.NORTH );
        // Both panels are added and left visible here; visibility only changes once
        // onSelectedPanelChanged runs.
        add(deposiPanel, BorderLayout.CENTER);
        add(withdrawPanel, BorderLayout.SOUTH);
        setBorder(new EtchedBorder(EtchedBorder.LOWERED));
    }

    private void initDefaultData() {
        // 默认为存款
        selectedPriceSetter = deposiPanel;
        radioPanel.select(ID_deposit);
        // Replaces the default with whatever the radio panel reports as selected, so the delegate
        // follows the radio panel's own state.
        selectedPriceSetter = (AmountInput)radioPanel.getSelectedValue();
    }

    /**
     * The cast assumes every value registered with the radio panel is an HXB_fatherPanel, which
     * holds for the two panels added in initComponents.
     */
    final void onSelectedPanelChanged() {
        deposiPanel.setVisible(false);
        withdrawPanel.setVisible(false);
        HXB_fatherPanel hfp = (HXB_fatherPanel) radioPanel.getSelectedValue();
        hfp.setVisible(true);
        selectedPriceSetter = (AmountInput) radioPanel.getSelectedValue();
    }

    @Override
    public double getValue() {
        // A pure delegate, so it throws whatever the selected panel's parse throws.
        return selectedPriceSetter.getValue();
    }

    @Override
    public JTextField getField() {
        return selectedPriceSetter.getField();
    }

    @Override
    public int getPanelID() {
        return selectedPriceSetter.getPanelID();
    }

}

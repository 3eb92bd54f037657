/*
 * Lets a caller read an entered amount, reach its text field, and learn whether the deposit or
 * withdraw panel supplied it.
 */
package unused.jedi.v7.P1.client.dialog.withdraw.HXB;

import javax.swing.JTextField;

public interface AmountInput {

    int DEPOSIT_PANEL_ID = 0;

    int WITHDRAW_PANEL_ID = 1;

    /**
     * @return double
     */
    public double getValue();

    /**
     * @return JTextField
     */
    public JTextField getField();

    /**
     * @return int
     */
    public int getPanelID();
}

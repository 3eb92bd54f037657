/*
 * Common base for the two amount panels: each is a transparent JPanel that must also implement
 * AmountInput.
 */
package unused.jedi.v7.P1.client.dialog.withdraw.HXB;

import javax.swing.JPanel;

public abstract class HXB_fatherPanel extends JPanel implements AmountInput {
    /** serialVersionUID */
    private static final long serialVersionUID = 9009923441364108088L;

    HXB_fatherPanel() {
        setOpaque(false);
    }

}

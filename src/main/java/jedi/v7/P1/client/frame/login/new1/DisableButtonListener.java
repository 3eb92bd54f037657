/*
 * Disables the given button when an action fires. Nothing here turns it back on, so it stays
 * disabled until other code enables it again.
 */
package jedi.v7.P1.client.frame.login.new1;

import com.jidesoft.swing.JideButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisableButtonListener implements ActionListener {
    private AlloneLoginType4Frame frame;

    private final JideButton button;

    DisableButtonListener(AlloneLoginType4Frame frame, JideButton button) {
        this.button = button;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.button.setEnabled(false);
    }
}

/*
 * On each ForeCastRefresher refresh, updates the edit-position panel's commit button; any
 * exception is printed and swallowed, so the caller carries on.
 */
package jedi.v7.P1.client.frame.component.new1;

import jedi.v7.P1.client.frame.component.ForeCastRefresher;

final class StopSpinnerUpdateListener implements ForeCastRefresher {

    private EditPositionPanel panel;

    StopSpinnerUpdateListener(EditPositionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void refresh() {
        try {
            panel.refreshCommitButton();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}

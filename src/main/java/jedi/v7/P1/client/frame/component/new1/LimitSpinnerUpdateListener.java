/*
 * As a ForeCastRefresher, re-checks the edit-position panel's commit button on each refresh; a
 * failure is printed and not passed back to the caller.
 */
package jedi.v7.P1.client.frame.component.new1;

import jedi.v7.P1.client.frame.component.ForeCastRefresher;

final class LimitSpinnerUpdateListener implements ForeCastRefresher {

    private EditPositionPanel panel;

    LimitSpinnerUpdateListener(EditPositionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void refresh() {
        try {
            panel.refreshCommitButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Reacts to any action from the news top control panel by re-running the owning panel's model
 * filter, so the table rows follow the chosen sources.
 */
package jedi.client.news;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FilterActionListener implements ActionListener {
    private NewsContentPanel owner;

    FilterActionListener(NewsContentPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.model.doFilter();
    }
}

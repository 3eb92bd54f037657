/*
 * Opens a detail panel for a news item in a dialog over the main frame when a table row is
 * double-clicked with the left button.
 */
package jedi.client.news;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.P1.client.util.rss.NewsData;

final class NewsRowMouseAdapter extends MouseAdapter {
    private NewsContentPanel owner;

    NewsRowMouseAdapter(NewsContentPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
            // Column 0 of the clicked row holds the NewsData object itself, and the top panel's
            // selected path is passed along with it.
            NewsMessagePanel panel = new NewsMessagePanel(owner.topPanel.getSelectedPath(),
                (NewsData) owner.table.getValueAt(owner.table.rowAtPoint(e.getPoint()), 0));
            JEDIUIUtil.showAtDialog(MainFrame.getInstance(), panel, "", true);
        }
    }
}

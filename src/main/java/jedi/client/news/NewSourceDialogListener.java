/*
 * Opens a NewsSourceCtrlUI in a dialog, titled with Lang.Manage, over the window that holds the
 * top panel, so users can manage news sources.
 */
package jedi.client.news;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.news.source.NewsSourceCtrlUI;
import jedi.v7.P1.client.util.JEDIUIUtil;

final class NewSourceDialogListener implements ActionListener {
    private NewsTableTopControlPanel topPanel;

    NewSourceDialogListener(NewsTableTopControlPanel topPanel) {
        this.topPanel = topPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // getWindowAncestor returns the window that encloses topPanel, or null while the panel is
        // not yet inside a window.
        JEDIUIUtil.showAtDialog(SwingUtilities.getWindowAncestor(topPanel), new NewsSourceCtrlUI(), Lang.Manage, true);
    }
}

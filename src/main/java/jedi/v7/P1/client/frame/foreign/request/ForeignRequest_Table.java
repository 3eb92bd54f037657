/*
 * Sortable, filterable table of foreign requests with a fixed table ID, whose right-click menu
 * offers a single cancel action. The menu is the same whichever cell is clicked. The action shows
 * a yes/no confirmation dialog titled with the frame's label.
 */
package jedi.v7.P1.client.frame.foreign.request;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.station.comm.ui.table.JediFilterableSortTable;
import jedi.v7.station.comm.ui.table.model.JediActualColumnFilterableTableModel;

public class ForeignRequest_Table extends JediFilterableSortTable {

    private static final long serialVersionUID = 2988975598788942577L;

    public ForeignRequest_Table(JediActualColumnFilterableTableModel model) {
        super(model);
    }

    @Override
    protected JPopupMenu createPopupeMenu(final Object colValue, final String colID,
            final int viewRowIndex, final int viewColIndex) {
        JPopupMenu popupMenu = new JPopupMenu();
        popupMenu.add(createCancelRequestAction());
        return popupMenu;
    }

    private Action createCancelRequestAction() {
        AbstractAction action = new AbstractAction() {
            private static final long serialVersionUID = 4413453853169808559L;

            @Override
            public void actionPerformed(ActionEvent e) {
                // The dialog is modal, so the action blocks until the user answers.
                JOptionPane.showConfirmDialog(ForeignRequest_Table.this, Lang.LANG10108, Lang.LANG10105, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
            }
        };
        // The menu item's text comes from the action's NAME value.
        action.putValue(Action.NAME, Lang.LANG10107);
        return action;
    }

    @Override
    public String getTableID() {
        return "ForeignRequest";
    }

}

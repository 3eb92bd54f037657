/*
 * Table of open trades whose popup actions and mouse listeners open chart, instrument-info, edit,
 * close and stop-move dialogs. Each popup action reads the cell in column 0 of the sortable model
 * at popupMenuRowIndex, so that column carries the row's trade object. The stop-move editor builds
 * a text field and three buttons whose listeners receive this table and the trade. The field is
 * prefilled from the corresponding order's gap, raised to the instrument minimum. Edit and close
 * both open EditMktOrderDialog for the ticket, with mode 1 or 2, after a tradability check.
 */
package jedi.v7.P1.client.frame.openpos;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.EditMktOrderDialog;
import jedi.v7.P1.client.dialog.InstrumentInfoDialog;
import jedi.v7.P1.client.frame.component.MTP3ClientTable;
import jedi.v7.P1.client.frame.component.MTP3SortableTableModel;
import jedi.v7.P1.client.frame.component.PopupMenuContributor;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.ClientConfigLookup;

public class TTradeTable extends MTP3ClientTable {
    public TTradeTable(MTP3SortableTableModel tableModel) {
        super(tableModel);
        addMouseMotionListener();
        addMouseListener();
    }

    /**
     * These initializers run after the superclass constructor and before the constructor body.
     * Each action is created once per table and reads the popup row only when it fires.
     */
    Action editOpenPosAction = createEditorOpenPosAction();

    Action closeOpenPosAction = createCloseOpenPosAction();

    Action instruInfoAction = createLookInstrumentInfo();

    Action chartAction = createChartAction();

    private Action createChartAction() {
        Action action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                TTrade4CFD trade = (TTrade4CFD) sortableModel.getValueAt(popupMenuRowIndex, 0);
                // A null cell opens no chart.
                if (trade != null) {
                    showChartDialog(trade.getInstrument());
                }
            }
        };

        // for i18n
        action.putValue(Action.NAME, Lang.CommLabel_Action_Chart);
        return action;
    }

    /**
     * Opens a chart only when the instrument name is non-null, the registry has a quote for it and
     * the chart panel exists; otherwise nothing happens.
     */
    final void showChartDialog(String instrument) {
        if (instrument != null) {
            if (InstrumentRegistry.getInstance().getQuote(instrument) != null) {
                if (JEDIContext.chartTopPanel != null) {
                    JEDIContext.chartTopPanel.addNewChart(instrument);
                }
            }
        }
    }

    private Action createLookInstrumentInfo() {
        Action action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Object obj = sortableModel.getValueAt(popupMenuRowIndex, 0);
                // Column 0 may hold either an OpenPositionItem or a TTrade4CFD. Any other value
                // opens the dialog with an empty instrument name.
                String instru = "";
                if (obj instanceof OpenPositionItem) {
                    instru = ((OpenPositionItem) obj).getInstrument();
                } else if (obj instanceof TTrade4CFD) {
                    instru = ((TTrade4CFD) obj).getInstrument();
                }

                InstrumentInfoDialog.showInstrumentInfoDialog(instru);
            }
        };

        // for i18n
        action.putValue(Action.NAME, Lang.CommLabel_Action_LookInstrumentInfo);
        return action;
    }

    private ActionListener createStopMoveActionListener(JTextField jTextField,
                                                        TTrade4CFD openpos4cfd) {
        return new StopMoveSubmitListener(this, jTextField, openpos4cfd);
    }

    /**
     * Shows a modal stop-move editor built around the position's corresponding order. Nothing is
     * shown when that order is not in AccountCache, or when its stop-guaranteed flag is 1.
     */
    final void editStopMove(TTrade4CFD openPosition) {
        //如果保本单，不能修改
        TOrders4CFD corOrder = AccountCache.getInstance().getOrder(openPosition.getCorOrderID());
        if (corOrder == null) {
            return;
        }
        if (corOrder.getIsStopGuaranteed() == 1) {
            return;
        }

        Instrument instrument = InstrumentRegistry.getInstance().getInstrument3(openPosition.getInstrument());
        JTextField jTextField = new JTextField(10);
        // The same listener is attached to the field's Enter key and to the submit button, so both
        // paths submit the same way.
        ActionListener stopMoveAction = this.createStopMoveActionListener(jTextField, openPosition);
        this.initStopMoveField(jTextField, openPosition, stopMoveAction);

        // stopMoveGap
        int stopMoveGap = corOrder.getStopMoveGap();
        // Prefills the order's gap, raised to the instrument minimum: a gap of 5 with a minimum of
        // 10 shows 10, and a gap of 15 shows 15.
        if (instrument.getMoveStopMinGap() > stopMoveGap) {
            stopMoveGap = instrument.getMoveStopMinGap();
        }
        jTextField.setText(stopMoveGap + "");

        JPanel panel = new JPanel(new BorderLayout());

        //////////////////////// editor value section with minGap text.
        JPanel editorPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
        editorPanel.add(jTextField);
        // The label shows the minimum allowed gap next to the field, for example ">=10".
        editorPanel.add(new JLabel(">=" + instrument.getMoveStopMinGap()), BorderLayout.EAST);

        //////////////////////// control button section
        JPanel operationPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 12, 3));
        JButton submitBtn = new JButton(Lang.CommLabel_submit);
        submitBtn.addActionListener(stopMoveAction);
        JButton cancelBtn = new JButton(Lang.CommLabel_Cancel);
        // Cancel, delete and the document listener each receive this table, so they can act on the
        // same table as submit.
        cancelBtn.addActionListener(new StopMoveCancelListener(this, cancelBtn));
        JButton deleteBtn = new JButton(Lang.CommLabel_Delete);
        deleteBtn.addActionListener(new StopMoveDeleteListener(this, openPosition, jTextField));

        operationPanel.add(submitBtn);
        operationPanel.add(cancelBtn);
        operationPanel.add(deleteBtn);

        panel.add(editorPanel);
        panel.add(operationPanel, BorderLayout.SOUTH);
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 15));

        // The empty options array leaves the dialog with no built-in buttons, so only the panel's
        // submit, cancel and delete buttons act. The blank ImageIcon replaces the question icon.
        // The call blocks until the dialog closes.
        JOptionPane.showOptionDialog(this.getParent(),
                new Object[]{panel},
                Lang.TableHeader_StopMove,
                JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                new ImageIcon(), new String[]{}, null);
    }

    private void initStopMoveField(JTextField jTextField, TTrade4CFD openPosition, ActionListener stopMoveAction) {
        // The document listener reacts to every edit of the field and receives this table and the
        // trade.
        DocumentListener stopMoveDL = new StopMoveDocumentListener(this, jTextField, openPosition);

        // change the Document Listener.
        jTextField.getDocument().addDocumentListener(stopMoveDL);
        jTextField.addActionListener(stopMoveAction);
    }

    final void editOpenPosition(TTrade4CFD openPosition) {
        if (openPosition == null) {
            return;
        }

        // Editing is refused for instruments that ClientConfigLookup reports as not tradable;
        // otherwise the trade dialog opens for the ticket in mode 1.
        if (!ClientConfigLookup.isTradable(openPosition.getInstrument())) {
            return;
        }
        EditMktOrderDialog.showTradeDialog(openPosition.getTicket(), 1);
    }

    final void closeOpenPosition(TTrade4CFD openPosition) {
        if (openPosition == null) {
            return;
        }

        // Closing checks tradability on the registry's Instrument through CommDataUtil rather than
        // ClientConfigLookup, then opens the same dialog in mode 2.
        Instrument instru = InstrumentRegistry.getInstance().getInstrument3(openPosition.getInstrument());
        if (!CommDataUtil.isTradable(instru)) {
            return;
        }
        EditMktOrderDialog.showTradeDialog(openPosition.getTicket(), 2);
    }

    private void addMouseListener() {
        this.addMouseListener(new TableMouseListener(this));
    }

    private void addMouseMotionListener() {
        this.addMouseMotionListener(new TableMouseMotionListener(this));
    }

    @Override
    protected PopupMenuContributor createPopupMenuCustomizer() {
        // Popup menu entries come from an OpenPosPopupContributor that is given this table.
        return new OpenPosPopupContributor(this);
    }


    private Action createEditorOpenPosAction() {
        Action action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                TTrade4CFD openpos4cfd = (TTrade4CFD) sortableModel.getValueAt(popupMenuRowIndex, 0);
                editOpenPosition(openpos4cfd);
            }
        };

        // for i18n
        action.putValue(Action.NAME, Lang.CommLabel_Action_EditOpenPos);
        return action;
    }

    private Action createCloseOpenPosAction() {
        Action action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                TTrade4CFD openpos4cfd = (TTrade4CFD) sortableModel.getValueAt(popupMenuRowIndex, 0);
                closeOpenPosition(openpos4cfd);
            }
        };
        // for i18n
        action.putValue(Action.NAME, Lang.CommLabel_Action_CloseOpenPos);
        return action;
    }

    @Override
    public String getTableID() {
        // The table identifier, "openposition", is separate from the frame key "PositionFrame".
        return "openposition";
    }
}

/*
 * Builds a read-only property table listing one instrument's trading parameters: minimum and
 * maximum lots and margin for the default account, amount per lot, the safe gap for open orders
 * and the guaranteed-stop minimum gap. The constructor stores the instrument name, and
 * initComponent asks getPropertyTableParams for the rows; when InstrumentRegistry has no such
 * instrument that method returns null and the panel stays empty.
 */
package jedi.v7.P1.client.frame.component;

import com.jidesoft.grid.PropertyTable;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JScrollPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class FXTradeTabbedPanePanel extends PropertyTabbedPaneTablePanel {

    private String instrument;

    public FXTradeTabbedPanePanel(String instrument) {
        this.instrument = instrument;
        initComponent();
    }

    private void initComponent() {
        setLayout(new BorderLayout());
        PropertyTableParam[] params = getPropertyTableParams();
        // Null or empty parameters leave the BorderLayout panel with no child at all.
        if (params != null && params.length > 0) {
            List paramList = Arrays.asList(params);
            // 设置 StripeTable
            StripePropertyTableModel stripeTableModel = new StripePropertyTableModel(paramList);
            PropertyTable table = new PropertyTable(stripeTableModel);
            // 将不需要编辑的一切行列的编辑器设置为不可编辑！
            table.setDefaultEditor(String.class, null);
            // Every row is declared as String.class, so clearing these two default editors leaves
            // no cell with an editor.
            table.setDefaultEditor(Object.class, null);
            table.setExpandIconVisible(false);
            // All rows are expanded and the expand icon hidden, so the table reads as a flat list.
            table.expandAll();
            add(new JScrollPane(table));
        }

    }

    @Override
    protected PropertyTableParam[] getPropertyTableParams() {
        Instrument inst = InstrumentRegistry.getInstance().getInstrument(instrument);

        if (inst != null) {
            ArrayList<PropertyTableParam> paramList = new ArrayList<PropertyTableParam>();
            // Lot limits are formatted for the default account rather than any account passed in.
            paramList.add(new PropertyTableParam(Lang.CommLabel_MinTradeUnits, CommDataUtil
                    .formatMinLots(CommDataUtil.getDefaultAccount(), instrument), String.class));
            paramList.add(new PropertyTableParam(Lang.CommLabel_MaxTradeUnits, CommDataUtil
                    .formatMaxLots(CommDataUtil.getDefaultAccount(), instrument), String.class));
            paramList.add(new PropertyTableParam(Lang.CommLabel_AmountPerLot, inst
                    .getAmountPerLot() + "", String.class));

            // Margin percentage for the default account, shown through DecimalUtil's percent
            // formatting.
            double margin = CommDataUtil.getOpenMarginPercentage(CommDataUtil.getDefaultAccount(),
                    instrument);
            paramList.add(new PropertyTableParam(Lang.CommLabel_Margin, DecimalUtil
                    .getProfitLossPercent(margin), String.class));
            // Both gaps are shown as the instrument's raw integer values turned into strings.
            paramList.add(new PropertyTableParam(Lang.CommLabel_SafeGap4OpenOrder, inst
                    .getSafeGap4OpenOrder()
                    + "", String.class));
            paramList.add(new PropertyTableParam(Lang.CommLabel_GuaranteeStopMinPriceGap, inst
                    .getGuaranteeStopMinPriceGap()
                    + "", String.class));

            PropertyTableParam expireTimeParam = new PropertyTableParam(
                    Lang.CommLabel_InstrumentExpireTime, CommDataUtil.getInstrumentExpireTime(inst),
                    String.class);

            return paramList.toArray(new PropertyTableParam[0]);
        }
        return null;
    }

    @Override
    public String getPanelTitle() {
        return Lang.TabbedTitle_Trade;
    }

}

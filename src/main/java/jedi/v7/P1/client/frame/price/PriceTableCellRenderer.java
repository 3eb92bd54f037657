/*
 * Renders cells of the quote table. The instrument column shows left-aligned tag text with a trade
 * icon, and the chart column shows a shared static icon. The quote columns show fields of the
 * QuoteData in each cell, formatted with the instrument's currency. Bid and ask cells are painted
 * on GradientLabel objects cached per instrument in two hashtables. All other cells reuse the
 * single label that DefaultTableCellRenderer returns, so alignment, icon and text are reset on
 * every call. updateColor re-applies theme colours to the cached labels, and updateIcon reloads
 * the shared chart icon.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.Component;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.ColorUpdateListener;
import jedi.v7.P1.client.frame.component.GradientLabel;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.P1.client.util.IconUtil;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.PriceCalculator;

/**
 * Client 的报价表的TableCell Renderer
 */
public class PriceTableCellRenderer extends DefaultTableCellRenderer implements ColorUpdateListener {

    /**
     * Shared by every renderer instance and replaced only through updateIcon.
     */
    private static ImageIcon chartIcon;
    /**
     * 表中渐变Label的映射。，带买入的的产品 key = 产品名，value = GradientLabel
     */
    private Hashtable labelMap_Buy = new Hashtable();

    /**
     * 表中渐变Label的映射。，带卖出的的产品 key = 产品名，value = GradientLabel
     */
    private Hashtable labelMap_Sell = new Hashtable();

    static {
        // Loads the icon when the class is initialised, so the chart column never renders before
        // the icon field is set.
        updateIcon();
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass returns this renderer itself, already set up for the cell. Colours are
        // overridden only when the cell is unselected, so selection colours are kept. Rows 0, 2, 4
        // get bg1 and rows 1, 3, 5 get bg2.
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isSelected) {
            label.setBackground(row % 2 == 0 ? ClientColor.Color_TableCell_bg1 : ClientColor.Color_TableCell_bg2);//隔行交替背景色
            label.setForeground(ClientColor.Color_TableCell_UnSelected_Defaultfg);
        }

        JComponent comp = label;

        // The switch works on model indexes, so each cell keeps its content when the user drags
        // columns into another order.
        int modelCol = table.convertColumnIndexToModel(column);
        // Starts empty and is always written back at the end, which replaces the value.toString()
        // text the superclass set; unhandled columns and null values render blank.
        String text = "";

        // Alignment is reset to centre on every call because the shared label keeps whatever the
        // previous cell set; column 0 then switches it to left.
        label.setHorizontalAlignment(SwingConstants.CENTER);
        // 处理产品名列
        if (value instanceof String && modelCol == 0) {
            label.setHorizontalAlignment(SwingConstants.LEFT);
            text = GlobeParamSet.getInstrumentTag((String) value);

            label.setIcon(IconUtil.getTradeIcon((String) value));

        }
        // 处理买卖价的显示
        else if (value instanceof QuoteData) {
            // The icon is cleared because the shared label may still carry the trade or chart icon
            // from the previous cell.
            label.setIcon(null);
            QuoteData qd = (QuoteData) value;
            switch (modelCol) {
                case 1:
                    label.setIcon(chartIcon);
                    break;
                case 2: // 卖价 bid
                    text = InstrumentRegistry.getInstance().getCurrency(qd.getInstrument()).format(qd.getBid());
                    // From here the returned component is the instrument's cached sell label, not
                    // the shared label.
                    comp = getGradientLabel_Sell(qd.getInstrument());
                    break;
                case 3: // 买价 ask
                    // The displayed ask is the quote's ask after PriceCalculator.adjustAsk for the
                    // default account, so it can differ from the raw ask in the QuoteData.
                    double ask = PriceCalculator.adjustAsk(qd.getAsk(), CommDataUtil.getDefaultAccount(), qd.getInstrument());

                    text = InstrumentRegistry.getInstance().getCurrency(qd.getInstrument()).format(ask);
                    comp = getGradientLabel_Buy(qd.getInstrument());
                    break;
                case 4: // 涨跌
                    // The change is bid minus the previous close. For example, bid 1.2050 and
                    // close 1.2000 give +0.0050 in the rise colour. A change of exactly zero keeps
                    // the foreground set above.
                    double dChange = qd.getBid() - qd.getYclosePrice(); // Bid
                    // - 收盘价
                    text = InstrumentRegistry.getInstance().getCurrency(qd.getInstrument()).format(dChange);
                    if (dChange < 0) {
                        comp.setForeground(ClientColor.Color_Change_Fall);
                    } else if (dChange > 0) {
                        comp.setForeground(ClientColor.Color_Change_Rise);
                    }
                    break;

                case 5: // 涨跌幅
                    double dDiff = qd.getBid() - qd.getYclosePrice(); // Bid
                    // - 收盘价
                    double dChangePer = dDiff / qd.getYclosePrice();
                    text = DecimalUtil.getProfitLossPercent(dChangePer);

                    if (dDiff < 0) {
                        comp.setForeground(ClientColor.Color_Change_Fall);
                    } else if (dDiff > 0) {
                        comp.setForeground(ClientColor.Color_Change_Rise);
                    }
                    break;
                case 6: // 最低
                    text = InstrumentRegistry.getInstance().getCurrency(qd.getInstrument()).format(qd.getLowPrice());
                    break;
                case 7: // 最高
                    text = InstrumentRegistry.getInstance().getCurrency(qd.getInstrument()).format(qd.getHighPrice());
                    break;
                case 8: // 报价刷新时间
                    // Date(long) takes milliseconds since the epoch, so getQuoteTime must be in
                    // that unit.
                    text = TimeUtil.formatToQuoteTime(new Date(qd.getQuoteTime()));
                    break;
            }
        } else {
            label.setIcon(null);
        }
        // The text goes on whichever component is returned, either the shared label or the cached
        // gradient label.
        if (comp instanceof JLabel) {
            ((JLabel) comp).setText(text);
        } else if (comp instanceof GradientLabel) {
            ((GradientLabel) comp).setText(text);
        }
        // Copying the table font on each call keeps cached gradient labels in step with later font
        // changes on the table.
        comp.setFont(table.getFont());
        return comp;
    }


    /**
     * 获得带买入信息的Label，如果该Label已经生成过，直接取，如果没有，生成并放入map中
     *
     * @param instruName 产品名
     * @return 带买入信息的label
     */
    public GradientLabel getGradientLabel_Buy(String instruName) {
        // Looks up the label by instrument name. On a miss, a new label is created and stored, so
        // each name keeps one label. Nothing in this class ever removes entries.
        Object obj = labelMap_Buy.get(instruName);
        if (obj instanceof GradientLabel) {
            return (GradientLabel) obj;
        } else {
            GradientLabel gl = new GradientLabel();
            gl.setPaintType(0);
            // The start colour is read once at creation, which is why updateColor must revisit
            // cached labels after a colour change.
            gl.setStartColor(ClientColor.PriceTable_CellColor_bg_Buy);
            gl.setHorizontalAlignment(SwingConstants.CENTER);
            labelMap_Buy.put(instruName, gl);
            return gl;
        }
    }

    /**
     * 获得带卖出信息的Label，如果该Label已经生成过，直接取，如果没有，生成并放入map中
     *
     * @param instruName 产品名
     * @return 带卖出信息的label
     */
    public GradientLabel getGradientLabel_Sell(String instruName) {
        Object obj = labelMap_Sell.get(instruName);
        if (obj instanceof GradientLabel) {
            return (GradientLabel) obj;
        } else {
            GradientLabel gl = new GradientLabel();
            gl.setPaintType(0);
            gl.setStartColor(ClientColor.PriceTable_CellColor_bg_Sell);
            gl.setHorizontalAlignment(SwingConstants.CENTER);
            labelMap_Sell.put(instruName, gl);
            return gl;
        }
    }

    /**
     * Also called from the static initializer; calling it again swaps the icon for every renderer
     * at once.
     */
    public static void updateIcon() {
        chartIcon = IconImageFactory.getImageIcon(ClientImage.Icon_PriceTableCell_Chart);
    }

    /**
     * Cached labels keep the colour they were built with, so each is reset to the current buy or
     * sell colour. Each map has its own try block, so an exception while updating the buy labels
     * still lets the sell labels be updated.
     */
    public void updateColor() {
        Collection values = labelMap_Buy.values();
        Object obj = null;
        try {
            Iterator it = values.iterator();
            while (it.hasNext()) {
                obj = it.next();
                ((GradientLabel) obj).setStartColor(ClientColor.PriceTable_CellColor_bg_Buy);
            }
        } catch (Exception e) {
        }
        values = labelMap_Sell.values();
        obj = null;
        try {
            Iterator it = values.iterator();
            while (it.hasNext()) {
                obj = it.next();
                ((GradientLabel) obj).setStartColor(ClientColor.PriceTable_CellColor_bg_Sell);
            }
        } catch (Exception e) {
        }
    }
}

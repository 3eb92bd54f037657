/*
 * Runnable that puts an instrument's buy (ask) label back on the normal buy gradient, keeping the
 * rise, fall or black text colour the panel chose. It then has the panel's model update that
 * instrument's row. FocusMktPanel passes it as the second task to flashComponent, after
 * BuyFlashTask.
 */
package jedi.v7.P1.client.frame.trace;

import java.awt.Color;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.frame.component.GradientLabel;
import jedi.v7.quote.common.QuoteData;

final class BuyResetTask implements Runnable {
     private FocusMktPanel panel;
     private final GradientLabel label;
     private final Color color;
     private final QuoteData quote;

     BuyResetTask(FocusMktPanel panel, GradientLabel label, Color color, QuoteData quote){
         this.panel = panel;
         this.label = label;
         this.color = color;
         this.quote = quote;
     }

    @Override
    public final void run() {
        label.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Buy);
        label.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Buy);
        label.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Buy);
        label.setForeground(color);
        panel.model.updateInstrument(quote.getInstrument());
     }
 }

/*
 * Runnable for the flash phase of a quote update on one instrument's buy (ask) cell. FocusMktPanel
 * builds it with the comparison results it has already worked out: whether the ask is unchanged,
 * whether it rose, and the text colour it chose. It is passed to
 * SwingTaskSequenceUtil.flashComponent together with a BuyResetTask. It recolours the label and
 * then has the panel's table model update that instrument's row.
 */
package jedi.v7.P1.client.frame.trace;

import java.awt.Color;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.frame.component.GradientLabel;
import jedi.v7.quote.common.QuoteData;

final class BuyFlashTask implements Runnable {
     private FocusMktPanel panel;
     private final boolean unchanged;
     private final GradientLabel label;
     private final Color color;
     private final boolean rising;
     private final QuoteData quote;

     BuyFlashTask(FocusMktPanel panel, boolean unchanged, GradientLabel label, Color color, boolean rising, QuoteData quote){
         this.panel = panel;
         this.unchanged = unchanged;
         this.label = label;
         this.color = color;
         this.rising = rising;
         this.quote = quote;
     }

    @Override
    public final void run() {
        // When the ask did not move, the label keeps the plain buy gradient and only its text
        // colour is set, which the panel passes as black in that case.
        if (unchanged) {
            label.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Buy);
            label.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Buy);
            label.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Buy);
            label.setForeground(color);
        }else {
            // All four colours are picked by the one rising flag, so a changed ask that is not
            // higher always gets the complete Fall set.
            final Color startColor = rising ? ClientColor.PriceTable_CellColor_Startbg_Flash_Rise : ClientColor.PriceTable_CellColor_Startbg_Flash_Fall;
            final Color midColor = rising ? ClientColor.PriceTable_CellColor_Midbg_Flash_Rise : ClientColor.PriceTable_CellColor_Midbg_Flash_Fall;
            final Color endColor = rising ? ClientColor.PriceTable_CellColor_Endbg_Flash_Rise : ClientColor.PriceTable_CellColor_Endbg_Flash_Fall;
            final Color foreground = rising ? ClientColor.PriceTable_CellColor_fg_Flash_Rise : ClientColor.PriceTable_CellColor_fg_Flash_Fall;
            label.setStartColor(startColor);
            label.setMidColor(midColor);
            label.setEndColor(endColor);
            label.setForeground(foreground);
        }
        // panel.model is read when the task runs, not when it is built, so a model swapped in by
        // resetTable in between is the one updated.
        panel.model.updateInstrument(quote.getInstrument());
     }
 }

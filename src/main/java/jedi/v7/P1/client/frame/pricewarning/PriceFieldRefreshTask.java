/*
 * Refreshes the price warning display by colouring the price field with the warning colour while
 * the warning level is met, and white otherwise. It then writes a prompt such as ">1.2345" built
 * from the comparison mode and price level.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.Color;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

final class PriceFieldRefreshTask implements Runnable {
  private PriceWarningCfgPanel panel;
	PriceFieldRefreshTask(PriceWarningCfgPanel panel) {
            this.panel = panel;
	}

	public final void run() {
            // Colouring is skipped while priceField is null, but the prompt below is still
            // updated.
            if (this.panel.priceField != null) {
                this.panel.priceField.setBackground(this.panel.isWarnPriceLevel() ? ClientColor.Color_PriceWarning_Warning : Color.WHITE);
            }
            Instrument instrument = InstrumentRegistry.getInstance().getInstrument(this.panel.getSelectedInstrument());
            String s = "";
            // Mode 1 gives a ">" prefix and mode 2 gives "<"; any other mode leaves the prompt
            // empty.
            switch (this.panel.getCompareWay()) {
            case 1:
                // Decimals shown are the instrument's digits plus its extra digit; for example, 4
                // + 1 gives five decimals.
                s = ">" + DecimalUtil.formatDoubleParam(this.panel.getPriceLevel(), instrument.getDigits() + instrument.getExtraDigit());
                break;
            case 2:
                s = "<" + DecimalUtil.formatDoubleParam(this.panel.getPriceLevel(), instrument.getDigits() + instrument.getExtraDigit());
                break;
            }
            this.panel.inputPromptLabel.setText(s);
	}
}

/*
 * A check box holding its TradePanel, whose reported insets are always one pixel on each side,
 * whatever border is installed.
 */
package jedi.v7.P1.client.frame.component.new2;

import java.awt.Insets;

import javax.swing.JCheckBox;

	class TradePanelClosure13 extends JCheckBox {
		final TradePanel panel;

		TradePanelClosure13(TradePanel panel, String text) {
			super(text);
			this.panel = panel;
		}

        @Override
        public Insets getInsets() {
            return new Insets(1, 1, 1, 1);
        }

        @Override
        public Insets getInsets(Insets paramInsets) {
            // The caller's Insets object is reused and overwritten with 1 on every side; a new one
            // is created only when null is passed.
            if (paramInsets == null)
              paramInsets = new Insets(1, 1, 1, 1);
            paramInsets.bottom = 1;
            paramInsets.top = 1;
            paramInsets.left = 1;
            paramInsets.right = 1;
            return paramInsets;
          }
		}

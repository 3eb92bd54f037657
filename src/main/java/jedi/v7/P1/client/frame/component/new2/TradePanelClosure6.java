/*
 * A value range spinner that keeps a reference to its TradePanel and overrides getSpinnerMinValue
 * to return 0 for both buy and sell.
 */
package jedi.v7.P1.client.frame.component.new2;

import jedi.v7.P1.client.frame.component.ValueRangeSpinner;

	class TradePanelClosure6 extends ValueRangeSpinner {
		final TradePanel panel;

		TradePanelClosure6(TradePanel panel, String label, double value, double step, int fraction, boolean buyNotSell) {
			super(label, value, step, fraction, buyNotSell);
			this.panel = panel;
		}

			@Override
			protected double getSpinnerMinValue() {
				return 0;
			}
		}

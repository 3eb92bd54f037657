/*
 * Puts the panel into less-than comparison, mode 2, and refreshes its price field, but only while
 * the smaller button is selected.
 */
package jedi.v7.P1.client.frame.pricewarning;

final class SmallerButtonSelectedTask implements Runnable {
	private SmallerButtonChangeListener listener;
	SmallerButtonSelectedTask(SmallerButtonChangeListener l) {
      this.listener = l;
	}

	public final void run() {
    if(this.listener.panel.smallerButton.isSelected()) {
      this.listener.panel.compareWay = 2;
      this.listener.panel.resetPriceField();
    }
	}
}

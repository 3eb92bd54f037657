/*
 * Puts the panel into greater-than comparison, mode 1, and refreshes its price field while the
 * bigger button is selected.
 */
package jedi.v7.P1.client.frame.pricewarning;

final class BiggerButtonSelectedTask implements Runnable {
	private BiggerButtonChangeListener listener;
	BiggerButtonSelectedTask(BiggerButtonChangeListener l) {
      this.listener = l;
	}

	public final void run() {
        // Change events also fire on rollover, press and deselection, so only a selected button
        // changes the mode.
        if(this.listener.panel.biggerButton.isSelected()) {
          this.listener.panel.compareWay = 1;
          this.listener.panel.resetPriceField();
        }
	}
}

package jedi.v7.P1.client.frame.component;

/**
 * A <code>Runnable</code> task used for setting the selected
 * item of the drop down list.
 *
 */
final class PageRowsSelectionTask implements Runnable {
	private PageRowsComboBox comboBox;
	private final int pageRows;
	PageRowsSelectionTask (PageRowsComboBox comboBox,int pageRows){
		this.comboBox = comboBox;
		this.pageRows = pageRows;
	}
	public void run() {
		int currentRows = comboBox.getCurrentPageRows();
		if (currentRows != pageRows) {
			comboBox.box.setSelectedItem(new PageRowsItem(comboBox, pageRows));
		}
	}
}

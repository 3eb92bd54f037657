package unnamed;

import java.awt.Component;

import javax.swing.JPanel;

import jedi.v7.P1.client.frame.bank.banknew.other.util.RowPanelHelper;

/**
 * The bank forms' "label: field" rows, under the names their panels call (RowPanelHelper builds them).
 */
public class LabeledRowFactory extends RowPanelHelper {
	public static JPanel create(String label, Component comp, int width, int alignment) {
		return createLabeledRow(label, comp, width, alignment);
	}

	public static JPanel createRow(String label, Component comp, int width, int alignment) {
		return createLabeledRow(label, comp, width, alignment);
	}

	public static JPanel create(String label, Component comp1, Component comp2, int width, int alignment) {
		return createThreePartRow(label, comp1, comp2, width, alignment);
	}
}

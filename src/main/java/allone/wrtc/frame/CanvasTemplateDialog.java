package allone.wrtc.frame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JDialog;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

/**
 * Dialog in which a chart template is edited: it shows a template chart (a CanvasAreaContainer made for
 * templates) whose guides and settings are saved as the template; the chart is destroyed when the dialog closes.
 */
public class CanvasTemplateDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	final CanvasAreaContainer editPanel;

	public CanvasTemplateDialog(Window owner, String title, CanvasAreaContainer editPanel) {
		super(owner, title, ModalityType.APPLICATION_MODAL);
		this.editPanel = editPanel;
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(editPanel, BorderLayout.CENTER);
		setSize(new Dimension(600, 400));
		setLocationRelativeTo(owner);
		addWindowListener(new DialogCloseAdapter(this));
	}
}

package allone.wrtc.frame.canvas.component;

import java.awt.Window;

import javax.swing.JDialog;

/**
 * The one settings dialog of indicator lines (and trend settings): reused while its owner window stays the same.
 */
public final class GuidesCfgDialog extends JDialog {
	/**
	 * Kept across calls; replaced only when the owner window or the modality changes.
	 */
	private static final long serialVersionUID = 2418874925236372870L;
	private static GuidesCfgDialog instance;

	private GuidesCfgDialog(Window owner, boolean modal) {
		super(owner, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setResizable(false);
	}

	/**
	 * The cached dialog is reused only for the same owner object and the same modality. Otherwise
	 * the old one is disposed before the new one is built, so only one stays open.
	 */
	public static synchronized GuidesCfgDialog getInstance(Window owner, boolean modal) {
		if (instance == null || instance.getOwner() != owner || instance.isModal() != modal) {
			if (instance != null)
				instance.dispose();
			instance = new GuidesCfgDialog(owner, modal);
		}
		return instance;
	}
}

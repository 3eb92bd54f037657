package allone.wrtc.frame.tools;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JOptionPane;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.template.TemplateCaptain;

/**
 * "Save template" of the chart's popup menu: asks the template's name and saves the chart's guides,
 * colours and view settings under it (an existing template of that name is overwritten).
 */
public final class SaveTemplateListener implements ActionListener {

	private final MenuFactory factory;

	public SaveTemplateListener(MenuFactory factory) {
		this.factory = factory;
	}

	public void actionPerformed(ActionEvent e) {
		CanvasAreaContainer container = factory.canvasArea;
		String name = JOptionPane.showInputDialog(container,
				WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_SaveTemplate));
		if (name == null || name.trim().length() == 0)
			return;
		name = name.trim();
		TemplateCaptain captain = container.getTempleteCaptain();
		String[] names = captain.getTemplateNames();
		if (names != null && Arrays.asList(names).contains(name))
			container.saveCanvasStatus(captain.getTemplateInfo(name));
		else
			container.saveCanvasStatus(name);
	}
}

package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesListener;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.BaseCanvas;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.GuidesInstrumentTarget;
import allone.wrtc.frame.canvas.chart.ChartCanvas2;
import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.guides.GuidesHandler;
import allone.wrtc.frame.canvas.guides.GuidesLine;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;
import allone.wrtc.frame.comm.DataLineProperty;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The settings panel of an indicator: its parameters (one field per parameter key) and, per line, its colour
 * and visibility. OK applies them to the indicator (new parameters go to the canvas that shows it, which
 * recomputes it), Cancel closes the dialog.
 */
public class DataLineCfgPanel extends JPanel {
	private static final long serialVersionUID = -1907328316409711542L;

	protected Window dialog = null;
	protected GuidePenParam pen = null;
	protected final Map<String, JTextField> paramFields = new LinkedHashMap<String, JTextField>();
	protected final Map<String, JButton> colorButtons = new LinkedHashMap<String, JButton>();
	protected final Map<String, JCheckBox> visibleBoxes = new LinkedHashMap<String, JCheckBox>();

	/** the dialog of the indicator held by the handler; null when the indicator has no settings panel. */
	public static JDialog createDataLineCfgDialog(GuidesHandler handler) {
		GuidePenParam pen = handler.getPen();
		if (pen == null)
			return null;
		DataLineCfgPanel panel = pen.createConfigPanel();
		if (panel == null)
			return null;
		Window owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		GuidesCfgDialog dialog = GuidesCfgDialog.getInstance(owner, false);
		dialog.getContentPane().removeAll();
		dialog.getContentPane().add(panel);
		panel.initCfgPanel(dialog);
		dialog.setTitle(GlobeParamSet.getGuidesNameTag(pen.getGuidesID()));
		dialog.pack();
		return dialog;
	}

	/** for panels that build their own content */
	public DataLineCfgPanel() {
	}

	/** the panel of the pen fed by this listener (the pen's getGuidesConfig()) */
	public DataLineCfgPanel(GuidesListener guidesConfig) {
		if (guidesConfig instanceof GuidesLine)
			pen = ((GuidesLine) guidesConfig).getPen();
		setLayout(new BorderLayout());
		add(createParamPanel(), BorderLayout.NORTH);
		add(createLinePanel(), BorderLayout.CENTER);
		add(createButtonPanel(), BorderLayout.SOUTH);
	}

	public void initCfgPanel(Window dialog) {
		this.dialog = dialog;
	}

	protected JPanel createParamPanel() {
		JPanel panel = new JPanel();
		GuidesDataType type = pen == null ? null : pen.getDataType();
		GuidesParam param = type == null ? null : type.getGuidesParam();
		String[] keys = param == null ? new String[0] : param.getAllParamKey();
		panel.setLayout(new GridLayout(keys.length, 2, 5, 2));
		for (int i = 0; i < keys.length; i++) {
			Double v = param.getParam(keys[i]);
			JTextField field = new JTextField(v == null ? "" : String.valueOf(v), 6);
			panel.add(new JLabel(keys[i]));
			panel.add(field);
			paramFields.put(keys[i], field);
		}
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		return panel;
	}

	protected JPanel createLinePanel() {
		JPanel panel = new JPanel();
		String[] names = pen == null ? new String[0] : pen.getLineNames();
		panel.setLayout(new GridLayout(names.length, 2, 5, 2));
		for (int i = 0; i < names.length; i++) {
			DataLineProperty prop = pen.getDataLineProperty(names[i]);
			JCheckBox box = new JCheckBox(getLineLabel(names[i]), prop == null || prop.isVisible());
			final JButton color = new JButton(" ");
			color.setPreferredSize(new Dimension(40, 18));
			color.setBackground(prop == null || prop.getLineColor() == null ? Color.BLACK : prop.getLineColor());
			color.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Color c = JColorChooser.showDialog(color, null, color.getBackground());
					if (c != null)
						color.setBackground(c);
				}
			});
			panel.add(box);
			panel.add(color);
			visibleBoxes.put(names[i], box);
			colorButtons.put(names[i], color);
		}
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		return panel;
	}

	/** the label shown for a line of the indicator; its name by default */
	protected String getLineLabel(String lineName) {
		return lineName;
	}

	protected JPanel createButtonPanel() {
		FlowLayout layout = new FlowLayout();
		layout.setHgap(40);
		JPanel panel = new JPanel(layout);
		JButton ok = new JButton(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_OK));
		ok.setPreferredSize(new Dimension(75, 20));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				apply();
				closeDialog();
			}
		});
		JButton cancel = new JButton(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Cancel));
		cancel.setPreferredSize(new Dimension(75, 20));
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				closeDialog();
			}
		});
		panel.add(ok);
		panel.add(cancel);
		return panel;
	}

	private void closeDialog() {
		if (dialog != null)
			dialog.dispose();
	}

	/** the parameters typed in; null when one is not a number */
	protected GuidesParam readParam() {
		GuidesParam param = new GuidesParam(pen.getGuidesID());
		for (Map.Entry<String, JTextField> e : paramFields.entrySet()) {
			try {
				param.setParam(e.getKey(), Double.parseDouble(e.getValue().getText().trim()));
			} catch (NumberFormatException ex) {
				return null;
			}
		}
		return param;
	}

	/** applies the line settings and, when changed, the parameters */
	protected void apply() {
		if (pen == null)
			return;
		for (Map.Entry<String, JCheckBox> e : visibleBoxes.entrySet()) {
			DataLineProperty prop = pen.getDataLineProperty(e.getKey());
			if (prop == null)
				prop = new DataLineProperty(e.getKey());
			prop.setVisible(e.getValue().isSelected());
			prop.setLineColor(colorButtons.get(e.getKey()).getBackground());
			pen.setDataLineProperty(e.getKey(), prop);
		}
		CanvasHandler handler = pen.getHandler();
		ChartCanvas canvas = handler == null ? null : handler.getCanvas();
		GuidesParam param = readParam();
		GuidesDataType type = pen.getDataType();
		if (param != null && type != null && !param.equals(type.getGuidesParam()) && canvas != null) {
			BaseCanvas owner = canvas.getOwner();
			if (owner instanceof GuidesInstrumentTarget)
				((GuidesInstrumentTarget) owner).setGuidesParam(param);
			else if (owner instanceof ChartCanvas2)
				((ChartCanvas2) owner).setGuidesParam(param);
		}
		if (canvas != null)
			canvas.markStateDirty(false);
	}
}

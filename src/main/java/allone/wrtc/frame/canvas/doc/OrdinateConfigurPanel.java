package allone.wrtc.frame.canvas.doc;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

/** Settings of a vertical (ordinate) line: its label, colour and width; doWork writes them back. */
public class OrdinateConfigurPanel extends JPanel
{
	private static final long serialVersionUID = 2954418309372267046L;

	private JTextField label = new JTextField(12);
	private JButton lineColor;
	private JSpinner width;

	public OrdinateConfigurPanel(DocGuideShape line)
	{
		super(new GridLayout(0, 2, 4, 4));
		label.setText(line.getLabel());
		lineColor = RegionConfigurPanel.colorButton(line.getLineColor());
		width = new JSpinner(new SpinnerNumberModel(Math.max(1, Math.min(5, line.getStrokeWidth())), 1, 5, 1));
		add(new JLabel(WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_Notation)));
		add(label);
		add(new JLabel(WrtcLangCaptain.getLangItem("Line colour")));
		add(lineColor);
		add(new JLabel(WrtcLangCaptain.getLangItem("Line width")));
		add(width);
	}

	/** Gives the line the edited settings (its fill, used for its marker, follows the line colour). */
	public void doWork(DocGuideShape line)
	{
		line.setLabel(label.getText());
		line.setLineColor(lineColor.getBackground());
		line.setFillColor(lineColor.getBackground());
		line.setStrokeWidth((Integer) width.getValue());
		line.setChanged(true);
	}
}

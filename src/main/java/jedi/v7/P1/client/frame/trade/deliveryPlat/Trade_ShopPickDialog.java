/*
 * A modeless dialog owned by the main frame that shows a trade's instrument and collects a lot
 * count, a time, a city and a remark. Its submit and cancel buttons are wired to listeners that
 * are given the dialog itself. The constructor builds the components and then lays them out, and
 * the layout step ends by packing and showing the window, so constructing the dialog also makes it
 * visible. showDialog keeps the current dialog in a static field, and package-level getters let
 * the listeners read the entered values.
 */
package jedi.v7.P1.client.frame.trade.deliveryPlat;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.tool.plug.document.ConstraintDocument;
import jedi.v7.P1.client.tool.plug.document.DefaultNumberConstraint;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

public class Trade_ShopPickDialog extends JDialog {

	private static final long serialVersionUID = -294113518369993745L;

	/**
	 * Holds the dialog most recently created by showDialog and stays null until the first call;
	 * getInstance returns it.
	 */
	static Trade_ShopPickDialog dialog;

    private JPanel panel;
    private JPanel mainPanel;

    private JButton okBtn;
    private JButton cancelBtn;

    private JLabel instrumentLabel;
    private JLabel timeLable;
    private JLabel ctryLabel;
    private JLabel remLabel;
    private JLabel numLabel;

    private JLabel showInstrumentLabel;
    private JTextField timeField;
    private JTextField ctryField;
    private JTextArea textarea;
    private JTextField numFiled;

    private TTrade4CFD trade4CFD;
    
    private JPanel _panel;

    /**
     * initComponent must run before initLayout, because initPanel adds the labels and fields built
     * there to the mainPanel that initMainPanel creates. The trade may be null here, but
     * getInstrument needs it to be non-null.
     */
    public Trade_ShopPickDialog(TTrade4CFD trade4CFD) {
        // Passing false makes the dialog modeless, so setVisible in initLayout returns at once and
        // the constructor completes while the window stays open.
        super(MainFrame.getInstance(), Lang.LANG10034, false);
        this.trade4CFD = trade4CFD;

        initComponent();
        initLayout();

    }

    private JPanel createInstrumentPanel(){
    	JPanel ret;
    	ret = new JPanel();
    	ret.setLayout(new FlowLayout(FlowLayout.LEFT));
    	ret.add(instrumentLabel);
    	ret.add(Box.createHorizontalStrut(15));
    	ret.add(showInstrumentLabel);
    	return ret;
    }
    
    private JPanel createTimePanel(){
    	JPanel ret;
    	ret = new JPanel();
    	ret.setLayout(new FlowLayout(FlowLayout.LEFT));
    	ret.add(timeLable);
    	ret.add(Box.createHorizontalStrut(15));
    	ret.add(timeField);
    	return ret;
    }
    
    private JPanel createNumPanel(){
    	JPanel ret;
    	ret = new JPanel();
    	ret.setLayout(new FlowLayout(FlowLayout.LEFT));
    	ret.add(numLabel);
    	ret.add(Box.createHorizontalStrut(15));
    	ret.add(numFiled);
    	return ret;
    }
    private JPanel createCtryPanel(){
    	JPanel ret;
    	ret = new JPanel();
    	ret.setLayout(new FlowLayout(FlowLayout.LEFT));
    	ret.add(ctryLabel);
    	ret.add(Box.createHorizontalStrut(15));
    	ret.add(ctryField);
    	return ret;
    }
    /**
     * The 4x80 text area sits in a scroll pane whose preferred size is fixed at 150x80, so the
     * scroll pane, not the area's column count, sets the row's width. Line wrap keeps long remarks
     * within that width.
     */
    private JPanel createRemPanel(){
    	JPanel ret;
    	ret = new JPanel();
    	ret.setLayout(new FlowLayout(FlowLayout.LEFT));
    	ret.add(remLabel);
    	ret.add(Box.createHorizontalStrut(15));
    	
    	JScrollPane jsp = new JScrollPane();
    	textarea.setLineWrap(true);
    	jsp.setPreferredSize(new Dimension(150, 80));
    	jsp.getViewport().add(textarea);
    	
    	ret.add(jsp);
    	return ret;
    }
    
    private void initPanel(){
    	// Replaces the FlowLayout set in initMainPanel with a vertical stack, so the rows appear
    	// top to bottom as instrument, lots, time, city and remark.
    	mainPanel.setLayout(new JideBoxLayout(mainPanel,JideBoxLayout.Y_AXIS));
    	mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    	mainPanel.add(createInstrumentPanel());
    	mainPanel.add(createNumPanel());
    	mainPanel.add(createTimePanel());
    	mainPanel.add(createCtryPanel());
    	mainPanel.add(createRemPanel());
    }
       

    /**
     * <b>初始化窗体</b><br>
     */
    private void initComponent() {

        instrumentLabel = new JLabel(Lang.TableHeader_Instrument);
        timeLable = new JLabel(Lang.TableHeader_MessageTime);
        ctryLabel = new JLabel(Lang.CommLabel_City);
        remLabel = new JLabel(Lang.CommLabel_Remark);
        showInstrumentLabel = new JLabel();

       
        
        
        timeField = new JTextField(20);
        ctryField = new JTextField(20);
        textarea = new JTextArea(4, 80);
        textarea.setEnabled(true);
        textarea.setMinimumSize(new Dimension(200, 50));

        numLabel = new JLabel(Lang.CommLabel_Lots);
        numFiled =  new JTextField(20);
        // The lots field gets a ConstraintDocument built on this number constraint, so the typed
        // text is filtered by that constraint. Only the field created on the following lines
        // carries the document and is placed in the layout.
        DefaultNumberConstraint tradelot = new  DefaultNumberConstraint(false,10,Integer.MAX_VALUE);
        ConstraintDocument doc1 = new ConstraintDocument(tradelot);
        numFiled = new JTextField(20);
        numFiled.setDocument(doc1);
     
        initMainPanel();
     
        // With no trade, the instrument label stays empty.
        if (trade4CFD != null) {

            showInstrumentLabel.setText(GlobeParamSet.getInstrumentTag(trade4CFD.getInstrument()));
        }
        panel = new JPanel();
        
        okBtn = new JButton(Lang.CommLabel_submit);
        okBtn.addActionListener(new ShopPickSubmitListener(this));
        cancelBtn = new JButton(Lang.CommLabel_Cancel);

        cancelBtn.addActionListener(new ShopPickCancelListener(this));
        panel.setLayout(new FlowLayout(FlowLayout.CENTER));
        panel.add(okBtn);
        panel.add(cancelBtn);

    }
    
    
    private void initMainPanel(){
    	mainPanel = new JPanel();
    	mainPanel.setLayout(new FlowLayout());
    	
    }

    /**
     * <b>设置窗体布局</b><br>
     */
    private void initLayout() {

    	initPanel();
    	_panel = new JPanel();
    	_panel.setLayout(new BorderLayout());
    	_panel.add(mainPanel,BorderLayout.CENTER);
    	_panel.add(panel,BorderLayout.SOUTH);
    	
        getContentPane().add(_panel, BorderLayout.CENTER);

        

        pack();

        // Passing null centres the window on the screen.
        setLocationRelativeTo(null);
        setVisible(true);

    }

    /**
     * <b>显示窗体</b><br>
     * 先关闭已打开的窗体
     */
    public static void showDialog(TTrade4CFD trade4CFD) {

        // Disposing the previous dialog first means at most one dialog opened through this method
        // is shown at a time.
        if (dialog != null) {
            dialog.dispose();
        }
        dialog = new Trade_ShopPickDialog(trade4CFD);

    }

    public static Trade_ShopPickDialog getInstance() {

        return dialog;

    }
    
    /**
     * Refreshes and re-lays out the content panel. The final pack acts on the static dialog, which
     * is this instance only if it was the last one created by showDialog.
     */
    public void updateUI() {
    	repaint();
    	_panel.updateUI();
    	_panel.doLayout();
    	dialog.pack();
    }

    final String getInstrument() {

        return trade4CFD.getInstrument();

    }

    final String getTime() {

        return timeField.getText();

    }

    final String getCtry() {

        return ctryField.getText();

    }

    /**
     * Returns the remark text from the text area.
     */
    private String getArea() {

        return textarea.getText();

    }

    /**
     * Any parse failure, such as empty or non-numeric text, yields 0, so "" gives 0.0 and "12"
     * gives 12.0.
     */
    final double getNum() {
        try {
            return Double.parseDouble(numFiled.getText());
        } catch (Exception e) {
        }

        return 0;
    }
}

/*
 * Builds and shows a non-modal form over the main frame for one trade. The instrument and the
 * signed lot count come from the trade, while the city, contact name, contact phone and remarks
 * are typed in. The constructor's type only picks the window title. On submit,
 * ShopDeliverySubmitListener sends getTempTitle as the subject and getContext as the body. Both
 * listeners close the dialog through the static instance that showDialog maintains.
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
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

public class Trade_ShopDeliveryDialog extends JDialog {

	private static final long serialVersionUID = -294113518369993745L;

	/**
	 * Latest dialog opened by showDialog; getInstance returns it, both button listeners dispose
	 * it, and the next showDialog call disposes it.
	 */
	static Trade_ShopDeliveryDialog dialog;

    private JPanel panel;
    private JPanel mainPanel;

    private JButton okBtn;
    private JButton cancelBtn;

    private JLabel instrumentLabel;
    private JLabel timeLable;
    private JLabel ctryLabel;
    private JLabel remLabel;
    private JLabel numLabel;
    private JLabel linkManLabel;
    private JLabel linkTelLabel;

    private JLabel showInstrumentLabel;
    private JTextField timeField;
    private JTextField ctryField;
    private JTextArea textarea;
    
    private JLabel numFiled;
    private JTextField linkManField;

    private JTextField linkTelField;

    private TTrade4CFD trade4CFD;
    
    private JLabel leftLabel;
    
    private JPanel _panel;
    
    
    
    /**
     * Gap in pixels between label and input for the lots, city, remark and time rows; the contact
     * name row uses 23 and the instrument and phone rows use 10.
     */
    private int HORIZEONTALSTRUT = 35;
    
    // 窗体类型，决定标题
    public static int TRADE_DIALOG_TYPE_PTTH = 0;
    public static int TRADE_DIALOG_TYPE_DPTH = 1;
    public static int TRADE_DIALOG_TYPE_DPJH = 2;
    
    private String title;
    
    /**
     * type should be one of the three TRADE_DIALOG_TYPE constants; any other value leaves title
     * null, which gives an empty window title and the text "null" in getTempTitle.
     */
    public Trade_ShopDeliveryDialog(TTrade4CFD trade4CFD,int type) {
        super(MainFrame.getInstance(), false);
        if(type == TRADE_DIALOG_TYPE_PTTH ){
        	title = Lang.LANG10032;
        }else if(type == TRADE_DIALOG_TYPE_DPTH){
        	title = Lang.LANG10033;
        }else if(type == TRADE_DIALOG_TYPE_DPJH){
        	title = Lang.LANG10034;
        }
        
        setTitle(title);
        
        this.trade4CFD = trade4CFD;
        
        // initComponent must run before initLayout, which places the components it creates;
        // refresh runs last and fills the labels of a dialog that is already visible.
        initComponent();
        initLayout();
        refresh();
    }
    
    private void refresh(){
    	if(trade4CFD != null){
    		showInstrumentLabel.setText(GlobeParamSet.getInstrumentTag(trade4CFD.getInstrument()));
    		// Buy-sell code 1 gives a leading plus and every other code a minus; getNum later
    		// parses this signed text back into a number.
    		String sign = trade4CFD.getBuySell() == 1? "+":"-";
    		numFiled.setText(sign + trade4CFD.getLots());
    	}
    }

    private JPanel createInstrumentPanel(){
    	JPanel ret;
    	ret = new JPanel();
    	ret.setLayout(new FlowLayout(FlowLayout.LEFT));
    	ret.add(instrumentLabel);
    	ret.add(Box.createHorizontalStrut(10));
    	ret.add(showInstrumentLabel);
    	return ret;
    }
    
    private JPanel createTimePanel(){
    	JPanel ret;
    	ret = new JPanel();
    	ret.setLayout(new FlowLayout(FlowLayout.LEFT));
    	ret.add(timeLable);
    	ret.add(Box.createHorizontalStrut(HORIZEONTALSTRUT));
    	ret.add(timeField);
    	return ret;
    }
    
    private JPanel createNumPanel(){
    	JPanel ret;
    	ret = new JPanel();
    	ret.setLayout(new FlowLayout(FlowLayout.LEFT));
    	ret.add(numLabel);
    	ret.add(Box.createHorizontalStrut(HORIZEONTALSTRUT));
    	ret.add(numFiled);
    	return ret;
    }
    private JPanel createCtryPanel(){
    	JPanel ret;
    	ret = new JPanel();
    	ret.setLayout(new FlowLayout(FlowLayout.LEFT));
    	ret.add(ctryLabel);
    	ret.add(Box.createHorizontalStrut(HORIZEONTALSTRUT));
    	ret.add(ctryField);
    	return ret;
    }
    private JPanel createRemPanel(){
    	JPanel ret;
    	ret = new JPanel();
    	ret.setLayout(new FlowLayout(FlowLayout.LEFT));
    	ret.add(remLabel);
    	ret.add(Box.createHorizontalStrut(HORIZEONTALSTRUT));
    	
    	// The scroll pane's preferred size of 150 by 80 pixels, not the area's 4 rows by 80
    	// columns, sets the visible box; line wrapping keeps long remarks within its width.
    	JScrollPane jsp = new JScrollPane();
    	textarea.setLineWrap(true);
    	jsp.setPreferredSize(new Dimension(150, 80));
    	jsp.getViewport().add(textarea);
    	
    	ret.add(jsp);
    	return ret;
    }
    
    /**
     * Stacks the rows top to bottom as instrument, lots, city, contact name, contact phone,
     * remarks; mainPanel must already exist from initComponent.
     */
    private void initPanel(){
    	mainPanel.setLayout(new JideBoxLayout(mainPanel,JideBoxLayout.Y_AXIS));
    	mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    	mainPanel.add(createInstrumentPanel());
    	mainPanel.add(createNumPanel());
    	mainPanel.add(createCtryPanel());
    	mainPanel.add(createLinkManPanel());
    	mainPanel.add(createLinkTelPanel());
    	mainPanel.add(createRemPanel());
    }
    
    private JPanel createLinkManPanel(){
    	JPanel ret;
    	ret = new JPanel();
    	ret.setLayout(new FlowLayout(FlowLayout.LEFT));
    	ret.add(linkManLabel);
    	ret.add(Box.createHorizontalStrut(23));
    	ret.add(linkManField);
    	return ret;
    }
    private JPanel createLinkTelPanel(){
    	JPanel ret;
    	ret = new JPanel();
    	ret.setLayout(new FlowLayout(FlowLayout.LEFT));
    	ret.add(linkTelLabel);
    	ret.add(Box.createHorizontalStrut(10));
    	ret.add(linkTelField);
    	return ret;
    }
    
    
    /**
     * <b>初始化窗体</b><br>
     */
    private void initComponent() {
        
        instrumentLabel = new JLabel(Lang.TableHeader_Instrument);
        timeLable = new JLabel(Lang.TableHeader_QuoteTime);
        ctryLabel = new JLabel(Lang.CommLabel_City);
        remLabel = new JLabel(Lang.CommLabel_Remark);
        showInstrumentLabel = new JLabel();

       
        timeField = new JTextField(20);
        ctryField = new JTextField(20);
        linkManField= new JTextField(20);
        linkTelField= new JTextField(20);
        
        textarea = new JTextArea(4, 80);
        textarea.setEnabled(true);

        numLabel = new JLabel(Lang.CommLabel_TradeUnits);
        linkManLabel = new JLabel(Lang.Commlabel_Bank_PersonName);
        linkTelLabel = new JLabel(Lang.LANG10035);
        
        numFiled = new JLabel();
        initMainPanel();
     
     
        panel = new JPanel();
        
        okBtn = new JButton(Lang.CommLabel_submit);
        okBtn.addActionListener(new ShopDeliverySubmitListener(this));
        cancelBtn = new JButton(Lang.CommLabel_Cancel);

        cancelBtn.addActionListener(new ShopDeliveryCancelListener(this));
        panel.setLayout(new FlowLayout(FlowLayout.CENTER));
        panel.add(okBtn);
        panel.add(cancelBtn);

    }
    
    
    private void initMainPanel(){
    	mainPanel = new JPanel();
    	mainPanel.setLayout(new FlowLayout());
    	
    }
    
    /**
     * Builds the body as six "label:value" lines joined by newlines, with none after the last.
     * Lots come from getNum, so a shown "-3" is written as -3.0 and unparsable text as 0.0. The
     * other values are copied as typed. getInstrument needs a non-null trade.
     */
    final String getContext(){
    	StringBuffer b = new StringBuffer();
    	b.append(Lang.CommLabel_Instrument);
    	b.append(":");
    	b.append(getInstrument());
    	b.append("\n");
    	
    	b.append(Lang.CommLabel_Lots);
    	b.append(":");
    	b.append(getNum());
    	b.append("\n");
    	
    	b.append(Lang.CommLabel_City);
    	b.append(":");
    	b.append(getCtry());
    	b.append("\n");
    	
    	b.append(Lang.Commlabel_Bank_PersonName);
    	b.append(":");
    	b.append(getLinkManText());
    	b.append("\n");
    	
    	b.append(Lang.LANG10035);
    	b.append(":");
    	b.append(getLinkTelText());
    	b.append("\n");
    	
    	b.append(Lang.Commlabel_Bank_Remark);
    	b.append(":");
    	b.append(getArea());
    	return b.toString();
    }
    
    /**
     * Subject built from the window title, the account label and account, the LANG10036 label and
     * ticket, and the split number in brackets. For example, title T, account 5, ticket 9 and
     * split 1 give "T <label>:5 <label>:9(1)". It throws NullPointerException when no trade was
     * given.
     */
    final String getTempTitle(){
    	String ret;
    	ret =title + " " + Lang.AccountLabel_Account + ":" 
    	+ trade4CFD.getAccount() + " " + Lang.LANG10036 + ":" + trade4CFD.getTicket()
    	+ "(" + trade4CFD.getOsplitNo() + ")";
    	return ret;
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

        setLocationRelativeTo(null);
        setVisible(true);

    }
    
    /**
     * Repaints, re-runs the content panel's UI and layout, then packs the dialog in the static
     * field, which is this dialog only when showDialog opened it.
     */
    public void updateUI() {
    	repaint();
    	_panel.updateUI();
    	_panel.doLayout();
    	dialog.pack();
    }
    

    /**
     * <b>显示窗体</b><br>
     * 先关闭已打开的窗体
     */
    public static void showDialog(TTrade4CFD trade4CFD,int type) {

        // Disposing first means each call closes the earlier form, and any values typed into it
        // are lost.
        if (dialog != null) {
            dialog.dispose();
        }
        dialog = new Trade_ShopDeliveryDialog(trade4CFD,type);

    }

    /**
     * Null until showDialog has run; dispose does not clear it.
     */
    public static Trade_ShopDeliveryDialog getInstance() {

        return dialog;

    }

    public JLabel getLeftLabel(){
    	return leftLabel;
    }
    
    /**
     * Same text that refresh puts in the instrument label; needs a non-null trade.
     */
    private String getInstrument() {

        return GlobeParamSet.getInstrumentTag(trade4CFD.getInstrument());

    }

    private String getTime() {

        return timeField.getText();

    }

    private String getCtry() {

        return ctryField.getText();

    }

    private String getLinkManText() {

        return linkManField.getText();

    }
    
    private String getLinkTelText() {

        return linkTelField.getText();

    }
    

    private String getArea() {

        return textarea.getText();

    }

    /**
     * Parses the signed lots label back into a double: "+2" gives 2.0 and "-1.5" gives -1.5. Blank
     * or unparsable text, as when no trade was given, makes parseDouble throw, and the catch turns
     * that into 0.
     */
    private double getNum() {
        try {
            return Double.parseDouble(numFiled.getText());
        } catch (Exception e) {
        }

        return 0;
    }

	
}

/*
 * Builds a choice panel of three options: deposit, withdraw, and a third option from
 * createRePanel. Each option is a row with a check box and a gradient button, and a submit and
 * cancel row sits below them. Every check box joins one ButtonGroup and is stored in checkBoxMap
 * under a BUTTONTYPE_ key. The listener objects are each constructed with this panel. onSubmit
 * reads the selected key and then opens a browser link, or fetches the account summary and opens
 * WithdrawDialog_TenPay, or opens TenPayBank_ResDialog, before closing the enclosing window.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.util.BrowserCallUtil;
import jedi.v7.P1.client.util.CommDataUtil;

import unnamed.TradeApi;

public class TenPayBank_DWPanel extends JPanel{
	private static final long serialVersionUID = 7362352417734962770L;
	private String withdrawType;
	  /**
	   * Maps each BUTTONTYPE_ key to its check box. createSelBtnPanel fills it during
	   * construction, so it holds three entries once the constructor returns.
	   */
	  private HashMap checkBoxMap=new HashMap();
	  /**
	   * All three check boxes share this group, so selecting one clears the others and at most one
	   * is selected at a time.
	   */
	  private ButtonGroup bg=new ButtonGroup();
	  /**
	   * These strings are the keys of checkBoxMap and the values onSubmit dispatches on.
	   */
	  public final static String BUTTONTYPE_D="BUTTONTYPE_D";
      public final static String BUTTONTYPE_W="BUTTONTYPE_W";
      public final static String BUTTONTYPE_R="BUTTONTYPE_R";

				
	public TenPayBank_DWPanel(String withdrawType){
		this.withdrawType = withdrawType;
		initComponents();
	}
	private void initComponents(){
		setLayout(new BorderLayout());
		setPreferredSize(new Dimension(300, 280));
		JPanel centerPanel = createButtonPanel();
		add(centerPanel, BorderLayout.CENTER);
		add(createBtnPanel(), BorderLayout.SOUTH);
	}
	
	/**
	 * Stacks an empty label, the deposit/withdraw group and the third-option group vertically with
	 * 10px gaps between them.
	 */
	private JPanel createButtonPanel()
	{		
		JPanel main_panel = new JPanel();
		main_panel.setLayout(new JideBoxLayout(main_panel, JideBoxLayout.Y_AXIS, 10));		

		JPanel cp_panel = new JPanel();
		cp_panel.setBorder(BorderFactory
				.createTitledBorder(Lang.LANG10051));
		cp_panel.setLayout(new JideBoxLayout(cp_panel, JideBoxLayout.Y_AXIS, 5));

		GradientButton dbutton = createBankButton(Lang.TableHeader_Deposit);
		dbutton.addMouseListener(new DebitClickListener(this));
		GradientButton wbutton = createBankButton(Lang.TableHeader_Withdraw);
		wbutton.addMouseListener(new WithdrawClickListener(this));
		// The order of these add calls sets the on-screen row order: deposit above withdraw.
		cp_panel.add(createSelBtnPanel(BUTTONTYPE_D, dbutton));
		cp_panel.add(createSelBtnPanel(BUTTONTYPE_W, wbutton));
		
		main_panel.add(new JLabel());
		main_panel.add(cp_panel);			
		main_panel.add(createRePanel());
		
		return main_panel;
	}
	
	private Component createRePanel()
	{
		JPanel re_panel = new JPanel(new BorderLayout());
		re_panel.setBorder(BorderFactory
				.createTitledBorder(Lang.LANG10052));

		GradientButton b = createBankButton(Lang.Commlabel_Bank_CancelContral);
		b.addMouseListener(new RechargeClickListener(this));
		re_panel.add(createSelBtnPanel(BUTTONTYPE_R, b));
		return re_panel;
	}
	
	/**
	 * Disposes the window that contains this panel, and does nothing if the panel is not yet
	 * inside a window.
	 */
	final void closeWindow()
    {
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null)
        {
            window.dispose();
        }
    }	
	 private JPanel createBtnPanel()
	    {
		    JPanel btnPanel =new JPanel(new FlowLayout(FlowLayout.RIGHT));
	    	JButton submit = new JButton(Lang.CommLabel_submit);
	    	submit.addActionListener(new SubmitActionListener(this));
	    	JButton close = new JButton(Lang.CommLabel_Cancel);
	    	close.addActionListener(new CloseActionListener(this));
	    	btnPanel.add(submit);
	    	btnPanel.add(close);
	        return btnPanel;
	    }
	 /**
	  * Checks the box registered under type; the ButtonGroup then unchecks whichever box was
	  * checked before.
	  */
	 final void selCheckBox(String type){
		 if(!checkBoxMap.isEmpty()){
			 JCheckBox checkbox=(JCheckBox)checkBoxMap.get(type);
			 checkbox.setSelected(true);
		 }
	 }
	    
	  final void onSubmit()
	    {
		 // Scans every entry and keeps the key of the checked box. The ButtonGroup allows at most
		 // one, so type ends as either "" or a single key, whatever order the HashMap returns.
		 Set set=checkBoxMap.keySet();
		 String type="";
		 for(Iterator iterator = set.iterator(); iterator.hasNext();) {
				String key = (String) iterator.next();
				JCheckBox checkbox=(JCheckBox)checkBoxMap.get(key);
				
				if(checkbox.isSelected()){
					type = key;			
				}
			}
		 // An empty type means no box was checked, so a message is shown and the window stays
		 // open.
		 if(type!=null&&!"".equalsIgnoreCase(type)){
			 if(type.equalsIgnoreCase(BUTTONTYPE_D)){
					String url=DBClientConfig.getTenPayLink();
					BrowserCallUtil.callBrowser(url);	
				}else if(type.equalsIgnoreCase(BUTTONTYPE_W)){
					 // The account summary is fetched on the calling thread, using the default
					 // account and the stored password, before the withdraw dialog opens.
					 HashMap accountMap= TradeApi.queryAccountSummary(CommDataUtil.getDefaultAccount(),JEDIContext.password);
					 WithdrawDialog_TenPay.showDialog(accountMap);
				}else if(type.equalsIgnoreCase(BUTTONTYPE_R)){
					TenPayBank_ResDialog.getInstance().showDialog();		
				}
			 // The window closes after any of the three actions has run.
			 closeWindow();
		 }else{
			 JOptionPane.showMessageDialog(this, Lang.LANG10063);
		 }
	    }
	   	 final private GradientButton createBankButton(String title){
	    	GradientButton button=new GradientButton(title);
	    	button.setPreferredSize(new Dimension(200, 30));
	    	return button;
	    }
	   /**
	    * Each call registers its check box in both the group and the map under buttonType. A
	    * repeated key would replace the map entry while the earlier box stayed in the group.
	    */
	   final private JPanel createSelBtnPanel(String buttonType,GradientButton button){
		   JPanel panel=new JPanel(new FlowLayout(FlowLayout.LEFT));
		   JCheckBox jcheckbox=new JCheckBox();
		   bg.add(jcheckbox);
		   checkBoxMap.put(buttonType, jcheckbox);
		   panel.add(jcheckbox);
		   panel.add(button);
		   return panel;
	   }
	    

}

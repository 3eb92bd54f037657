/*
 * A single shared withdraw dialog that holds one WithdrawDialog_TenPay_Panel, created once in the
 * constructor. getInstance builds the dialog under initLock, then packs it, makes it non-resizable
 * and centres it on its owner, only the first time. The static showDialog passes the given account
 * map to the panel, clears its text and then makes the dialog visible. The panel is reused, so on
 * each show its content depends only on those two calls.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.JEDIUIUtil;

public class WithdrawDialog_TenPay  extends JDialog{
	
    private static final long serialVersionUID = 5456058834420071762L;
    
    private WithdrawDialog_TenPay_Panel withdrawPanel;
    
    private static WithdrawDialog_TenPay instance;
    
    private WithdrawDialog_TenPay()
    {
        super(MainFrame.getInstance());
        setTitle(Lang.Menu_File_Withdraw);
        initComponent();
    }

    private void initComponent()
    {
        withdrawPanel = new WithdrawDialog_TenPay_Panel();
        withdrawPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
        getContentPane().add(withdrawPanel);       
    }
    
    private static Object initLock = new Object();
    
    public static WithdrawDialog_TenPay getInstance()
    {

        synchronized(initLock)
        {
            
            if (instance == null)
            {
            	 instance = new WithdrawDialog_TenPay();
                 instance.pack();
                 instance.setResizable(false);
                 JEDIUIUtil.locateOwnerCenter(instance);
            
            }
        
        }
        return instance;
    }
    
    /**
     * 出金窗口显示
     * @param accountMap
     */
    public static void showDialog(Map accountMap){
    	// pack ran only when the instance was created, so new account data shown here does not
    	// change the dialog's size.
    	WithdrawDialog_TenPay dialog = getInstance();
    	dialog.withdrawPanel.updateWithdrawInfo(accountMap);
    	dialog.withdrawPanel.clearText();
		dialog.setVisible(true);
    }
  
}

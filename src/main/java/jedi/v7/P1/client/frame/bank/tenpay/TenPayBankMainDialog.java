/*
 * Hosts one TenPayBank_DWPanel inside a single shared dialog that is owned by the main frame.
 * getInstance creates that dialog once under initLock, makes it non-resizable and centres it on
 * its owner. Each showDialog call removes the panel held in the static withdrawPanel field and
 * adds a new one built from the given type string. It then repacks the dialog and recentres it on
 * the screen before showing it.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.JEDIUIUtil;

public class TenPayBankMainDialog extends JDialog {
	private static final long serialVersionUID = 5456058834420071762L;
	   private static TenPayBank_DWPanel withdrawPanel;
	   private static TenPayBankMainDialog instance;
	   private int withdrawType=-1;
    private TenPayBankMainDialog()
    {
        super(MainFrame.getInstance()); 
        setTitle(Lang.Menu_File_Withdraw);
        initComponent();
    }

    private void initComponent()
    {
    	
    }
    private static Object initLock = new Object();
    public static TenPayBankMainDialog getInstance()
    {
        synchronized (initLock)
        {
            if (instance == null)
            {
                instance = new TenPayBankMainDialog();
                instance.setResizable(false);
                JEDIUIUtil.locateOwnerCenter(instance);
            }
        }
        return instance;
    }
    public void showDialog(String withdrawType){
    	TenPayBankMainDialog dialog = getInstance();
    	// The old panel is removed before the new one is added, so the content pane only ever
    	// holds the newest panel; it is null only on the first call.
    	if (withdrawPanel != null) {
    		getContentPane().remove(withdrawPanel);
    	}
    	withdrawPanel = new TenPayBank_DWPanel(withdrawType);
    	withdrawPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
        getContentPane().add(withdrawPanel);   
        instance.pack(); 
        instance.setLocationRelativeTo(null);
    	dialog.setVisible(true);
    }
    public void close(){
    	dispose();
    }

}

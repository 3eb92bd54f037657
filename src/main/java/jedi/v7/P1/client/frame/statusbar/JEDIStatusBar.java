/*
 * Builds the status bar panel, with the account info bar in the center and the network status item
 * on the east. It also creates the order, message and optional funds alerts and makes this panel
 * their owner. Each alert registers for its own events in its constructor.
 */
package jedi.v7.P1.client.frame.statusbar;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import jedi.v7.P1.client.frame.toolbar.AccountInfoBar;

import unnamed.DWAlertConfig;

/**用户账户信息条
 */
public class JEDIStatusBar extends JPanel {
	private static final long serialVersionUID = -4639413641145335934L;
	
	private AccountInfoBar accountInfoBar;
	private MessageStatusBarItem messageStatusBarItem;
	
	private MessageAlert messageAlert;
	private OrderNotifyAlert orderTradeAlert;
	
    private DWMessageAlert dwAlert; 

	public JEDIStatusBar(){
		super();
		this.initComponent();
	}
	
	private void initComponent(){
		this.initAccountInfoBar();
		
        orderTradeAlert = new OrderNotifyAlert();
        orderTradeAlert.setOwner(JEDIStatusBar.this);
        
        messageAlert = new MessageAlert();
        messageAlert.setOwner(JEDIStatusBar.this);

        //通知银行资金存取的提示框设置
        if(DWAlertConfig.getInstance().getShowAlert()) {
        	// The funds alert exists only when DWAlertConfig enables it. Otherwise dwAlert stays
        	// null and no "NAME_ON_DW_COMPLETE" subscription is made.
        	dwAlert = new DWMessageAlert();
        	dwAlert.setOwner(JEDIStatusBar.this);
        }
		
        messageStatusBarItem = new MessageStatusBarItem();
        // Subscribes the item to connection, net-lost and ping station events; without this call
        // it receives none of them.
        messageStatusBarItem.initListener();

	
		this.setLayout(new BorderLayout());
		// Added with no constraint, so BorderLayout places the account info bar in the center and
		// it takes the remaining width.
		this.add(this.accountInfoBar);
		this.add(messageStatusBarItem,BorderLayout.EAST);
		this.validate();
		
	}
	
	private void initAccountInfoBar(){
		accountInfoBar = new AccountInfoBar();
	}
}

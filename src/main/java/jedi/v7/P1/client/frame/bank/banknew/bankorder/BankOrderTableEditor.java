/*
 * Cell editor for bank order rows that turns three column types into buttons: open the deposit
 * URL, copy it, and cancel the order. getTableCellEditorComponentWithID stores the row's
 * ClientBankOrder in order, sets the matching button's label and enabled state and returns that
 * button. The listener classes receive this editor, and onCancelActionformed reads order, so it
 * acts on whichever row was edited last. A confirmed and successful cancel dispatches a
 * Bank_BankOrder_Cancel event carrying the order id, which BankOrderTableModel subscribes to in
 * order to drop that row.
 */
package jedi.v7.P1.client.frame.bank.banknew.bankorder;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.bankserver.comm.struct.ClientBankOrder;
import jedi.v7.station.comm.ui.table.JediFilterableSortTable;
import jedi.v7.station.comm.ui.table.editor.JediAbstractTableCellEditor;

import unnamed.BankErrorParser;
import unnamed.BankService;
import unnamed.OperationResult;
import unnamed.StationEvent;
import unnamed.StationEventService;

public class BankOrderTableEditor extends JediAbstractTableCellEditor
{
	private static final long serialVersionUID = -503205860243100867L;
	/**
	 * One instance of each button serves every row; only its text and enabled state change per
	 * call.
	 */
	JButton linkButton;
	JButton copyButton;
	JButton cancelButton;
	ClientBankOrder order;
	
	public BankOrderTableEditor()
	{
		super();
		initLinkButton();
		initCopyButton();
		initCancelButton();
	}
	
	private void initCopyButton()
	{
		copyButton=new JButton();
		copyButton.setMargin(new Insets(1,1,1,1));
		copyButton.addActionListener(new CopyUrlListener(this));
	}
	
	private void initLinkButton()
	{
		linkButton= new JButton();
		linkButton.setMargin(new Insets(1,1,1,1));
		linkButton.addActionListener(new OpenUrlListener(this));
	}
	private void initCancelButton()
	{
		cancelButton=new JButton();
		cancelButton.setMargin(new Insets(1,1,1,1));
		cancelButton.addActionListener(new CancelActionListener(this));
	}
	final void onCancelActionformed()
	{
		// Nothing is sent to the server unless the user picks Yes.
		int returnInt=JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(cancelButton), BankLang.LANG1122, BankLang.LANG1118, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
		if(returnInt==JOptionPane.YES_OPTION){
			// Sends the order id together with the default account store's aeid and the default
			// account as a string.
			OperationResult result=BankService.confirmOrder(order.getOrderID(), CommDataUtil.getDefaultAccountStore().getAeid(), String.valueOf(CommDataUtil.getDefaultAccount()));
			if(result.isSuccess())
			{
				StationEventService.getInstance().dispatch(new StationEvent("Bank_BankOrder_Cancel",Long.valueOf(order.getOrderID())));
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(cancelButton), BankLang.LANG1119);
			}else{
				String errorCode=result.getErrorCode();
				String errorMessage=result.getErrorMessage();
				String message= BankErrorParser.resolveMessage(errorCode, errorMessage);
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(cancelButton),message,"",JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	private static boolean isLegalUrl(String url){
		// Only null and the empty string are rejected; any other text, even whitespace, counts as
		// a URL.
		if(url==null||"".equals(url))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	private boolean isCancel(){
		// All four must hold: state 0, type "A", a non-empty deposit URL and a bank ID other than
		// "YJF"; for example state 0, type "A", URL "x" and bank "YJF" gives false.
		if(order.getState()==0
				&&"A".equals(order.getType())
				&&isLegalUrl(order.getDepositUrl())
				&&!order.getBankID().equals("YJF")){
			return true;
		}else{
			return false;
		}
	}
	
	public Component getTableCellEditorComponentWithID(JediFilterableSortTable table, ClientBankOrder value, boolean selected, int row, int column, String columnType)
	{
		order=value;
		if(columnType.equals("DepositUrl"))
		{
			linkButton.setText(BankLang.LANG1121);
			// Link and copy need only a non-null URL, so an empty URL string still enables them,
			// unlike the stricter cancel check.
			linkButton.setEnabled(order.getDepositUrl()!=null);
			if(!linkButton.isFocusOwner())
			{
				linkButton.requestFocus();
			}
			return linkButton;
		}else if(columnType.equals("Copy")){
			copyButton.setText(BankLang.LANG1117);
			copyButton.setEnabled(order.getDepositUrl()!=null);
			if(!copyButton.isFocusOwner())
			{
				copyButton.requestFocus();
			}
			return copyButton;
		}else if(columnType.equals("Cancel"))
		{
			cancelButton.setText(BankLang.LANG1118);
			cancelButton.setEnabled(isCancel());
			if(!this.cancelButton.isFocusOwner())
			{
				this.cancelButton.requestFocus();
			}
			return cancelButton;
		}else{
			// Every other column type falls back to the default editor component.
			return super.getTableCellEditorComponent(table,value,selected,row,column);
		}
	}
	
	@Override
	public Component getTableCellEditorComponentWithID(JediFilterableSortTable table, Object value, boolean selected, int row, int column, String columnType)
	{
		// The Object overload casts and delegates; a value that is not a ClientBankOrder throws
		// ClassCastException.
		return getTableCellEditorComponentWithID(table, (ClientBankOrder)value, selected, row, column, columnType);
	}
}

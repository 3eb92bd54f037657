/*
 * Table model over an array of ClientBankOrder. Columns are declared in initColumnBeforeInitModel,
 * with the deposit URL and copy columns present only when bank config is loaded; just those two
 * and the cancel column are editable, which is where BankOrderTableEditor places its buttons. The
 * model subscribes to Bank_BankOrder_Cancel during initialisation and unsubscribes before destroy,
 * and each event rebuilds the array without the cancelled order and refreshes the table.
 */
package jedi.v7.P1.client.frame.bank.banknew.bankorder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.bankserver.comm.struct.ClientBankOrder;
import jedi.v7.station.comm.ui.table.model.JediActualColumnFilterableTableModel;

import unnamed.BankConfig;
import unnamed.StationEvent;
import unnamed.StationEventListener;
import unnamed.StationEventService;

public class BankOrderTableModel extends JediActualColumnFilterableTableModel implements StationEventListener
{
	private static final long serialVersionUID = 1563099718520778309L;
	
	/**
	 * Held by reference, so the in-place sort in getOriginalRowData also reorders the caller's
	 * array.
	 */
	private ClientBankOrder[] tableCellNodeVec=null;
	
	public BankOrderTableModel(ClientBankOrder[] params)
	{
		this.tableCellNodeVec = params;
	}
	
	@Override
	protected ClientBankOrder[] getOriginalRowData()
	{
		if(tableCellNodeVec!=null){
			// Sorted by OrderIdComparator on every call; a null array is returned unchanged.
			Arrays.sort(tableCellNodeVec,new OrderIdComparator(this));
		}
		return tableCellNodeVec;
	}
	
	/**
	 * These IDs are the column types BankOrderTableEditor compares against, so renaming one here
	 * breaks the matching button.
	 */
	private final static String STATUS_COLUMN_ID="State";
	private final static String AMOUNT_COLUMN_ID="Amount";
	private final static String BANKID_COLUMN_ID="BankID";
	private final static String DEPOSITURL_COLUMN_ID="DepositUrl";
	private final static String ORDERID_COLUMN_ID="OrderID";
	private final static String TYPE_COLUMN_ID="Type";
	private final static String TIME_COLUMN_ID="OrderTime";
	private final static String CANCEL_COLUMN_ID="Cancel";
	private final static String COPY_COLUMN_ID="Copy";
	
	@Override
	protected void initColumnBeforeInitModel()
	{
		addColumnBeforeInit(ORDERID_COLUMN_ID, BankLang.LANG1031);
		addColumnBeforeInit(BANKID_COLUMN_ID, BankLang.LANG1036);
		addColumnBeforeInit(TYPE_COLUMN_ID,BankLang.LANG1115);
		addColumnBeforeInit(STATUS_COLUMN_ID, BankLang.LANG1067);
		addColumnBeforeInit(AMOUNT_COLUMN_ID, BankLang.LANG1034);
		addColumnBeforeInit(TIME_COLUMN_ID,BankLang.LANG1112);
		if(BankConfig.getInstance().getLoaded())
		{
			addColumnBeforeInit(DEPOSITURL_COLUMN_ID, BankLang.LANG1116);
			addColumnBeforeInit(COPY_COLUMN_ID, "");
		}
		addColumnBeforeInit(CANCEL_COLUMN_ID,"");
	}
	
	@Override
	protected void initModelOthers(){
		StationEventService.getInstance().subscribe(this,"Bank_BankOrder_Cancel");
	}
	
	@Override
	protected void clearModelBeforeDestroy(){
		StationEventService.getInstance().unsubscribe(this,"Bank_BankOrder_Cancel");
	}
	
	@Override
	public boolean isCellEditable(int row,int column,String columnID)
	{
		if(columnID.equals(DEPOSITURL_COLUMN_ID)||columnID.equals(COPY_COLUMN_ID)||columnID.equals(CANCEL_COLUMN_ID))
		{
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	public void onStationEvent(StationEvent fe)
	{
		List tempList = new ArrayList();
		Object value =	fe.getValue();
		// The value is read through toString, so the Long dispatched by the editor parses back to
		// the same id.
		long orderId =Long.parseLong(value.toString());
		// Every order with a different id is kept: a repeated id drops all matching rows and an
		// unknown id keeps the full list.
		for (ClientBankOrder bankOrderNode : tableCellNodeVec) {
			if (bankOrderNode.getOrderID() != orderId) {
				tempList.add(bankOrderNode);
			}
		}
		tableCellNodeVec=null;
		tableCellNodeVec =(ClientBankOrder[])tempList.toArray(new ClientBankOrder[0]);
		updateTable();
	}
}

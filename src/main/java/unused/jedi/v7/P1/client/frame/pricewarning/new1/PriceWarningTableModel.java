/*
 * Table model that holds the price-warning rows as an array of PriceWarningNode built from
 * TradeApi.queryPriceWarnings. The base class calls the column setup and then initModelOthers,
 * which loads the first data and registers the model with FreshUIHandler. Each later freshUI call
 * asks the base class to redraw from the current array. Column ids here must match those the
 * renderer and comparator test.
 */
package unused.jedi.v7.P1.client.frame.pricewarning.new1;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.FreshUIHandler;
import jedi.v7.P1.client.util.FreshUIInterface;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.station.comm.ui.table.model.JediActualColumnFilterableTableModel;

import unnamed.EventType;
import unnamed.NotifyEvent;
import unnamed.TradeApi;

public class PriceWarningTableModel extends JediActualColumnFilterableTableModel implements EventType,FreshUIInterface {

	private static final long serialVersionUID = -8106282754587202966L;
	
	private PriceWarningLoader priceWarningNode_Creator;
	/**
	 * Starts as an empty array, so the table shows no rows before the first load. reCreateData
	 * replaces the array as a whole rather than editing it.
	 */
	private PriceWarningNode[] priceWaringNodeVec = new PriceWarningNode[0];
	
	public PriceWarningTableModel(){
		// Starts the base class's threaded update with the value 500.
		startUpdateInThreadModel(500);
	}

	@Override
	protected void clearModelBeforeDestroy() {
		
	}

	@Override
	protected PriceWarningNode[] getOriginalRowData() {
		return priceWaringNodeVec;
	}

	@Override
	protected void initColumnBeforeInitModel() {
		addColumnBeforeInit("isPriceReach", Lang.TableHeader_PriceReach);
		addColumnBeforeInit("instrument", Lang.TableHeader_Instrument);
		addColumnBeforeInit("priceType", Lang.TableHeader_PriceType);
		addColumnBeforeInit("compareWay", Lang.TableHeader_CompareWay);
		addColumnBeforeInit("reachPrice", Lang.TableHeader_ReachPrice);
		addColumnBeforeInit("price", Lang.TableHeader_WarningPrice);
		addColumnBeforeInit("reachTime", Lang.TableHeader_ReachTime);
	}

	@Override
	protected void initModelOthers() {
		reCreateData();
		FreshUIHandler.addFreshUIInterface(this);
	}
	
	private PriceWarningLoader getPriceWarningNode_Creator(){
		if(priceWarningNode_Creator == null){
			priceWarningNode_Creator = new PriceWarningLoader();
		}
		return priceWarningNode_Creator;
	}
	
	@Override
	public boolean isColumnHidable(String columnid) {
		// The reach flag and instrument columns can never be hidden; the base class decides for
		// every other column.
		if(columnid.equals("isPriceReach"))
			return false;
		else if(columnid.equals("instrument"))
			return false;
		else
			return super.isColumnHidable(columnid);
	}
	
	@Override
	public boolean isColumnVisable(String columnid) {
		return super.isColumnVisable(columnid);
	}
	
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex, String column_id) {
		// Only a column with id "handle" can be edited, and only on reached rows.
		if(!column_id.equalsIgnoreCase("handle"))
			return false;
		
		// In this model each cell's value is the whole row node, which is why it is cast to
		// PriceWarningNode below.
		Object value = getValueAt(rowIndex, columnIndex);
		
		if(value == null)
			return false;
		PriceWarningNode node = (PriceWarningNode)value;
		
		if(node.getIsPriceReach() == 0)
			return false;
		
		return true;
	}

	@Override
	public void freshUI() {
		if(priceWaringNodeVec == null) 
			return;
		
		// Redraws from whatever array reCreateData last stored; it does not query the server
		// itself.
		refreshTableData();
	}
	
	@Override
	public void onStationEvent(NotifyEvent event) {
	}
	
	public void reCreateData(){
		getPriceWarningNode_Creator();
		
		// For example, two warnings from the server give a new two-element array. Each field is
		// copied into a fresh node, so the server objects are not kept.
		PriceWarning[] priceWarnings = TradeApi.queryPriceWarnings();
		PriceWarningNode[] list = new PriceWarningNode[priceWarnings.length];
		for (int i = 0; i < priceWarnings.length; i++) {
			PriceWarning priceWarning = priceWarnings[i];
			
			PriceWarningNode node = new PriceWarningNode();
			node.setGuid(priceWarning.getGuid());
			node.setAccount(priceWarning.getAccount());
			node.setCompareWay(priceWarning.getCompareWay());
			node.setInstrument(priceWarning.getInstrument());
			node.setIsPriceReach(priceWarning.getIsPriceReach());
			node.setPrice(priceWarning.getPrice());
			node.setPriceType(priceWarning.getPriceType());
			node.setReachPrice(priceWarning.getReachPrice());
			node.setReachTime(priceWarning.getReachTime());
			node.setTime(priceWarning.getTime());
			
			list[i] = node;
		}
		// The new array is assigned in one step, so a reader sees either the old rows or the new
		// rows, never a partial list.
		priceWaringNodeVec = list;
	}

}

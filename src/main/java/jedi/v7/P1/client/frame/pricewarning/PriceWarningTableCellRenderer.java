/*
 * Paints price warning rows: for a cell whose value is a PriceWarning, the model column decides
 * which field is shown. It keeps a separate opaque JLabel per warning guid in a synchronized
 * cache, which lets PriceWarningPanel fetch the same label to flash it. Values that are not
 * PriceWarning objects fall back to this renderer itself with empty text.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class PriceWarningTableCellRenderer extends DefaultTableCellRenderer {
	
	private Hashtable rendererMap = new Hashtable();
	/**
	 * Returns the cached label for the guid, or creates one with the default background; the row
	 * and selection arguments are ignored. The lookup and insert happen under the map's lock, so
	 * two threads asking for a new guid get the same label.
	 */
	public JLabel getRendererLabel(String guid,int row,boolean isSelected){
		JLabel l = null;
		synchronized(rendererMap){
			l = (JLabel)rendererMap.get(guid);
			if(l == null){
				l = new JLabel();
				l.setOpaque(true);
				l.setBackground(ClientColor.Color_TableCell_bg1);
				rendererMap.put(guid,l);
			}
		}
		return l;
	}
	
	public Component getTableCellRendererComponent(JTable table, Object paramObject,
			boolean isSelected, boolean paramBoolean2, int row, int column) {
		super.getTableCellRendererComponent(table, paramObject, isSelected, paramBoolean2,
				row, column);
		int columnModelIndex = table.convertColumnIndexToModel(column);
		JLabel l = this;
		String text = "";
		if(paramObject instanceof PriceWarning){
			PriceWarning info = (PriceWarning)paramObject;
			l = getRendererLabel(info.getGuid(),row,isSelected);
			// A selected row darkens the cached label and drops it from the cache, so the next
			// paint creates a fresh label with the plain background.
			if(isSelected){
				l.setBackground(ClientColor.Color_TableCell_bg1.darker());
				rendererMap.remove(info.getGuid());
			}
			l.setIcon(null);
			boolean isReach = info.getIsPriceReach() == 1;
			// Model column 0 shows only the icon, so its text stays empty. Price types 1, 2 and 3
			// map to bid, ask and middle, and compare ways 1 and 2 map to bigger and smaller; any
			// other code leaves the text empty.
			switch(columnModelIndex){
			case 0:
				if(isReach){
					l.setIcon(IconImageFactory.getImageIcon(ClientImage.Icon_PriceWarning));
				}else{
					l.setIcon(null);
				}
				break;
			case 1:
				text = GlobeParamSet.getInstrumentTag(info.getInstrument());
				break;
			case 2:
				int price_type = info.getPriceType();
				switch (price_type) {
				case 1:
					text = Lang.CommLabel_PriceType_Bid;
					break;
				case 2:
					text = Lang.CommLabel_PriceType_Ask;
					break;
				case 3:
					text = Lang.CommLabel_PriceType_Middle;
					break;
				}
				break;
			case 3:
				int way = info.getCompareWay();
				switch (way) {
				case 1:
					text = Lang.CommLabel_CompareWay_Bigger;
					break;
				case 2:
					text = Lang.CommLabel_CompareWay_Smaller;
					break;
				}
				break;
			case 4:
				// The reach price is shown only for reached warnings, with digits plus extra digit
				// decimals like the warning price.
				if (isReach) {
					Instrument instr = InstrumentRegistry.getInstance().getInstrument3(info.getInstrument());
					text = DecimalUtil.formatDoubleParam(info.getReachPrice(),instr.getDigits()+instr.getExtraDigit());
				}
				break;
			case 5:
				Instrument instr = InstrumentRegistry.getInstance().getInstrument3(info.getInstrument());
				text = DecimalUtil.formatDoubleParam(info.getPrice(),instr.getDigits()+instr.getExtraDigit());
				break;
			case 6:
				text = TimeUtil.formatToDBTime(info.getReachTime());
				break;
			}
		}
		
		// Text is set on whichever label was chosen, so a value that is not a PriceWarning clears
		// the text that super set from it.
		l.setText(text);
		return l;
	}
	
	
	
}

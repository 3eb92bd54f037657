/*
 * Renders each price-warning cell by column id into the shared label: flags and icons for reached
 * warnings, localized names for type codes, and prices formatted to each instrument's precision.
 * Both methods end in the typed method, which sets the icon and text and returns the same label.
 */
package unused.jedi.v7.P1.client.frame.pricewarning.new1;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;

import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.station.comm.ui.table.JediFilterableSortTable;
import jedi.v7.station.comm.ui.table.render.JediAbstractTableCellRender;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class PriceWarningTableCellRenderer extends JediAbstractTableCellRender {

	private static final long serialVersionUID = 153887149180547496L;

	public Component getTableCellRendererComponentWithID(JLabel renderlabel, JediFilterableSortTable ajustableTable,
			PriceWarningNode data, boolean isSelected, boolean hasFocus, int row, int column, String column_id) {

		String labelvalue = "";

		// For reached rows the background is set on this renderer object, not on renderlabel.
		boolean reached = data.getIsPriceReach() == 1;
		if(reached)
			setBackground(Color.YELLOW);

		// The label is reused across cells, so the icon is cleared first; otherwise a reached
		// row's icon would carry over into other cells.
		renderlabel.setIcon(null);
		if (column_id.equalsIgnoreCase("isPriceReach")) {
			// Unreached rows return null for this column instead of the label, so the base class
			// decides what is drawn there.
			if(reached)
				renderlabel.setIcon(IconImageFactory.getImageIcon(ClientImage.Icon_PriceWarning));
			else
				return null;
		} else if (column_id.equalsIgnoreCase("instrument")) {
			// Shows the tag from GlobeParamSet for the instrument code, not the raw code.
			labelvalue = GlobeParamSet.getInstrumentTag(data.getInstrument());
		} else if (column_id.equalsIgnoreCase("priceType")) {
			int priceType = data.getPriceType();
			// Codes other than 1, 2 and 3 keep labelvalue as "", so the cell is blank.
			switch (priceType) {
			case 1:
				labelvalue = Lang.CommLabel_PriceType_Bid;
				break;
			case 2:
				labelvalue = Lang.CommLabel_PriceType_Ask;
				break;
			case 3:
				labelvalue = Lang.CommLabel_PriceType_Middle;
				break;
			default:
				break;
			}
		} else if (column_id.equalsIgnoreCase("compareWay")) {
			int compareWay = data.getCompareWay();
			switch (compareWay) {
			case 1:
				labelvalue = Lang.CommLabel_CompareWay_Bigger;
				break;
			case 2:
				labelvalue = Lang.CommLabel_CompareWay_Smaller;
				break;
			default:
				break;
			}
		} else if (column_id.equalsIgnoreCase("reachPrice")) {
			renderlabel.setHorizontalAlignment(JLabel.RIGHT);
			// The reach price is shown only for reached warnings; otherwise the cell stays empty.
			if(data.getIsPriceReach() == 1){
				Instrument inst = InstrumentRegistry.getInstance().getInstrument(data.getInstrument());
				// Decimal places are the instrument's digits plus its extra digit: for example, 4
				// digits plus 1 extra digit formats 1.234567 with 5 places. The instrument must be
				// in the registry, because its digits are read directly.
				labelvalue = DecimalUtil.formatDoubleParam(data.getReachPrice(), inst.getDigits() + inst.getExtraDigit());
			}
		} else if (column_id.equalsIgnoreCase("price")) {
			renderlabel.setHorizontalAlignment(JLabel.RIGHT);
			Instrument inst = InstrumentRegistry.getInstance().getInstrument(data.getInstrument());
			labelvalue = DecimalUtil.formatDoubleParam(data.getPrice(), inst.getDigits() + inst.getExtraDigit());
		} else if (column_id.equalsIgnoreCase("reachTime")) {
			labelvalue = TimeUtil.formatToDBTime(data.getReachTime());
		}else{
			// Any column id not matched above shows the literal text "unKnow".
			labelvalue = "unKnow";
		}
		
		renderlabel.setText(labelvalue);
		return renderlabel;
	}

	@Override
	public Component getTableCellRendererComponentWithID(JLabel renderlabel, JediFilterableSortTable ajustableTable,
			Object data, boolean isSelected, boolean hasFocus, int row, int column, String column_id) {
		return getTableCellRendererComponentWithID(renderlabel, ajustableTable, (PriceWarningNode) data, isSelected,
				hasFocus, row, column, column_id);
	}

}

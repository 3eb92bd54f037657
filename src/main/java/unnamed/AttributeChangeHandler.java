/*
 * Reacts to an attribute-change notice by reloading the matching configuration or instrument data,
 * chosen by the changed attribute id.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1004;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public final class AttributeChangeHandler extends InfoHandler {

    @Override
    public final void handle(InforFather info) {
        Info_TRADESERV1004 changeInfo = (Info_TRADESERV1004) info;
        int attrId = changeInfo.getChangedAttrID();
        Instrument instrument;
        // With a null attribute name, cases 1 and 5 reload all instruments or all batch rate gaps;
        // with a name, they reload only that item.
        switch (attrId) {
            case 0:
                TradeConfigLoader.loadSystemConfig();
                break;
            case 1:
                if (changeInfo.getAttriName() == null) {
                    InstrumentLoader.loadInstruments();
                } else {
                    InstrumentLoader.loadInstrumentByName(changeInfo.getAttriName());
                }
                break;
            case 2:
                TradeConfigLoader.loadTradeTypeConfig();
                break;
            case 3:
            case 4:
            case 7:
            case 8:
            // Ids 3, 4, 7 and 8, and any id without its own label, share the default branch and
            // return without reloading; the labels after it still match by value.
            default:
                return;
            case 5:
                if (changeInfo.getAttriName() == null) {
                    InstrumentLoader.loadBatchRateGaps();
                } else {
                    InstrumentLoader.loadBatchRateGapByInstrument(changeInfo.getAttriName());
                }
                break;
            case 6:
                // The group config is fetched only if the group is already in AccountCache, so
                // notices for groups never loaded are ignored.
                if (AccountCache.getInstance().getGroup(changeInfo.getAttriName()) != null) {
                    AccountRemover.fetchGroupConfig(changeInfo.getAttriName());
                }
                break;
            case 9:
                instrument = InstrumentRegistry.getInstance().getInstrument3(changeInfo.getAttriName());
                if (instrument != null) {
                    // Case 9 reloads nothing; it marks the registered instrument dead and does
                    // nothing if the name is unknown.
                    instrument.setIsDead(1);
                }
                break;
            case 31:
                InstrumentLoader.getInstance().loadDeliveryInstrument(changeInfo.getAttriName());
        }

    }
}

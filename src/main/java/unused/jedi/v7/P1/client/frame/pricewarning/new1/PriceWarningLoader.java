/*
 * Fetches every stored price warning through TradeApi and copies each one, field by field, into a
 * new PriceWarningNode.
 */
package unused.jedi.v7.P1.client.frame.pricewarning.new1;

import jedi.v7.comm.datastruct.DB.PriceWarning;

import unnamed.TradeApi;

public final class PriceWarningLoader {
        /**
         * Returns an array of the same length and order as the query result, so an empty query
         * gives an empty array. The nodes are fresh copies, so changing one does not touch its
         * PriceWarning.
         */
        public static PriceWarningNode[] loadWarnings() {
          PriceWarning[] paymentactions = TradeApi.queryPriceWarnings();
          PriceWarningNode[] paymentnodes = new PriceWarningNode[paymentactions.length];
          for(int i = 0; i < paymentactions.length; i++) {
            PriceWarning paymentaction = paymentactions[i];
            PriceWarningNode paymentnode = new PriceWarningNode();
            paymentnode.setGuid(paymentaction.getGuid());
            paymentnode.setAccount(paymentaction.getAccount());
            paymentnode.setCompareWay(paymentaction.getCompareWay());
            paymentnode.setInstrument(paymentaction.getInstrument());
            paymentnode.setIsPriceReach(paymentaction.getIsPriceReach());
            paymentnode.setPrice(paymentaction.getPrice());
            paymentnode.setPriceType(paymentaction.getPriceType());
            paymentnode.setReachPrice(paymentaction.getReachPrice());
            paymentnode.setReachTime(paymentaction.getReachTime());
            paymentnode.setTime(paymentaction.getTime());
            paymentnodes[i] = paymentnode;
          }

          return paymentnodes;
        }
}

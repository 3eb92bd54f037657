/*
 * Hedge-close dialog body. It lists this instrument's positions in both directions, and on submit
 * closes the selected buys against the selected sells, with one request per account.
 */
package jedi.v7.P1.client.frame.trade1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.HedgeCloseResult;
import unnamed.TradeApi;

/**
 * 对冲平仓：列出某交易品种的买入和卖出持仓，勾选后相互平掉(IP_TRADESERV5102，每个帐户一个请求)
 */
public class TradeHedgePanel extends TradesBatchHandlePanel {

	private static final long serialVersionUID = -2469813567312187215L;

	public TradeHedgePanel(String instrument) {
		// A null direction makes the inherited table list both buy and sell positions.
		super(instrument, (Boolean) null);
	}

	@Override
	protected String getTitle() {
		return Lang.Hedge;
	}

	@Override
	protected String submit(Map<Long, List<TTrade4CFD>> tradesByAccount) {
		for (Map.Entry<Long, List<TTrade4CFD>> e : tradesByAccount.entrySet()) {
			List<TTrade4CFD> buys = new ArrayList<TTrade4CFD>();
			List<TTrade4CFD> sells = new ArrayList<TTrade4CFD>();
			for (TTrade4CFD t : e.getValue()) {
				(t.getBuySell() == 1 ? buys : sells).add(t);
			}
			// Each account needs at least one buy and one sell. The loop stops at the first
			// account that lacks either, or that gets a non-zero status, and accounts before it
			// have already been sent.
			if (buys.isEmpty() || sells.isEmpty()) {
				return Lang.PleaseSelectHedgeTrades;
			}
			HedgeCloseResult result = TradeApi.closeByAntiTickets(e.getKey().longValue(), instrument, tickets(buys), tickets(sells));
			if (result.getStatus() != 0) {
				return ClientLanguageCaptain.getErrorCodeLabel(result.getErrorCode());
			}
		}
		return null;
	}
}

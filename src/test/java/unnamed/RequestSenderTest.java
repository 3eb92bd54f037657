package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5041;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5101;

class RequestSenderTest {
	@AfterEach
	void tearDown() {
		// Each test starts its own FakeServer, so the session and server address are cleared after
		// every test.
		ClientSession.getInstance().close();
		System.clearProperty("jedi.server");
	}

	@Test
	void sendFailsWithNetLostWhenTheServerIsGone() throws Exception {
		FakeServer server = new FakeServer(req -> null); // closes the connection on the first request
		server.use();
		assertEquals(0, ClientSession.getInstance().login("demo", "pw", null));
		// The server closes on this request, so it fails with ERR_NetLost.
		OPFather op = RequestSender.getInstance().send(new IP_TRADESERV5041());
		assertFalse(op.isSucceed());
		assertEquals("ERR_NetLost", op.getErrCode());
		// FakeServer accepts only one connection, so later sends keep failing the same way.
		OPFather later = RequestSender.getInstance().send(new IP_TRADESERV5041());
		assertFalse(later.isSucceed());
		assertEquals("ERR_NetLost", later.getErrCode());
	}

	@Test
	void submitOrderReportsARequote() throws Exception {
		FakeServer server = new FakeServer(req -> {
			OP_TRADESERV5101 op = new OP_TRADESERV5101((IP_TRADESERV5101) req);
			op.setSucceed(true);
			// A changed market price should reach the caller as status 1 with the new price.
			op.setMktPriceChanged(true);
			op.setNewMKTPrice(1.2345);
			return op;
		});
		server.use();
		assertEquals(0, ClientSession.getInstance().login("demo", "pw", null));
		IP_TRADESERV5101 ip = new IP_TRADESERV5101();
		ip.setAccountID(1L);
		OrderResult result = TradeApi.submitOrder(ip);
		assertEquals(1, result.getStatus());
		assertEquals(1.2345, result.getNewPrice(), 1e-9);
	}
}

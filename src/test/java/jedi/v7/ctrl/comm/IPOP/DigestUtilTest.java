package jedi.v7.ctrl.comm.IPOP;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.TimeZone;

import jedi.v7.comm.datastruct.DB.InstTypeTree;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.ctrl.comm.LangPack;

import org.junit.jupiter.api.Test;

/** The client digests its cached copy (received over the wire); the server digests its own data: they must agree. */
class DigestUtilTest {

	/**
	 * Round-trips through Java serialization, as the client receives the data. The digest must
	 * therefore not depend on object identity.
	 */
	private static Object overTheWire(Object o) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(o);
		out.close();
		return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	/**
	 * Type and link are the same for every entry, so only key and value tell entries apart.
	 */
	private static OtherClientConfig config(String key, String value) {
		OtherClientConfig c = new OtherClientConfig();
		c.setKey(key);
		c.setType(1);
		c.setValue(value);
		c.setLink("");
		return c;
	}

	@Test
	void theLocaleDataDigestIsTheSameOnBothSidesAndChangesWithTheData() throws Exception {
		TimeZone zone = TimeZone.getTimeZone("Asia/Shanghai");
		InstTypeTree[] tree = { new InstTypeTree(), new InstTypeTree() };
		LangPack pack = new LangPack();
		byte[] server = DigestUtil.digestLocaleData(zone, tree, pack);
		byte[] client = DigestUtil.digestLocaleData((TimeZone) overTheWire(zone), (InstTypeTree[]) overTheWire(tree), (LangPack) overTheWire(pack));
		// Equal bytes show that the deserialized copies digest the same as the originals.
		assertArrayEquals(server, client);
		// Changing the zone, or the tree from two nodes to one, must change the digest.
		assertFalse(Arrays.equals(server, DigestUtil.digestLocaleData(TimeZone.getTimeZone("Europe/London"), tree, pack)));
		assertFalse(Arrays.equals(server, DigestUtil.digestLocaleData(zone, new InstTypeTree[] { new InstTypeTree() }, pack)));
	}

	@Test
	void theClientConfigDigestIsTheSameOnBothSidesAndChangesWithAValue() throws Exception {
		OtherClientConfig[] configs = { config("TradeUnitsList", "1,2,5"), config("HelpBook", "help.html") };
		byte[] server = DigestUtil.digestClientConfigs(configs);
		assertArrayEquals(server, DigestUtil.digestClientConfigs((OtherClientConfig[]) overTheWire(configs)));
		// Changed after the server digest was taken, so one altered value must alter the bytes.
		configs[1].setValue("help2.html");
		assertFalse(Arrays.equals(server, DigestUtil.digestClientConfigs(configs)));
	}
}

package jedi.v7.ctrl.comm.IPOP;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TimeZone;

import jedi.v7.comm.datastruct.DB.InstTypeTree;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.ctrl.comm.LangPack;

/**
 * Digests of the ctrl server's data that the client caches: the client sends the digest of its copy, the server compares
 * it with the digest of its own data and sends the data anew when they differ. SHA-256 of the serialized objects; the
 * time zone goes in as id, raw offset and daylight saving, because its serialized form changes on the way.
 */
public class DigestUtil {

	public static byte[] digestLocaleData(TimeZone zone, InstTypeTree[] tree, LangPack pack) {
		return digest(zone == null ? null : zone.getID() + "|" + zone.getRawOffset() + "|" + zone.getDSTSavings(), tree, pack);
	}

	public static byte[] digestClientConfigs(OtherClientConfig[] configs) {
		return digest((Object) configs);
	}

	private static byte[] digest(Object... parts) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			for (Object part : parts)
				out.writeObject(part);
			out.close();
			return MessageDigest.getInstance("SHA-256").digest(bytes.toByteArray());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}

package jedi.v7.P1.client.util;

import jedi.v7.P1.client.config.DBClientConfig;

/** The e-bank sign-up part of the client is shown only when the broker's configuration lists e-banks to sign with. */
public final class EbankUtil {
	private EbankUtil() {
	}

	public static boolean isVisiableEbankSign() {
		String list = DBClientConfig.getEbankList();
		return list != null && list.trim().length() > 0;
	}
}

/*
 * Keeps one list of BankItem for each channel, built from the code-to-name map that the bank
 * service returns, with items in the map's key order. loadBankList picks the channel from its type
 * string and fills the list. getBankList returns the cached list itself, not a copy. The AIP list
 * is filled when AipBankManager's constructor calls loadBankList("AIP").
 */
package jedi.v7.P1.client.frame.bank.aip;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BankServiceFacade;

/**
 * Caches the bank lists of the AIP and tenpay channels.
 */
public final class BankListCache {

	private static ArrayList aipList = new ArrayList();
	private static ArrayList tenpayList = new ArrayList();

	public final static void loadBankList(String type) {

		// "AIP" and "allinpay" name the same channel, matched without regard to case; any type
		// other than these and "tenpay" loads nothing.
		if (type.equalsIgnoreCase("AIP") || type.equalsIgnoreCase("allinpay")) {
			loadAipList();
		} else if (type.equalsIgnoreCase("tenpay")) {
			loadTenpayList();
		}
	}

	private static void loadTenpayList() {

		// A list is fetched only while it is empty, so later calls reuse the first successful
		// load; a failed or empty fetch leaves the list empty and the next call tries again.
		if (tenpayList.isEmpty()) {
			Map<String, String> codes = null;
			try {
				codes = BankServiceFacade.getTenpayBankCodes();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (codes != null && !codes.isEmpty()) {
				Set<String> keys = codes.keySet();
				for (String key : keys) {
					BankItem item = new BankItem();
					item.setCode(key);
					item.setName(codes.get(key));
					tenpayList.add(item);
				}

			}
		}
	}

	private static void loadAipList() {

		if (aipList.isEmpty()) {
			Map<String, String> codes = null;
			try {
				codes = BankServiceFacade.getAipBankCodes();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (codes != null && !codes.isEmpty()) {
				Set<String> keys = codes.keySet();
				for (String key : keys) {
					BankItem item = new BankItem();
					item.setCode(key);
					item.setName(codes.get(key));
					aipList.add(item);
				}
			}
		}
	}

	/**
	 * Only the tenpay branch loads on demand here; AIP and allinpay return aipList as it stands,
	 * and an unrecognised type returns null.
	 */
	public final static List getBankList(String type) {

		if (type.equalsIgnoreCase("AIP") || type.equalsIgnoreCase("allinpay")) {
			return aipList;
		} else if (type.equalsIgnoreCase("tenpay")) {
			if (tenpayList.isEmpty()) {
				loadBankList(type);
			}
			return tenpayList;
		} else {
			return null;
		}
	}
}

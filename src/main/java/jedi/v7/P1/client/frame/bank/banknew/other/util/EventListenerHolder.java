/*
 * Pairs one UtilEventListener with a set of string items; each method that touches the set locks
 * it, and getItemList hands back a copy. A static helper passes a key and value to BankErrorParser
 * to resolve a message.
 */
package jedi.v7.P1.client.frame.bank.banknew.other.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import jedi.v7.client.station.api.thirdpart.plug.UtilEventListener;

import unnamed.BankErrorParser;

public class EventListenerHolder {
	
	public UtilEventListener listener;
	public HashSet items;
	
	public EventListenerHolder() {
	}
	
	public static String wrapValue(String key, String value) {
        return BankErrorParser.resolveMessage(key, value);
    }
	
	/**
	 * Only this constructor creates the item set; the no-argument one leaves it null.
	 */
	public EventListenerHolder(UtilEventListener eListener) {
		this.items = new HashSet();
		this.listener = eListener;
	}
	
	public UtilEventListener getListener() {
		return listener;
	}
	
	public void addItem(String item) {
		synchronized (this.items) {
			this.items.add(item);
		}
	}
	
	public void removeItem(String item) {
		synchronized (this.items) {
			this.items.remove(item);
		}
	}
	
	public boolean containsItem(String item) {
		synchronized (this.items) {
			return this.items.contains(item);
		}
	}
	
	public int itemCount() {
		synchronized (this.items) {
			return this.items.size();
		}
	}
	
	/**
	 * The copy lets callers iterate without holding the lock; its order follows the HashSet and is
	 * not fixed.
	 */
	public List getItemList() {
		synchronized (this.items) {
			ArrayList result = new ArrayList(this.items.size());
			
			Iterator iter = this.items.iterator();
			
			while (iter.hasNext()) {
				result.add(iter.next());
			}
			
			return result;
		}
	}
}

/*
 * A single shared instance maps each instrument to one ClickTradeEvent, which is created on first
 * request, and passes changes on to registered ClickTradeListeners. dispatch stores the event
 * first, then notifies listeners from a snapshot and skips the panel that holds keyboard focus.
 * addTradePanel, removeTradePanel and notifyChanged only delegate to register, unregister and
 * dispatch.
 */
package jedi.v7.P1.client;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.util.CommDataUtil;

/**
 * 一键交易管理器：保存每个产品的一键交易状态(ClickTradeEvent)，并把变化通知给所有登记的面板，
 * 使同一产品的报价块与交易面板的交易量保持一致。
 */
public final class ClickTradeManager {
	/** 一键交易开关变化 */
	public static final int FLAG_CLICKTRADE = 1;

	/** 交易量变化 */
	public static final int FLAG_TRADEUNITS = 4;

	private static ClickTradeManager instance = new ClickTradeManager();

	private final Vector listeners = new Vector();

	private final HashMap events = new HashMap();

	private ClickTradeManager() {
	}

	public static ClickTradeManager getInstance() {
		return instance;
	}

	public void register(ClickTradeListener listener) {
		// Null and duplicate registrations are ignored, so each listener is notified at most once
		// per dispatch.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unregister(ClickTradeListener listener) {
		listeners.remove(listener);
	}

	public void addTradePanel(ClickTradeListener panel) {
		register(panel);
	}

	public void removeTradePanel(ClickTradeListener panel) {
		unregister(panel);
	}

	/**
	 * 登记产品：若尚无该产品的状态，以默认账户的一键交易量及系统设置的一键交易开关建立。
	 */
	public void registerInstrument(String instrument) {
		getEvent(instrument);
	}

	public ClickTradeEvent getEvent(String instrument) {
		synchronized (events) {
			ClickTradeEvent event = (ClickTradeEvent) events.get(instrument);
			if (event == null) {
				// Defaults are read only when the event is first created, so later changes to
				// JEDIContext.clickTradeFlag leave an existing event untouched.
				event = new ClickTradeEvent(instrument,
						CommDataUtil.getClickTradeUnits(CommDataUtil.getDefaultAccount(), instrument),
						JEDIContext.clickTradeFlag);
				events.put(instrument, event);
			}
			return event;
		}
	}

	/**
	 * 保存产品的新状态，并通知所有登记的面板。
	 */
	public void dispatch(ClickTradeEvent event, int type) {
		if (event == null) {
			return;
		}
		synchronized (events) {
			events.put(event.getInstrument(), event);
		}
		// the panel the user changed it in (it holds the focus) shows it already: told again, it rewrites the text typed
		Component focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		// Iterating over a snapshot lets listeners unregister during notification.
		Object[] ls = listeners.toArray();
		for (int i = 0; i < ls.length; i++) {
			// With no focus owner every listener is told, and a listener that is not a Component
			// is always told.
			if (focused == null || !(ls[i] instanceof Component) || !SwingUtilities.isDescendingFrom(focused, (Component) ls[i]))
				((ClickTradeListener) ls[i]).clickTradeStateChanged(event, type);
		}
	}

	public void notifyChanged(ClickTradeEvent event, int type) {
		dispatch(event, type);
	}
}

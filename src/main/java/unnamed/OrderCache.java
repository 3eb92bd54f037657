/*
 * Indexes orders three ways: by order ID, with one order per ID, and in lists by account and by
 * instrument. putOrder first removes any order with the same ID from all three indexes and then
 * adds the new order to each. This keeps each list holding at most one entry per ID. The list
 * getters return the stored list itself, or a new empty list when the key is absent.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;

/**
 * 委托单缓存信息
 */
public final class OrderCache {

    private HashMap ordersByInstrument;
    private HashMap ordersByAccount;
    private HashMap ordersById;

    public OrderCache() {
        ordersByInstrument = new HashMap();
        ordersByAccount = new HashMap();
        ordersById = new HashMap();
    }

    /**
     * The caller gets the live list, not a copy, so changing it changes the cache; an unknown
     * account gives a new empty list that is not stored.
     */
    public final LinkedList getOrdersByAccount(Long account) {
        LinkedList linkedlist;
        linkedlist = (LinkedList) ordersByAccount.get(account);
        if (linkedlist != null) {
            return linkedlist;
        } else {
            return new LinkedList();
        }
    }

    private LinkedList getOrdersByInstrument(String instrument) {
        LinkedList linkedlist;
        linkedlist = (LinkedList) ordersByInstrument.get(instrument);
        if (linkedlist != null) {
            return linkedlist;
        } else {
            return new LinkedList();
        }
    }

    public final TOrders4CFD[] listOrders() {
        return (TOrders4CFD[]) ordersById.values().toArray(new TOrders4CFD[0]);
    }

    private TOrders4CFD getOrder(Long orderid) {
        return (TOrders4CFD) ordersById.get(orderid);
    }

    /**
     * Finds the lists through the removed order's own account and instrument, so a put that
     * changed either of them takes the entry out of the old lists.
     */
    final void removeOrder(Long orderid) {
        TOrders4CFD order;
        order = (TOrders4CFD) ordersById.remove(orderid);
        if (order != null) {
            for (Iterator iterator = ((LinkedList) ordersByInstrument.get(order
                            .getInstrument())).iterator(); iterator.hasNext();) {
                TOrders4CFD current = (TOrders4CFD) iterator.next();
                // Stops at the first match, since each list holds at most one entry per order ID.
                if (current.getOrderID() == orderid.longValue()) {
                    iterator.remove();
                    break;
                }
            }
            for (Iterator iterator1 = ((LinkedList) ordersByAccount.get(order
                            .getAccount())).iterator(); iterator1.hasNext();) {
                TOrders4CFD current = (TOrders4CFD) iterator1.next();
                if(current.getOrderID() == orderid.longValue()){
                    iterator1.remove();
                    break;
                }
            }
        }
    }

    /**
     * Removing first turns a repeated put into a replace: putting order 7 twice leaves exactly one
     * order 7 in each index, the newer one.
     */
    final void putOrder(TOrders4CFD order) {
        // The long order ID is boxed to Long here, so it matches the Long keys that removeOrder
        // and ordersById use.
        Object obj = order.getOrderID();
        removeOrder(((Long) (obj)));
        ordersById.put(((Long) (obj)), order);
        obj = (LinkedList) ordersByAccount.get(order.getAccount());
        if (obj == null) {
            ordersByAccount.put(order.getAccount(), obj = new LinkedList());// 账号
        }
        // 缓存
        ((LinkedList) (obj)).add(order);
        obj = (LinkedList) ordersByInstrument.get(order.getInstrument());
        if (obj == null) {
            ordersByInstrument.put(order.getInstrument(),
                    obj = new LinkedList()); //品种
        }
        // 缓存
        ((LinkedList) (obj)).add(order);
    }

    final void putOrders(TOrders4CFD orders[]) {
        for (int i = 0; i < orders.length; i++)
            putOrder(orders[i]);
    }

    /**
     * Clears all three maps together, so no list entry outlives its ID entry.
     */
    final void clear() {
        ordersByInstrument.clear();
        ordersByAccount.clear();
        ordersById.clear();
    }

}

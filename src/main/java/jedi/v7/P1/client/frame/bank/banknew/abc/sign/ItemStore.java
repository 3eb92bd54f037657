/*
 * Keeps a name-keyed collection of Item objects in insertion order and tells registered
 * ItemObserver listeners about each change. Each mutator changes the map first and then calls the
 * matching fire method, which loops over a snapshot taken by getListeners, so a listener may add
 * or remove listeners during a callback. As a NewsSourceHandler it reacts to two source events: a
 * removed source's value is pushed into every item, and a clear resets every item. Only the
 * listener set is accessed under a lock. testSign runs one pass of ABCNetSign with a sample
 * merchant string.
 */
package jedi.v7.P1.client.frame.bank.banknew.abc.sign;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import jedi.v7.P1.client.news.source.DataSource;
import jedi.v7.P1.client.news.source.Item;
import jedi.v7.P1.client.news.source.ItemObserver;
import jedi.v7.P1.client.news.source.NewsSource;
import jedi.v7.P1.client.news.source.NewsSourceHandler;

public class ItemStore implements NewsSourceHandler
{
    /**
     * LinkedHashMap from item name to Item, so getItemNames returns names in the order they were
     * added.
     */
    public Map items;
    public DataSource source;
    public Set listeners;
    
    /**
     * Leaves items, source and listeners null; the methods below dereference them, so an instance
     * built this way needs those fields set before use.
     */
    public ItemStore()
    {
    }
    
    /**
     * destroy is reached only when sign and fetchSignerDN complete without throwing; every
     * exception is printed and swallowed.
     */
    private static void testSign()
    {
        String orgStr = "";
        orgStr += "[[MerchantID]]" + "123456789";
        String orgTip = "tip";
        try
        {
            String signStr = ABCNetSign.sign(orgStr, orgTip);
            System.out.println(signStr);
            String sign = ABCNetSign.fetchSignerDN();
            System.out.println(sign);
            ABCNetSign.destroy();
        }
        catch (SignInitFailException e)
        {
            e.printStackTrace();
        }
        catch (SignFailException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    
    public ItemStore(DataSource source)
    {
        this.listeners = new HashSet();
        this.source = source;
        this.items = new LinkedHashMap();
    }

    public DataSource getSource()
    {
        return source;
    }

    public String[] getItemNames()
    {
        // Returns a fresh array, so callers can loop over it while items are added or removed.
        return (String[]) items.keySet().toArray(new String[] {});
    }

    public Item getItem(String itemName)
    {
        Item item = (Item) items.get(itemName);
        // Hands back a clone rather than the stored Item, so changing the result does not change
        // the store; an unknown name gives null.
        return item == null ? null : (Item) item.clone();
    }

    public boolean addItem(String itemName)
    {
        // A duplicate name is rejected with false and no event is fired.
        if (items.containsKey(itemName))
            return false;
        items.put(itemName, new Item(itemName));
        fireItemAdded(itemName);
        return true;
    }

    public void removeItem(String itemName)
    {
        // Unknown names are ignored silently; itemRemoved fires only when an Item was actually
        // present.
        Item item = (Item) items.remove(itemName);
        if (item != null)
        {
            fireItemRemoved(item);
        }
    }

    public void resetItem(String itemName)
    {

        Item item = (Item) items.get(itemName);
        if (item != null)
        {
            item.reset();
            fireItemChanged(itemName);
        }
    }

    public boolean assignItem(String sourceName, String itemName)
    {

        Item item = (Item) items.get(itemName);
        // Both the item and a source of that name in the DataSource must exist; the item's value
        // is set to the source name, not to the source's value.
        NewsSource src = source.getNewsSource(sourceName);
        if (item != null && src != null)
        {
            item.setValue(sourceName);
            fireItemAssigned(sourceName, itemName);
            return true;
        }
        return false;
    }

    public boolean updateItem(NewsSource src, String itemName)
    {
        Item item = (Item) items.get(itemName);
        if (item == null)
            return false;
        // Copies the source's current value into the item before listeners hear about it, so
        // itemUpdated sees the new value.
        item.setSourceValue(src.getValue());
        fireItemUpdated(src, item);
        return true;
    }

    public boolean containsValue(String sourceName)
    {
        String[] its = getItemNames();
        // Stops at the first item holding the source; each check goes through getItem and so works
        // on a clone.
        for (int i = 0; i < its.length; ++i)
        {
            if (hasItemValue(its[i], sourceName))
            {
                return true;
            }
        }
        return false;
    }

    public boolean hasItemValue(String itemName, String sourceName)
    {

        Item item = getItem(itemName);
        if (item != null)
            return item.hasValue(sourceName);
        return false;
    }

    public void clearItems()
    {
        items.clear();
        fireItemsCleared();
    }

    public void clearAll()
    {
        clearItems();
        // clearItems runs first so the itemsCleared event still reaches the current listeners
        // before they are dropped.
        listeners.clear();
    }

    public void addListener(ItemObserver l)
    {
        synchronized (listeners)
        {
            listeners.add(l);
        }
    }

    public void removeListener(ItemObserver l)
    {
        synchronized (listeners)
        {
            listeners.remove(l);
        }
    }

    public final ItemObserver[] getListeners()
    {
        synchronized (listeners)
        {
            // The copy is made under the lock and iterated outside it by the fire methods, so
            // callbacks run without holding the listener monitor.
            return (ItemObserver[]) listeners.toArray(new ItemObserver[] {});
        }
    }

    public final void fireItemAdded(String itemName)
    {

        ItemObserver[] listeners = getListeners();
        for (int i = 0, il = listeners.length; i < il; ++i)
        {
            listeners[i].itemAdded(itemName);
        }
    }

    private void fireItemRemoved(Item item)
    {

        ItemObserver[] listeners = getListeners();
        for (int i = 0, il = listeners.length; i < il; ++i)
        {
            listeners[i].itemRemoved(item);
        }
    }

    public final void fireItemAssigned(String sourceName, String itemName)
    {

        ItemObserver[] listeners = getListeners();
        for (int i = 0, il = listeners.length; i < il; ++i)
        {
            listeners[i].itemAssigned(sourceName, itemName);
        }
    }

    private void fireItemUpdated(NewsSource src, Item item)
    {

        ItemObserver[] listeners = getListeners();
        for (int i = 0, il = listeners.length; i < il; ++i)
        {
            listeners[i].itemUpdated(src, item);
        }
    }

    public final void fireItemsCleared()
    {
        ItemObserver[] listeners = getListeners();
        for (int i = 0, il = listeners.length; i < il; ++i)
        {
            listeners[i].itemsCleared();
        }
    }

    public final void fireItemChanged(String itemName)
    {

        ItemObserver[] listeners = getListeners();
        for (int i = 0, il = listeners.length; i < il; ++i)
        {
            // itemChanged takes no argument, so listeners cannot tell from the call which item
            // changed.
            listeners[i].itemChanged();
        }
    }

    @Override
    public void onSourceAdded(NewsSource src)
    {

    }

    @Override
    public void onSourceRemoved(NewsSource src)
    {
        // Every item receives the removed source's value and an itemUpdated event, matched by name
        // only and not by whether the item was assigned to that source.
        String[] its = getItemNames();
        for (int i = 0; i < its.length; ++i)
        {
            updateItem(src, its[i]);
        }
    }

    @Override
    public void onSourceUpdated(NewsSource src)
    {
    }

    @Override
    public void onCleared()
    {
        // Resets every item directly; no listener event is fired for this.
        Item[] items = (Item[]) this.items.values()
                .toArray(new Item[] {});
        for (int i = 0, il = items.length; i < il; ++i)
        {
            items[i].reset();
        }
    }

    @Override
    public void onGroupAdded(String group)
    {
    }

    @Override
    public void onGroupRemoved(String group)
    {
    }
}

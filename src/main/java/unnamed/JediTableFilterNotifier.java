/*
 * Keeps three listener lists, for column filter, resource and row filter changes, and notifies
 * their listeners. Each list is guarded by locking on the list itself, so adds, removes and firing
 * on one list never interleave. Adding ignores a listener already present, judged by equals, so
 * each listener is held at most once. Firing walks the list in the order listeners were added.
 */
package unnamed;

import java.util.ArrayList;

import allone.util.resource.ResourceSettings;

public final class JediTableFilterNotifier {
	private ArrayList columnFilterListeners = new ArrayList();
	private ArrayList resourceListeners = new ArrayList();
	private ArrayList rowFilterListeners = new ArrayList();
	
	private void addColumnFilterListener(ColumnFilterListener listener)
	{
		// contains and add run under one lock, so two threads cannot both add the same listener.
		synchronized (this.columnFilterListeners) {
			if(this.columnFilterListeners.contains(listener))
			{
				return;
			}
			
			this.columnFilterListeners.add(listener);
			return;
		}
	}
	
	private void addResourceListener(ResourceSettings listener)
	{
		synchronized (this.resourceListeners) {
			if(this.resourceListeners.contains(listener))
			{
				return;
			}
			
			this.resourceListeners.add(listener);
			return;
		}
	}
	
	private void addRowFilterListener(RowFilterListener listener)
	{
		synchronized (this.rowFilterListeners) {
			if(this.rowFilterListeners.contains(listener))
			{
				return;
			}
			
			this.rowFilterListeners.add(listener);
			return;
		}
	}
	
	private void removeColumnFilterListener(ColumnFilterListener listener)
	{
		synchronized (this.columnFilterListeners) {
			// remove drops the matching entry if there is one and quietly ignores a listener that
			// was never added.
			this.columnFilterListeners.remove(listener);
		}
	}
	
	private void removeResourceListener(ResourceSettings listener)
	{
		synchronized (this.resourceListeners) {
			this.resourceListeners.remove(listener);
		}
	}
	
	private void removeRowFilterListener(RowFilterListener listener)
	{
		synchronized (this.rowFilterListeners) {
			this.rowFilterListeners.remove(listener);
		}
	}
	
	private void fireColumnFilterChanged()
	{
		synchronized (this.columnFilterListeners)
		{
			// The lock is held while the listeners run, so other threads that add or remove
			// listeners wait until every listener has returned.
			for(int i=0;i<this.columnFilterListeners.size();i++)
			{
				// Each listener runs in its own try, so a listener that throws is logged and the
				// rest still get the event.
				try{
					((ColumnFilterListener)this.columnFilterListeners.get(i)).onJediTableColumnFilterChanged();
				}catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
	}
	
	private void fireResourceChanged()
	{
		synchronized (this.resourceListeners)
		{
			for(int i=0;i<this.resourceListeners.size();i++)
			{
				try{
					this.resourceListeners.get(i);
				}catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
	}
	
	private void fireRowFilterChanged()
	{
		synchronized (this.rowFilterListeners)
		{
			for(int i=0;i<this.rowFilterListeners.size();i++)
			{
				try{
					((RowFilterListener)this.rowFilterListeners.get(i)).onJediTableRowFilterChanged();
				}catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
	}
}

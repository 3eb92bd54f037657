/*
 * Base for a canvas layer that belongs to a BaseCanvas owner and keeps a set of ActiveComponent
 * objects keyed by handle, passing draw, update and refresh calls on to each of them. Subclasses
 * supply data binding through an AxisRange, and the ready check also depends on the owner holding
 * data. The enabled flag is turned off by disable and turned back on by any call to setActive.
 */
package allone.wrtc.frame.canvas;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import allone.wrtc.frame.canvas.component.ActiveComponent;
import allone.wrtc.frame.canvas.component.CanvasComponent;
import allone.wrtc.frame.comm.AxisRange;

public abstract class CanvasBase  extends CanvasComponent {
	
	private boolean initialized = false;
	protected boolean enabled = true;
	
	private boolean locked = false;
	
	public final boolean getInitialized() {
		return initialized;
	}

	final void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}
	
	protected BaseCanvas owner;
	protected BaseCanvas drawParam;
	

	/**
	 * Sets owner and drawParam to the same object; isReady dereferences owner, so this must be
	 * called before isReady.
	 */
	public final void setOwner(BaseCanvas owner) {
		this.owner = owner;
		this.drawParam = owner;
	}

	public final BaseCanvas getOwner() {
		return owner;
	}

	/**
	 * A concurrent map lets components be added or removed while one of the loops below iterates,
	 * without a ConcurrentModificationException.
	 */
	private Map components = new ConcurrentHashMap();

	
	/**
	 * The first component stored under a handle stays; a later add with the same handle is ignored
	 * rather than replacing it.
	 */
	public final void addComponent(String handle, ActiveComponent component) {
		if (components.containsKey(handle))
			return;

		components.put(handle, component);
	}


	public final ActiveComponent removeComponent(String handle) {
		return (ActiveComponent) components.remove(handle);
	}


	private ActiveComponent getComponent(String handle) {
		return (ActiveComponent) components.get(handle);
	}

	
	protected final void paintComponents(Graphics g) {
		Iterator iter = components.values().iterator();
		while (iter.hasNext()) {
			ActiveComponent comp = (ActiveComponent) iter.next();
			comp.draw(g);
		}
	}


	protected final void updateComponents() {
		Iterator iter = components.values().iterator();
		while (iter.hasNext()) {
			ActiveComponent comp = (ActiveComponent) iter.next();
			comp.update();
		}
	}

	
	@Override
	public void paintExtras(Graphics g) {
	}
	

	protected final void refreshComponents() {
		Iterator iter = components.values().iterator();
		while (iter.hasNext()) {
			ActiveComponent comp = (ActiveComponent) iter.next();
			if (comp != null) {
				comp.refresh();
			}
		}
	}
	
	/**
	 * 锁住画布
	 * @param lock
	 */
	public void setLocked(boolean lock){
		this.locked = lock;
	}
	
	public boolean isLocked(){
		return this.locked;
	}
	
	public abstract void  bindData(AxisRange axisRange);
	
	public abstract AxisRange getData();
	
	public abstract void reloadData();
	
	/**
	 * Ready only when the owner is ready, this layer's own ready flag is set, and the owner holds
	 * at least one data item.
	 */
	@Override
	public boolean isReady() {
		return (owner.isReady() &&(this.ready && owner.getDataCount()>0));
	}
	
	@Override
	public final boolean containsPoint(Point pSrc) {
		// The source point is shifted by origin before the bounds test, so bounds are in this
		// canvas's local coordinates; origin (10,20) and point (15,25) test (5,5).
		Point pRalative = new Point(pSrc.x-this.origin.x,pSrc.y-this.origin.y);
		Rectangle r = new Rectangle(bounds);
		if(r.contains(pRalative)){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 停止看盘
	 */
	public final void disable() {
		enabled = false;
	}
	
	/**
	 * 是否仍在看盘
	 * @return boolean
	 */
	public final boolean isEnabled() {
		return enabled;
	}

	/**
	 * 设置Active状态
	 * 同时把enable状态恢复为true
	 */
	@Override
	public final void setActive(boolean newValue) {
		super.setActive(newValue);
		enabled = true;
	}
	
	
}

/*
 * Holds one named guide value and its settings as plain mutable fields; GuidesData stores arrays
 * of these per guide name. Public setters write each field, but only enabled and data have public
 * getters, so offset, cycle, duration, threshold and name are write-only outside this class.
 */
package allone.wrtc.datastore.guides;

import java.util.Date;

public final class GuidesItem {
	private String name;
	private float data;
	private Date dataTime;
	private float offset;
	private int cycle;
	private int duration;
	private float threshold;
	private String description;
	private boolean enabled;
	
	/**
	 * Sets only the name, so numeric fields start at zero, enabled at false and dataTime at null.
	 */
	public GuidesItem(String name){
		this.name=name;
	}
	
	/**
	 * @return enabled
	 */
	public final boolean isEnabled(){
		return enabled;
	}
	
	/**
	 * enabled
	 * @param enabled
	 */
	public final void setEnabled(boolean enabled){
		this.enabled=enabled;
	}
	
	/**
	 * @return dataTime
	 */
	private Date getDataTime(){
		return dataTime;
	}
	
	/**
	 * dataTime
	 * @param dataTime
	 */
	private void setDataTime(Date dataTime){
		this.dataTime=dataTime;
	}
	
	/**
	 * @return data
	 */
	public final float getData(){
		return data;
	}
	
	/**
	 * data
	 * @param data
	 */
	public final void setData(float data){
		this.data=data;
	}
	
	private int getCycle(){
		return cycle;
	}
	
	/**
	 * cycle
	 * @param cycle
	 */
	public final void setCycle(int cycle){
		this.cycle=cycle;
	}

	private int getDuration(){
		return duration;
	}
	
	/**
	 * duration
	 * @param duration
	 */
	public final void setDuration(int duration){
		this.duration=duration;
	}
	
	private float getThreshold(){
		return threshold;
	}
	
	/**
	 * threshold
	 * @param threshold
	 */
	public final void setThreshold(float threshold){
		this.threshold=threshold;
	}
	
	private float getOffset(){
		return offset;
	}
	
	/**
	 * offset
	 * @param offset
	 */
	public final void setOffset(float offset){
		this.offset=offset;
	}
	
	
	private String getName(){
		return name;
	}
	/**
	 * name
	 * @param name
	 */
	public final void setName(String name){
		this.name=name;
	}



    @Override
    public final String toString(){
    	// Lists only name, data, cycle and dataTime, for example
    	// "name=A,data=1.5,cycle=3,dataTime=null" for an item whose time was never set.
    	return new StringBuilder()
    		.append("name=").append(name).append(",")
    		.append("data=").append(data).append(",")
    		.append("cycle=").append(cycle).append(",")
    		.append("dataTime=").append(dataTime)
    		.toString();
    }
}

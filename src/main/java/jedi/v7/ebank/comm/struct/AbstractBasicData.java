/*
 * Provides a keyed value store for subclasses. Protected setEntry and setPrimayKey fill a HashMap
 * of entries and a HashSet of primary-key names, getEntry reads one entry back and fails on an
 * absent key, and the public methods return a copy of the map and arrays of its keys.
 */
package jedi.v7.ebank.comm.struct;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import jedi.v7.ebank.comm.struct.exception.EntryNotFundException;
import jedi.v7.ebank.comm.struct.exception.EntryTypeCastException;

/**
 * 底层的数据存储结构.
 */
public abstract class AbstractBasicData implements Serializable{
	private static final long serialVersionUID = -5818088061344574249L;
	private HashMap entryMap = new HashMap();
    /**
     * Holds key names only; a name added twice is kept once, and nothing checks that the name is
     * also present in entryMap.
     */
    private HashSet primayKeySet = new HashSet();//主键

    /**
     * 放置Entry, 如果key相同,替换原来的数据.
     */
    protected void setEntry(String key, Object obj) {
        entryMap.put(key, obj);
    }
    /**
     * 放置主键
     */
    protected void setPrimayKey(String key){
        primayKeySet.add(key);
    }
    /**
     * 返回entryMap的副本
     * @return HashMap
     */
    public HashMap getEntryMap(){
        // clone copies the map but not its values, so a mutable value such as a Date stays shared
        // with this object.
        return (HashMap)entryMap.clone();
    }

    /**
     * 取得Entry, <br>
     * 如果不存在指定的key, 会抛出EntryNotFundException	<br>
     */
    protected Object getEntry(String key) {
        // Uses containsKey rather than testing get for null, so a key stored with a null value
        // returns null instead of throwing.
        if (entryMap.containsKey(key) == false){
            throw new EntryNotFundException(key);
        }
        try {
            Object obj = entryMap.get(key);
            return obj;
        }
        catch (ClassCastException ex) {
            throw new EntryTypeCastException(key, ex);
        }
    }
    /**
     * 取得所有Entry的Key
     */
    public String[] getKeyVec() {
        Set keySet = entryMap.keySet();
        // Key order follows the HashMap and is unspecified; an empty map yields an empty array.
        return (String[]) keySet.toArray(new String[0]);
    }
    /**
     * 取得所有主键
     */
    public String[] getPrimayKeyVec(){
        return (String [])primayKeySet.toArray(new String[]{});
    }
}

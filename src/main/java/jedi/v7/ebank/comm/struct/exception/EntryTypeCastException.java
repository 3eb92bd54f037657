/*
 * Unchecked exception for an entry that could not be converted to the requested type. It has no
 * message of its own, so the key is only available through getEntryName.
 */
package jedi.v7.ebank.comm.struct.exception;

/**
 * 数据项类型转化异常
 */
public class EntryTypeCastException extends RuntimeException {

    private static final long serialVersionUID = -3452375867751778438L;

    private String entryKey;

    public EntryTypeCastException(String entryKey) {
        this.entryKey = entryKey;
    }

    public EntryTypeCastException(String entryKey, Throwable e) {
        super(e);
        this.entryKey = entryKey;
    }

    public String getEntryName() {
        return entryKey;
    }
}

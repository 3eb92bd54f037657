/*
 * Unchecked exception that carries the key of an entry absent from a data row. getEntryName
 * returns that key, and the second constructor also keeps a cause.
 */
package jedi.v7.ebank.comm.struct.exception;

/**
 * 在相应的一行数据中,无相应的数据项异常
 */
public class EntryNotFundException extends RuntimeException {

    private static final long serialVersionUID = 6044940585385118641L;

    private String entryKey;

    public EntryNotFundException(String entryKey) {
        this.entryKey = entryKey;
    }

    public EntryNotFundException(String entryKey, Throwable e) {
        super(e);
        this.entryKey = entryKey;
    }

    public String getEntryName() {
        return entryKey;
    }
}

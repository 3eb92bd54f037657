/*
 * Carries a string key that EventBus2.dispatch uses to find the listeners registered under it;
 * toString returns the same key.
 */
package unnamed;

public final class BankEvent
{
    private String key;
    private Object payload;

    /**
     * The only public constructor; the payload stays null.
     */
    public BankEvent(String key)
    {
        this.key = key;
    }

    private BankEvent(String key, Object payload)
    {
        this.key = key;
        this.payload = payload;
    }

    public final String getKey()
    {
        return key;
    }

    private void setKey(String key)
    {
        this.key = key;
    }

    private Object getPayload()
    {
        return payload;
    }

    private void setPayload(Object payload)
    {
        this.payload = payload;
    }

    @Override
    public final String toString()
    {
        return key;
    }

}

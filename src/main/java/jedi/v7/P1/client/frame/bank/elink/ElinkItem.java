/*
 * Holds a code and a display name. toString returns the display name, so lists or combo boxes show
 * that name, or null if it was never set.
 */
package jedi.v7.P1.client.frame.bank.elink;

public final class ElinkItem
{
    private String code;
    private String displayName;

    public final String getCode()
    {
        return this.code;
    }

    public final void setCode(String code)
    {
        this.code = code;
    }

    private String getDisplayName()
    {
        return this.displayName;
    }

    public final void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    @Override
    public final String toString()
    {
        return this.displayName;
    }
}

/*
 * Holds the outcome of one registration request: the success flag, the error code and string
 * attributes copied from the reply. A null error code is stored as empty, so getErrorCode never
 * returns null. Attributes are looked up by name, and a missing key yields null.
 */
package jedi.client.frame.login;

import java.util.HashMap;
import java.util.Map;

public final class RegisterResult implements RegisterContract
{

    private boolean succeed;

    private String errorCode;

    /**
     * Filled by the caller from the reply's child elements; a repeated key overwrites the earlier
     * value.
     */
    private Map attributes = new HashMap();

    private boolean notify = false;

    private RegisterResult(boolean succeed)
    {
        this(succeed, "");
    }

    public RegisterResult(boolean succeed, String error)
    {
        this.succeed = succeed;
        this.errorCode = (error == null ? "" : error);
    }

    public final void setAttribute(String key, String value)
    {
        this.attributes.put(key, value);
    }

    public final String getAttribute(String key)
    {
        return (String)this.attributes.get(key);
    }

    public final boolean isSucceed()
    {
        return this.succeed;
    }

    public final String getErrorCode()
    {
        return this.errorCode;
    }

    private boolean isNotify()
    {
        return this.notify;
    }

    private void setNotify(boolean notify)
    {
        this.notify = notify;
    }

    /**
     * The text shows the flags and the error code only; attributes are left out.
     */
    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder(32);
        sb.append("succeed=").append(this.succeed);
        sb.append(",errorCode=").append(this.errorCode);
        sb.append(",notify=").append(this.notify);

        return sb.toString();
    }
}

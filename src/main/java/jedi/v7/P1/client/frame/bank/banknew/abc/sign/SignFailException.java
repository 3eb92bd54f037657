/*
 * Checked exception for a signing attempt that produced no usable signature.
 */
package jedi.v7.P1.client.frame.bank.banknew.abc.sign;

public class SignFailException extends Exception
{
    private static final long serialVersionUID = 8454127176145843562L;

    public SignFailException(String paramString)
    {
        super(paramString);
    }
}

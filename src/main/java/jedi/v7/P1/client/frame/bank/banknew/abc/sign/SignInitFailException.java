/*
 * Checked exception for a native signer that reported an initialisation failure code.
 */
package jedi.v7.P1.client.frame.bank.banknew.abc.sign;

public class SignInitFailException extends Exception
{
    private static final long serialVersionUID = 4591290880654657832L;

    public SignInitFailException(String paramString)
    {
        super(paramString);
    }
}
